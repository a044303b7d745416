package asynTask;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import bll.BLLProyect;

import com.priroVo.R;

import dao.DAO_Proyect;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pojo.Categoria;
import pojo.Proyect;
import pojo.Sub_categoria;

import utils.JsonParser;

/**
 * Background task that syncs one project with the server and caches it locally. The params must be
 * token, project id, date, latitude and longitude, in that order.
 */
public class CridarProyectItem extends AsyncTask<String, String, Proyect> {
	// Declaramos les variables globals
	private String _token, _idPro, _data, _lat, _lng;
	// Per a descarregar el contingut del document JSON
	private JsonParser _jParser;
	private JSONObject _json;
	// per a rebre el camp concret del JSON
	private JSONArray _jArray = null;
	// Declaramos la activity
	private Activity _act;
	// Declaramos la classe que contindra els items
	private Proyect _pro;

	private DAO_Proyect _daoPro;

	public int botonsNull = 0;
	private ImageButton _btnLoc, _btnVid, _btnTel, _btnCom, _btnAud, _btnInf;

	/**
	 * Must be built on the UI thread with an activity whose layout holds the six info-bar image
	 * buttons. They are looked up here so onPreExecute can hide them.
	 */
	public CridarProyectItem(Activity act) {
		// Guardem una referència a la activity
		_act = act;
		_daoPro = new DAO_Proyect(_act);
		// References a les imatges de la barra de informació
		_btnLoc = (ImageButton) _act.findViewById(R.id.imat_loc);
		_btnVid = (ImageButton) _act.findViewById(R.id.imat_vid);
		_btnTel = (ImageButton) _act.findViewById(R.id.imat_tel);
		_btnCom = (ImageButton) _act.findViewById(R.id.imat_comp);
		_btnAud = (ImageButton) _act.findViewById(R.id.imat_aud);
		_btnInf = (ImageButton) _act.findViewById(R.id.imat_inf);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Every info-bar button starts hidden before the request runs.
		_btnLoc.setVisibility(View.GONE);
		_btnVid.setVisibility(View.GONE);
		_btnTel.setVisibility(View.GONE);
		_btnCom.setVisibility(View.GONE);
		_btnAud.setVisibility(View.GONE);
		_btnInf.setVisibility(View.GONE);
	}

	@Override
	protected Proyect doInBackground(String... params) {

		// Fewer than five params throw ArrayIndexOutOfBoundsException before any request is made.
		_jParser = new JsonParser();

		// Guardem els valors en les variables pertinents
		_token = params[0];
		_idPro = params[1];
		_data = params[2];
		_lat = params[3];
		_lng = params[4];

		// Estos són els parametres que agafa la api per a crear el JSON
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("token", _token));
		nameValuePairs.add(new BasicNameValuePair("id", _idPro));
		nameValuePairs.add(new BasicNameValuePair("date", _data));
		nameValuePairs.add(new BasicNameValuePair("lat", _lat));
		nameValuePairs.add(new BasicNameValuePair("lng", _lng));

		// Ací estamos cridant al mètode que descarregarà i descodificara el
		// JSON
		_json = _jParser
				.getJSONFromUrl(
						"https://app.example/tourism/api/getItemWithId/",
						nameValuePairs);
		// Este és el codi que fem quan guarde alguna classe Java i obtinga els
		// valors respectius del JSON per a la dita classe Java
		try {

			// Obtenim tot el array de dades que conté el JSON
			_jArray = _json.getJSONArray("result");

			// Ahora vamos a recorrer dicho array
			for (int i = 0; i < _jArray.length(); i++) {
				// The shape of each entry is told apart only by its field count. One field is the
				// id of a deleted project, two fields carry a visit count, and any other count is
				// a full project record.
				JSONObject objetoJsonPro = _jArray.getJSONObject(i);

				if (objetoJsonPro.length() == 1) {
					int idbor = objetoJsonPro.getInt("borrados");
					// Si hi ha alguna dada borrada del seu ultim accés al
					// servidor,
					// borraré de la base de dades la dada corresponent
					_daoPro.deleteProyect(idbor);
				} else if (objetoJsonPro.length() == 2) {
					// The visit count is written for the requested id, not for an id read from the
					// entry.
					_daoPro.updateProyectVisitas(_idPro,
							objetoJsonPro.getInt("visits"));
				} else {
					// The date passed in as a param becomes the stored date of the record, and the
					// distance is always an empty string.
					_pro = proyectDeJson(objetoJsonPro, _data, "");

					// If the array holds several full records, each one is stored, but _pro keeps
					// only the last.
					_daoPro.comp_Guar_Actu(_pro);
				}
			}
		} catch (Exception e) {
			// Si hi ha un inconvenient, tornem un proycte nul
			return null;
		}
		// retornem el proyecte sol·licitat
		return _pro;
	}

	/**
	 * A place from its full JSON record: data becomes its stored date and dist its distance.
	 */
	public static Proyect proyectDeJson(JSONObject objetoJsonPro, String data, String dist)
			throws JSONException {
		// Obtenim les dades amb el nom dels camps de la base de
		// dades
		int id = objetoJsonPro.getInt("id");
		int idCat = objetoJsonPro.getInt("id_category");
		int idSub = objetoJsonPro.getInt("id_subcategory");
		String tit_es = objetoJsonPro.getString("title_es");
		String tit_en = objetoJsonPro.getString("title_en");
		String tit_va = objetoJsonPro.getString("title_va");
		String tit_fr = objetoJsonPro.getString("title_fr");
		String tit_de = objetoJsonPro.getString("title_de");
		String tit_ru = objetoJsonPro.getString("title_rs");
		String sub_tit_es = objetoJsonPro.getString("subtitle_es");
		String sub_tit_en = objetoJsonPro.getString("subtitle_en");
		String sub_tit_va = objetoJsonPro.getString("subtitle_va");
		String sub_tit_fr = objetoJsonPro.getString("subtitle_fr");
		String sub_tit_de = objetoJsonPro.getString("subtitle_de");
		String sub_tit_ru = objetoJsonPro.getString("subtitle_rs");
		String text_es = objetoJsonPro.getString("text_es");
		String text_en = objetoJsonPro.getString("text_en");
		String text_va = objetoJsonPro.getString("text_va");
		String text_fr = objetoJsonPro.getString("text_fr");
		String text_de = objetoJsonPro.getString("text_de");
		String text_ru = objetoJsonPro.getString("text_rs");
		String phone = objetoJsonPro.getString("phone");
		String mail = objetoJsonPro.getString("mail");
		String mail2 = objetoJsonPro.getString("mail2");
		String web = objetoJsonPro.getString("web");
		String facebook = objetoJsonPro.getString("facebook");
		String twitter = objetoJsonPro.getString("twitter");
		String video = objetoJsonPro.getString("video");
		String audio = objetoJsonPro.getString("audio");
		String lat = objetoJsonPro.getString("lat");
		String lng = objetoJsonPro.getString("lng");
		int ord = objetoJsonPro.getInt("ord");
		String adress = objetoJsonPro.getString("adress");
		int visits = objetoJsonPro.getInt("visits");
		String img = objetoJsonPro.getString("img");
		String id_facebook = objetoJsonPro
				.getString("id_facebook");

		// Ací declare 2 objectes: la categoria i la sub categoria
		// del proyecte
		Categoria cat = new Categoria(idCat);
		Sub_categoria sub = new Sub_categoria(idSub);
		return new Proyect(id, cat, sub, tit_es, tit_en, tit_va,
				tit_fr, tit_de, tit_ru, sub_tit_es, sub_tit_en,
				sub_tit_va, sub_tit_fr, sub_tit_de, sub_tit_ru,
				text_es, text_en, text_va, text_fr, text_de,
				text_ru, phone, mail, mail2, web, facebook,
				twitter, video, audio, lat, lng, ord, adress,
				data, visits, img, id_facebook, dist);
	}

	/**
	 * The project is read back from the local database by id instead of using the background
	 * result. A project cached earlier still counts as found when the download fails, and the
	 * Toast appears only when nothing is stored for that id.
	 */
	@Override
	protected void onPostExecute(Proyect result) {
		super.onPostExecute(result);

		BLLProyect bllPro = new BLLProyect(_act);
		_pro = bllPro.getProyect(_idPro + "");

		if (_pro == null) {
			Toast.makeText(
					_act,
					_act.getResources().getString(R.string.txt_avi),
					Toast.LENGTH_SHORT).show();
		}

	}
}
