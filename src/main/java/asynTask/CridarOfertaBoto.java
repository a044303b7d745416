/*
 * Asks an API whether an offer is approved and shows or hides the static offer button of
 * A5_Imatges to match. doInBackground posts the token and id to the address given as the third
 * parameter. It returns the aprove flag of the last result entry as a boolean, or false on any
 * exception or empty result. onPostExecute hides the button for false, and for true shows it and
 * starts Utilidades' blinking animation on it.
 */
package asynTask;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.priroVo.A5_Imatges;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import utils.JsonParser;
import utils.Utilidades;

public class CridarOfertaBoto extends AsyncTask<String, String, Boolean> {
	
	
	private JsonParser _jParser;
	private JSONObject _json ;
	private JSONArray _jArray = null;	
	private Utilidades uti;
	
	private boolean botonVisible = false;
	
@Override
	protected Boolean doInBackground(String... params) {
		
		_jParser = new JsonParser();
		
		String _token = params[0];
		String _id = params[1];
		// params needs three values: token, offer id and the full API address.
		String _api = params[2];
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();		
		nameValuePairs.add(new BasicNameValuePair("token", _token));
		nameValuePairs.add(new BasicNameValuePair("id", _id));
						
		_json = _jParser.getJSONFromUrl(_api, nameValuePairs);	
		
		try{			
			
			_jArray = _json.getJSONArray("result");				
			
			for(int i=0;i<_jArray.length();i++){
				
				JSONObject obj = _jArray.getJSONObject(i);					
				int aprove = obj.getInt("aprove");
				
				// aprove 0 gives false and 1 gives true. Any other value keeps the previous
				// entry's decision, starting from false, so an array [1, 2] yields true.
				if (aprove == 0) {
					botonVisible = false;
					
				}else if (aprove==1) {
					botonVisible = true;
					
				}
				
				}
				
		}catch (Exception e) {
			Log.i("ERROR EN LOAD_LLISTAT, CridarOferta", "Error en el doInBackground linia: "+Thread.currentThread().getStackTrace()[2].getLineNumber()); 
			// A null response throws on getJSONArray and lands here, hiding the button.
			return false;
		}
		
		
		return botonVisible;
	}

@Override
	protected void onPostExecute(Boolean ban) {
		super.onPostExecute(ban);
		
		if(!ban){			
			
			A5_Imatges._btnOfe.setVisibility(View.INVISIBLE);		
			
		}else{
			A5_Imatges._btnOfe.setVisibility(View.VISIBLE);	
			// Utilidades is created only on this branch, since it is needed only for the
			// animation.
			uti = new Utilidades();
			uti.animacionParpadeo(A5_Imatges._btnOfe);
		}
		
		
	}

}
