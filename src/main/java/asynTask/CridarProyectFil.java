/*
 * Refreshes the places of one subcategory or, with subcategory 0, of a whole category: the request
 * carries the last stored date and the position, each entry in the answer is saved or deleted in
 * DAO_Proyect, and the list is then rebuilt from storage. The progress bar spins from onPreExecute
 * to onPostExecute. A non-null result marks a successful sync, and only then is the new date
 * saved, so after a failure the next visit sends the same old date.
 */
package asynTask;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

import com.priroVo.R;

import dao.DAO_Proyect;

import java.util.ArrayList;

import listViews.AdapterProyect;
import listViews.AdapterVProyectGrid;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pojo.Proyect;

import utils.JsonParser;
import utils.Utilidades;

/**
 * Downloads the places of a subcategory, or with subcategory 0 ("+Nearly") those of the whole
 * category, stores them with their distance from the position sent and fills the list. The
 * params are token, date, latitude and longitude.
 */
public class CridarProyectFil extends AsyncTask<String, String, ArrayList<Proyect>> {
	private Activity _act;
	private AbsListView _lista;
	private ProgressBar _proBar;
	private int _idCat, _idSub;
	private DAO_Proyect _daoPro;
	private Utilidades _uti;

	public CridarProyectFil(Activity act, AbsListView lista, int idCat, int idSub) {
		_act = act;
		_lista = lista;
		_idCat = idCat;
		_idSub = idSub;
		// Looked up in the activity passed in, so that activity's layout must contain a3_proBar.
		_proBar = (ProgressBar) act.findViewById(R.id.a3_proBar);
		_daoPro = new DAO_Proyect(act);
		_uti = new Utilidades();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		_proBar.setVisibility(View.VISIBLE);
		_proBar.setIndeterminate(true);
	}

	@Override
	protected ArrayList<Proyect> doInBackground(String... params) {
		String data = params[1];
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("token", params[0]));
		// With _idSub 0 the category's id is sent, e.g. idCat 3 and idSub 0 sends id 3 to the
		// category endpoint; otherwise the subcategory's id goes to the subcategory endpoint.
		nameValuePairs.add(new BasicNameValuePair("id", String.valueOf(_idSub == 0 ? _idCat : _idSub)));
		nameValuePairs.add(new BasicNameValuePair("date", data));
		nameValuePairs.add(new BasicNameValuePair("lat", params[2]));
		nameValuePairs.add(new BasicNameValuePair("lng", params[3]));

		JSONObject json = new JsonParser().getJSONFromUrl(_idSub == 0
				? "https://app.example/tourism/api/getItemsWithIdCategory/"
				: "https://app.example/tourism/api/getItemsWithIdSubcategory/", nameValuePairs);
		// null marks a failed request; onPostExecute then still shows the stored places but keeps
		// the old date.
		if (json == null) return null;

		ArrayList<Proyect> losProyects = new ArrayList<Proyect>();
		try {
			JSONArray jArray = json.getJSONArray("result");
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject obj = jArray.getJSONObject(i);
				// An entry with only one field is the id of a place deleted on the server.
				if (obj.length() == 1) {
					_daoPro.deleteProyect(obj.getInt("borrados"));
				} else {
					// distance is optional: when the entry lacks it, an empty string is passed
					// instead.
					Proyect pro = CridarProyectItem.proyectDeJson(obj, data, obj.optString("distance", ""));
					_daoPro.comp_Guar_Actu(pro);
					losProyects.add(pro);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse failure returns null even though entries before it were already saved or
			// deleted.
			return null;
		}
		return losProyects;
	}

	@Override
	protected void onPostExecute(ArrayList<Proyect> result) {
		super.onPostExecute(result);
		_proBar.setIndeterminate(false);
		_proBar.setVisibility(View.GONE);

		// What is stored is shown, also when the server can't be reached.
		ArrayList<Proyect> losProyects = _idSub == 0
				? _daoPro.getProyectsToIdCat(_idCat) : _daoPro.getProyectsToIdSub(_idSub);
		// Same isTablet test that A3_Proyects uses to pick the grid or the list, so the adapter
		// matches the view it is set on.
		if (_uti.isTablet(_act)) {
			_lista.setAdapter(new AdapterVProyectGrid(_act, losProyects));
		} else {
			_lista.setAdapter(new AdapterProyect(_act, losProyects));
		}
		// Saved under the category's key when idSub is 0 and under the subcategory's otherwise,
		// the same keys A3_Proyects reads back.
		if (result != null) {
			if (_idSub == 0) {
				_uti.guardarDataProCat(_act, _idCat, _uti.getData());
			} else {
				_uti.guardarDataProSub(_act, _idSub, _uti.getData());
			}
		}
	}
}
