/*
 * Synchronises the town information record for a token and date and stores it through the DAO.
 * Meanwhile the scroll area is hidden and the five info buttons are disabled. doInBackground
 * returns false for a null response or a JSONException, otherwise true after routing each result
 * entry by its shape. An object with exactly 48 keys is read as the full record, with seven
 * multilingual fields, coordinates and the date, and saved with comp_Guar_Actu47. Any other object
 * is read by linksDeJson as the links record and saved with comp_Guar_Actu6. onPostExecute
 * restores the views in every case, then rereads the info through BLLInfo on success or shows a
 * short toast on failure.
 */
package asynTask;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import bll.BLLInfo;

import com.priroVo.R;

import dao.DAO_Informacion;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pojo.Informacion;

import utils.JsonParser;

public class CridarInfoFil extends AsyncTask<String, String, Boolean> {
	
	private Activity _act;
	private DAO_Informacion _daoInf;
	private BLLInfo _bllInf; 
	private ProgressBar _proBar;
	private ImageButton _btnLoc, _btnVid, _btnCom,_btnTem, _btnGal;
	private LinearLayout scroll;
	private Informacion _inf;
	private JsonParser _jParser;
    private JSONObject _json;
    private JSONArray _jArray;
    private String _dataLocal;
    
	/**
	 * Every view is looked up in the activity's current layout, so the task must be created while
	 * the info screen is shown.
	 */
	public CridarInfoFil(Activity act){
		
		_act = act;
		_daoInf = new DAO_Informacion(_act);
		_bllInf = new BLLInfo(_act);
		
		_proBar = (ProgressBar) act.findViewById(R.id.inf_proBar);
		_btnLoc =(ImageButton) act.findViewById(R.id.inf_loc);
		_btnVid =(ImageButton) act.findViewById(R.id.inf_vid);
		_btnCom = (ImageButton) act.findViewById(R.id.inf_comp);
		_btnTem = (ImageButton) act.findViewById(R.id.inf_tem);
		_btnGal = (ImageButton) act.findViewById(R.id.inf_gal);
		scroll = (LinearLayout) act.findViewById(R.id.b10_linLayScroll);
		
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Hiding the content and disabling all five buttons keeps them out of use while the stored
		// record is being replaced.
		scroll.setVisibility(View.GONE);
		_proBar.setIndeterminate(true);
		_proBar.setVisibility(View.VISIBLE);
		_btnLoc.setEnabled(false);
		_btnVid.setEnabled(false);		
		_btnCom.setEnabled(false);
		_btnTem.setEnabled(false);
		_btnGal.setEnabled(false);
		
	}
	@Override
	protected Boolean doInBackground(String... params) {
		
		_jParser = new JsonParser();	
		String token = params[0];
		// Kept in a field because it is sent as "date" and also copied into the full record built
		// below.
		_dataLocal = params[1];
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();		
		nameValuePairs.add(new BasicNameValuePair("token", token));
		nameValuePairs.add(new BasicNameValuePair("date", _dataLocal));
										
		_json = _jParser.getJSONFromUrl("http://app-server.example/api/getInformation/",nameValuePairs);
		// A null response returns false before parsing, which leads to the toast in onPostExecute.
		if (_json == null) return false;
				
			try {
				
				_jArray = _json.getJSONArray("result");				
				
				for(int i=0;i<_jArray.length();i++){
					
					JSONObject obj = _jArray.getJSONObject(i);					

					// The first and last branches do the same thing, so every object whose key
					// count is not 48 is treated as the links record, whatever the array length.
					// For example, a 6-key object in a 2-entry array reaches the final else.
					if (_jArray.length()== 1 && obj.length() != 48){
						
						_inf = linksDeJson(obj);
						_daoInf.comp_Guar_Actu6(_inf);																					
						
					}else if (obj.length()==48) {
						
						// Every key read here must be present, or getInt/getString/getDouble
						// throws a JSONException and the whole run returns false.
						int id = obj.getInt("id");
						String img = obj.getString("img");
						
						System.out.println("FOTO:"+img);
						
						// El 1
						String camp1_es = obj.getString("campo1_es");
						String camp1_en = obj.getString("campo1_en");						
						String camp1_va = obj.getString("campo1_va");
						String camp1_fr = obj.getString("campo1_fr");
						String camp1_de = obj.getString("campo1_de");
						String camp1_ru = obj.getString("campo1_rs");
						
						// El 2
						String camp2_es = obj.getString("campo2_es");
						String camp2_en = obj.getString("campo2_en");						
						String camp2_va = obj.getString("campo2_va");
						String camp2_fr = obj.getString("campo2_fr");
						String camp2_de = obj.getString("campo2_de");
						String camp2_ru = obj.getString("campo2_rs");
						
						// El 3
						String camp3_es = obj.getString("campo3_es");
						String camp3_en = obj.getString("campo3_en");						
						String camp3_va = obj.getString("campo3_va");
						String camp3_fr = obj.getString("campo3_fr");
						String camp3_de = obj.getString("campo3_de");
						String camp3_ru = obj.getString("campo3_rs");
						
						// El 4
						String camp4_es = obj.getString("campo4_es");
						String camp4_en = obj.getString("campo4_en");						
						String camp4_va = obj.getString("campo4_va");
						String camp4_fr = obj.getString("campo4_fr");
						String camp4_de = obj.getString("campo4_de");
						String camp4_ru = obj.getString("campo4_rs");
						
						// El 5
						String camp5_es = obj.getString("campo5_es");
						String camp5_en = obj.getString("campo5_en");						
						String camp5_va = obj.getString("campo5_va");
						String camp5_fr = obj.getString("campo5_fr");
						String camp5_de = obj.getString("campo5_de");
						String camp5_ru = obj.getString("campo5_rs");
						
						// El 6
						String camp6_es = obj.getString("campo6_es");
						String camp6_en = obj.getString("campo6_en");						
						String camp6_va = obj.getString("campo6_va");
						String camp6_fr = obj.getString("campo6_fr");
						String camp6_de = obj.getString("campo6_de");
						String camp6_ru = obj.getString("campo6_rs");
						
						// El 7
						String camp7_es = obj.getString("campo7_es");
						String camp7_en = obj.getString("campo7_en");						
						String camp7_va = obj.getString("campo7_va");
						String camp7_fr = obj.getString("campo7_fr");
						String camp7_de = obj.getString("campo7_de");
						String camp7_ru = obj.getString("campo7_rs");
						
						double lat = obj.getDouble("lat");
						double lng = obj.getDouble("lng");
						
						// Argument order is id and img, then for each of the seven fields the es,
						// en, va, fr, de and rs values, then lat, lng and the date.
						_inf = new Informacion(id, img, 
												camp1_es,camp1_en,camp1_va,camp1_fr,camp1_de,camp1_ru,
												camp2_es,camp2_en,camp2_va,camp2_fr,camp2_de,camp2_ru, 
												camp3_es,camp3_en,camp3_va,camp3_fr,camp3_de,camp3_ru, 
												camp4_es,camp4_en,camp4_va,camp4_fr,camp4_de,camp4_ru, 
												camp5_es,camp5_en,camp5_va,camp5_fr,camp5_de,camp5_ru, 
												camp6_es,camp6_en,camp6_va,camp6_fr,camp6_de,camp6_ru, 
												camp7_es,camp7_en,camp7_va,camp7_fr,camp7_de,camp7_ru,
												lat,lng, _dataLocal);																										
						
						_daoInf.comp_Guar_Actu47(_inf);																									
					}else {
						
						_inf = linksDeJson(obj);
						_daoInf.comp_Guar_Actu6(_inf);							
					}
				}//for
				
			}catch (JSONException e) {				
				// Records saved before the failing entry stay stored, but false makes
				// onPostExecute show the toast instead of rereading the info.
				e.printStackTrace();
				return false;				
			}
		return true;
	}
	
	/**
	 * The links record of the town's information: facebook, meteo, link_diary, youtube and twitter.
	 */
	public static Informacion linksDeJson(JSONObject obj) throws JSONException {
		return new Informacion(obj.getInt("id"), obj.getString("facebook"), obj.getString("meteo"),
				obj.getString("link_diary"), obj.getString("youtube"), obj.getString("twitter"));
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Runs on both outcomes, so the screen is never left hidden or with disabled buttons after
		// the task finishes.
		scroll.setVisibility(View.VISIBLE);
		_proBar.setIndeterminate(false);
		_proBar.setVisibility(View.INVISIBLE);
		_btnLoc.setEnabled(true);
		_btnVid.setEnabled(true);		
		_btnCom.setEnabled(true);
		_btnTem.setEnabled(true);
		_btnGal.setEnabled(true);
		
		if(result){			
		// On success the stored record is reread through BLLInfo into _inf.
		_inf = _bllInf.getInfo();
			}else{
				Toast.makeText(_act, _act.getResources().getString(R.string.txt_avi), Toast.LENGTH_SHORT).show();
			}
		
	}
	
	

}
