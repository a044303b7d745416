/*
 * Fetches category records for a token and a date on a background thread, applies them to the
 * local category store, then redisplays the list from that store. doInBackground sends both
 * parameters. For each single-key "borrados" entry it deletes that local row. It saves or updates
 * every other entry through the DAO and also collects it in a list. onPostExecute hides the
 * progress bar. Only when a non-null list came back does it reread all categories from the DAO
 * rather than use the downloaded list, set the list adapter and store a date through the utility
 * object.
 */
package asynTask;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.priroVo.R;

import dao.DAO_Categoria;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import listViews.AdapterCategoria;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pojo.Categoria;

import utils.JsonParser;
import utils.Utilidades;

	public class CridarCategoriaFil extends AsyncTask<String, String, ArrayList<Categoria>> {

		private Activity act;
		private DAO_Categoria daoCat;
		private ProgressBar cate_proBar;
		private ListView listV_cate;
		private Utilidades _uti;
		
		/**
		 * Filled in doInBackground with the downloaded non-deletion entries, then replaced in
		 * onPostExecute by the full DAO contents.
		 */
		private ArrayList<Categoria> lasCategorias;
		private Categoria cat;
		private JsonParser jParser;
	    private JSONObject json ;
	    private JSONArray jArray;
	    
		public CridarCategoriaFil(Activity act, ListView listView){
			this.listV_cate = listView;
			this.act = act;
			// The progress bar is looked up in the activity's current layout, so the task must be
			// built after that layout is set.
			cate_proBar = (ProgressBar) act.findViewById(R.id.cate_proBar);
			daoCat = new DAO_Categoria(act);
			lasCategorias = new ArrayList<Categoria>();
			_uti = new Utilidades();
		}
		
		protected void onPreExecute() {
			super.onPreExecute();
			cate_proBar.setVisibility(View.VISIBLE);
			cate_proBar.setIndeterminate(true);
			
		}
		
		@Override
		protected ArrayList<Categoria> doInBackground(String... params) {
						
			jParser = new JsonParser();
			// params needs at least two values, the token at index 0 and the local date at index
			// 1. That date is sent as "data" and also stored in every Categoria built below.
			String token = params[0];
			String dataLocal = params[1];
	        			
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();		
			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("data", dataLocal));
			
			System.out.println("El texto enviado al servidor es-> token: ***"+" data: "+ dataLocal);
			
			try {
		        json = jParser.getJSONFromUrl("http://app-server.example/api/getCategory",nameValuePairs);
				
				// A null response returns null, which onPostExecute reads as failure, so the list
				// and the stored date are left as they were.
				if(json == null){
					System.out.println("json es null habrá que investigar");
					return null;
				}
				jArray = json.getJSONArray("result");
				
				for(int i=0;i<jArray.length();i++){
					JSONObject objetoJsonCat = jArray.getJSONObject(i);
					
					// An entry with exactly one key is taken as a deletion notice whose id sits
					// under "borrados". An entry of any other size must carry every category key
					// read below, or getInt/getString throws a JSONException.
					if (objetoJsonCat.length()==1){
						
						int idbor = objetoJsonCat.getInt("borrados"); // número de id a borrar						
						daoCat.deleteCategoria(idbor);
																					
					}else{
						
						int id = objetoJsonCat.getInt("id");
						String tit_es = objetoJsonCat.getString("title_es");
						String tit_en = objetoJsonCat.getString("title_en");						
						String tit_va = objetoJsonCat.getString("title_va");
						String tit_fr = objetoJsonCat.getString("title_fr");
						String tit_de = objetoJsonCat.getString("title_de");
						String tit_ru = objetoJsonCat.getString("title_rs");
						int ord = objetoJsonCat.getInt("ord");
						String img = objetoJsonCat.getString("img");
						String type = objetoJsonCat.getString("type");
						
						// Each record carries dataLocal as its date and goes to comp_Guar_Actu to
						// be saved or updated. It is also added to lasCategorias so the result is
						// non-null.
						cat = new Categoria(id, tit_es, tit_en, tit_va, tit_fr, tit_de, tit_ru, ord, img, dataLocal, type);						
						lasCategorias.add(cat);
						daoCat.comp_Guar_Actu(cat);
							
					}			
							
				}//for				
				
			} catch (JSONException e) {
				
				// Rows already deleted or saved before the bad entry stay in the database, but
				// returning null skips the adapter refresh and the date save.
				e.printStackTrace();

				
				 return null; 
				
			}
			
			return lasCategorias;
			
		}
		
		/**
		 * Encodes the whole string with URLEncoder as UTF-8 and runs a GET with a new
		 * DefaultHttpClient. The response body is only printed, and failures are only printed as
		 * stack traces.
		 */
		private void makeTheGet(String URL){
			
			System.out.println("El texto enviado al servidor es: "+ URL);	
			HttpClient httpclient = new DefaultHttpClient();
			HttpGet httpget = null;
			
			try {
						httpget = new HttpGet(URLEncoder.encode(URL, "UTF-8"));
		        	} catch (UnsupportedEncodingException e) {					
						
		        					e.printStackTrace();
		        	}
		
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			String SetServerString;
			try {
				//Se ejecuta		
				SetServerString = httpclient.execute(httpget, responseHandler);				
				System.out.println("El texto devuelto por el servidor es: "+ SetServerString);
				
			} catch (IOException e) {
				
				e.printStackTrace();
				
			}
		}
		
		  protected void onPostExecute(ArrayList<Categoria> result) {
			
				super.onPostExecute(result);
				
				cate_proBar.setIndeterminate(false);
				cate_proBar.setVisibility(View.GONE);					
								
				if (result!=null){
					
					// The adapter shows the DAO's complete category set, so local rows that this
					// sync did not touch still appear.
					lasCategorias = daoCat.getCategorias();
					
					listV_cate.setAdapter(new AdapterCategoria(act,  lasCategorias));	
										
					// The date is saved only after a successful load, so a failed run keeps the
					// previous stored value.
					_uti.guardarDataCat(act, _uti.getData());
					System.out.println("Guardamos la fecha de las categorias con la data: "+_uti.getData());
					
				}// if null
		 }

}
