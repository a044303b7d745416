/*
 * Loads one offer by token and id from an API address passed as a parameter, then shows its title,
 * text and logo in the user's cached language. doInBackground reads the six-language titles and
 * texts, the logo and the aprove flag of each result entry into an Oferta, so the last entry wins.
 * On any exception it logs and returns whatever offer was built before the failure, possibly null.
 * For a non-null offer, onPostExecute shows the offer button on tablets, fills both text views
 * through Html.fromHtml and starts CargarImgFondoGallery to fetch the logo with the same progress
 * bar.
 */
package asynTask;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cargarImagen.CargarImgFondoGallery;

import com.priroVo.A5_Imatges;
import com.priroVo.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import pojo.Oferta;

import utils.JsonParser;
import utils.Utilidades;

public class CridarOferta extends AsyncTask<String, String, Oferta> {
	
	private Activity _act;
	private ProgressBar _proBar;
	
	private Utilidades _uti;
		
	private String _idioma;
		
	private Oferta _oferta = null;
		 
	private JsonParser _jParser;
	private JSONObject _json ;
	private JSONArray _jArray = null;
	private TextView _tV_tit, _tV_txt;
	private ImageView _imgV;
	
	
public CridarOferta(Activity act){
	
		_act = act;
		_proBar = (ProgressBar) _act.findViewById(R.id.oferta_proBar);
		_imgV =(ImageView) _act.findViewById(R.id.oferta_logo);
		_tV_tit = (TextView) _act.findViewById(R.id.oferta_titulo);
		_tV_txt = (TextView) _act.findViewById(R.id.oferta_txt);
		_uti = new Utilidades();
		// The language is read once here, so a later change of the cached language does not affect
		// a task already built.
		_idioma = _uti.leerIdiomaCache(_act);
		
	}


	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		_proBar.setVisibility(View.VISIBLE);
		_proBar.setIndeterminate(true);
		
	}

	@Override
	protected Oferta doInBackground(String... params) {
		
		_jParser = new JsonParser();
		
		String _token = params[0];
		String _id = params[1];
		// params needs three values: token, offer id and the full API address used for the
		// request.
		String _api = params[2];
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();		
		nameValuePairs.add(new BasicNameValuePair("token", _token));
		nameValuePairs.add(new BasicNameValuePair("id", _id));
						
		_json = _jParser.getJSONFromUrl(_api, nameValuePairs);	
		
		try{			
			
			_jArray = _json.getJSONArray("result");				
			
			for(int i=0;i<_jArray.length();i++){
				
				JSONObject obj = _jArray.getJSONObject(i);					
				
				String tit_es = obj.getString("title_es");																
				String tit_en = obj.getString("title_en");
				String tit_va = obj.getString("title_va");															
				String tit_fr = obj.getString("title_fr");
				String tit_de = obj.getString("title_de");
				String tit_ru = obj.getString("title_rs");
				
				String text_es = obj.getString("text_es");												
				String text_en = obj.getString("text_en");															
				String text_va = obj.getString("text_va");
				String text_fr = obj.getString("text_fr");
				String text_de = obj.getString("text_de");
				String text_ru = obj.getString("text_rs");
				
				String logo = obj.getString("logo");
				
				int aprove = obj.getInt("aprove");
				
				// Note the argument order: titles and texts are passed as es, en, va, de, fr, rs,
				// with de before fr, unlike the order they were read.
				_oferta = new Oferta(
										tit_es, tit_en, tit_va, tit_de, tit_fr, tit_ru,
										text_es, text_en, text_va, text_de, text_fr, text_ru, 
										logo, aprove);
				
				}
				
		}catch (Exception e) {
			// Any exception, including a null response, is only logged, and _oferta keeps the last
			// value assigned before the failure.
			Log.i("ERROR EN LOAD_LLISTAT, CridarOferta", "Error en el doInBackground linia: "+Thread.currentThread().getStackTrace()[2].getLineNumber()); 
	
		}
		
		return _oferta;
	}


	protected void onPostExecute(Oferta ofe) {
		super.onPostExecute(ofe);
		_proBar.setVisibility(View.GONE);
		_proBar.setIndeterminate(false);
		
		if(ofe!=null){
			
			// A5_Imatges._btnOfe is a static button and is made visible here only on tablets.
			if(_uti.isTablet(_act)){
				A5_Imatges._btnOfe.setVisibility(View.VISIBLE);
			}
			
			
			// The comparison ignores case. "ca" uses the va fields and "ru" the rs getters, and
			// any other code falls back to English.
			if(_idioma.equalsIgnoreCase("es")){
			
				_tV_tit.setText(Html.fromHtml(ofe.getTitle_es()));
				_tV_txt.setText(Html.fromHtml(ofe.getText_es()));
			
			}else if (_idioma.equalsIgnoreCase("en")) {
				
				_tV_tit.setText(Html.fromHtml(ofe.getTitle_en()));
				_tV_txt.setText(Html.fromHtml(ofe.getText_en()));
				
			}else if (_idioma.equalsIgnoreCase("ca")){
				
				_tV_tit.setText(Html.fromHtml(ofe.getTitle_va()));
				_tV_txt.setText(Html.fromHtml(ofe.getText_va()));
				
			}else if (_idioma.equalsIgnoreCase("fr")){
				
				_tV_tit.setText(Html.fromHtml(ofe.getTitle_fr()));
				_tV_txt.setText(Html.fromHtml(ofe.getText_fr()));
				
			}else if (_idioma.equalsIgnoreCase("de")){
				
				_tV_tit.setText(Html.fromHtml(ofe.getTitle_de()));
				_tV_txt.setText(Html.fromHtml(ofe.getText_de()));
				
			}else if (_idioma.equalsIgnoreCase("ru")){
				
				_tV_tit.setText(Html.fromHtml(ofe.getTitle_rs()));
				_tV_txt.setText(Html.fromHtml(ofe.getText_rs()));
				
			}else {
				
				_tV_tit.setText(Html.fromHtml(ofe.getTitle_en()));
				_tV_txt.setText(Html.fromHtml(ofe.getText_en()));
				
			}			
			
			CargarImgFondoGallery fil = new CargarImgFondoGallery(_act, _imgV, _proBar);	
			
			// The logo address is a fixed image path followed by the offer's logo name, and the
			// shared progress bar is handed to that task.
			fil.execute(new String[]{"http://app-server.example/assets/images/tablet/big/"+ofe.getLogo()});
			
		}
		
	}

}
