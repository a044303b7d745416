/*
 * Downloads gallery image records for a token in the background and shows them in a ViewPager.
 * doInBackground builds a Gallery for each result entry with more than one key and skips
 * single-key entries. It returns null on any exception, including a null response. onPostExecute
 * hides the progress bar and, only for a non-null list, sets a VPagerAdapter_GallVergel over it,
 * handing the adapter the same progress bar.
 */
package asynTask;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import com.priroVo.R;

import java.util.ArrayList;

import listViews.VPagerAdapter_GallVergel;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import pojo.Gallery;

import utils.JsonParser;

	public class CridarGalleryVergel extends AsyncTask<String, String, ArrayList<Gallery>> {


private ViewPager myPager;
private Activity _act;
private ProgressBar _proBar;

private ArrayList<Gallery> lasImagenes;
private JsonParser jParser;
private JSONObject json ;
private JSONArray jArray;
	
	/**
	 * Both views are found in the activity's current layout, so it must already hold the gallery
	 * screen when the task is built.
	 */
	public CridarGalleryVergel(Activity act){		
		_act = act;
		_proBar = (ProgressBar) _act.findViewById(R.id.b10_proBar);
		myPager =(ViewPager) _act.findViewById(R.id.b10_imat_VPager);	
		
		lasImagenes = new ArrayList<Gallery>();
		
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		_proBar.setIndeterminate(true);
		_proBar.setVisibility(View.VISIBLE);
		
	}

	@Override
	protected ArrayList<Gallery> doInBackground(String... params) {
		
		jParser = new JsonParser();			
	
					
		// Only params[0], the token, is used and sent as the single request parameter.
		String token = params[0];
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();		
		nameValuePairs.add(new BasicNameValuePair("token", token));
		
		json = jParser.getJSONFromUrl("http://app-server.example/api/getGallery/",nameValuePairs);
		
		
				
		try {
			
			// If getJSONFromUrl returned null, this call throws. The broad catch below turns that
			// into a null result.
			jArray = json.getJSONArray("result");
			
			for(int i=0;i<jArray.length();i++){
				
				JSONObject obj = jArray.getJSONObject(i);					

				// A single-key entry only prints a message and adds no Gallery.
				if (obj.length()== 1){
					
					System.out.println("hiiiiii");
				
				}else{	
											
					int id = obj.getInt("id");
					String pho = obj.getString("photo");						
					String slg_es = obj.getString("photo");
					String slg_en = obj.getString("photo");						
					String slg_va = obj.getString("photo");
					String slg_fr = obj.getString("photo");
					String slg_de = obj.getString("photo");
					String slg_ru = obj.getString("photo");						
					int ord = obj.getInt("ord");
																
					// Gallery receives id, photo, six further strings and ord in that order.
					Gallery gal = new Gallery(id, pho, slg_es, slg_en, slg_va, slg_fr, slg_de, slg_ru, ord);
					lasImagenes.add(gal);									
									
				}				
			}//for
			
		}catch (Exception e) {
			// Any failure discards the images already collected, so the pager is left without a
			// new adapter.
			return null;
		}
		
		
		
		return lasImagenes;
	}
	
	protected void onPostExecute(ArrayList<Gallery> result) {
		super.onPostExecute(result);
		
		_proBar.setVisibility(View.INVISIBLE);
		_proBar.setIndeterminate(false);
		
		if (result != null) {
			// The adapter receives the progress bar that was just hidden, together with the result
			// list.
			VPagerAdapter_GallVergel myAdapter =new VPagerAdapter_GallVergel(_act, result, _proBar);
			myPager.setAdapter(myAdapter);
		}
		
	}

}
