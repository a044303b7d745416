/*
 * Fetches one place's photo gallery on a background thread, saves each photo through
 * DAO_Proyect_gallery, then on the UI thread gives the pager the stored photos of that place.
 * doInBackground must run first because it sets _idPro, which the filter and the adapter use. The
 * pager is fed from storage, not from the download, so photos saved on an earlier visit still show
 * when the request fails.
 */
package asynTask;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;

import com.priroVo.R;

import dao.DAO_Proyect;
import dao.DAO_Proyect_gallery;

import java.util.ArrayList;

import listViews.ViewPagerAdapter;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pojo.Proyect;
import pojo.Proyect_gallery;

import utils.JsonParser;

/**
 * Downloads and stores a place's gallery, then shows the place's photos in its pager. The params
 * are token and the place's id.
 */
public class CridarGalleryProyect extends AsyncTask<String, String, Boolean> {
	private Activity _act;
	private String _idPro;
	private ViewPager _pager;
	private ProgressBar _proBar;
	private DAO_Proyect_gallery _daoGall;

	public CridarGalleryProyect(Activity act) {
		_act = act;
		// Both views are looked up in the activity passed in, so its content view must already
		// contain a5_VPager and a5_proBar when this task is built.
		_pager = (ViewPager) act.findViewById(R.id.a5_VPager);
		_proBar = (ProgressBar) act.findViewById(R.id.a5_proBar);
		_daoGall = new DAO_Proyect_gallery(act);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// params[0] is the token and params[1] the place id; _idPro keeps the id as text for
		// onPostExecute.
		_idPro = params[1];
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("token", params[0]));
		nameValuePairs.add(new BasicNameValuePair("id", _idPro));
		JSONObject json = new JsonParser().getJSONFromUrl(
				"https://app.example/tourism/api/getGalleryWithIdItem/", nameValuePairs);
		// No answer means nothing is stored, but onPostExecute still runs and shows what was
		// stored before.
		if (json == null) return false;
		try {
			JSONArray jArray = json.getJSONArray("result");
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject obj = jArray.getJSONObject(i);
				// comp_Guar_Actu gets every entry in order; a malformed entry stops the loop with
				// false, and entries saved before it stay saved.
				_daoGall.comp_Guar_Actu(new Proyect_gallery(obj.getInt("id"),
						new Proyect(obj.getInt("id_proyect")), obj.getString("photo"), obj.getInt("ord"),
						obj.getString("subtitle_es"), obj.getString("subtitle_en"),
						obj.getString("subtitle_va"), obj.getString("subtitle_fr"),
						obj.getString("subtitle_de"), obj.getString("subtitle_rs")));
			}
		} catch (JSONException e) {
			return false;
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// The pager opens on the place's own picture, so the place must be stored.
		if (new DAO_Proyect(_act).getProyect(_idPro) == null) return;
		ArrayList<Proyect_gallery> photos = new ArrayList<Proyect_gallery>();
		for (Proyect_gallery photo : _daoGall.getProyectsGallerys()) {
			// The stored numeric place id is compared as text, e.g. 42 becomes "42" and must equal
			// the param exactly, so "042" matches nothing.
			if (String.valueOf(photo.getId_proy().getId_proye()).equals(_idPro)) photos.add(photo);
		}
		_pager.setAdapter(new ViewPagerAdapter(_act, photos, _proBar, _idPro));
	}
}
