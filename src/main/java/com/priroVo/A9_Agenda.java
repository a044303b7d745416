/*
 * Web view screen that decides which page to load: the extra link_aux wins, then the extra link,
 * with "facebook" replaced by B10_Info's stored page. With neither extra, the stored town
 * information record gives the link, and when none is stored it is fetched first and loaded once
 * it arrives.
 */
package com.priroVo;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;

import asynTask.CridarInfoFil;

import dao.DAO_Informacion;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pojo.Informacion;

import utils.AppConstants;
import utils.JsonParser;
import utils.Utilidades;
import utils.ViewClient;

/**
 * A web page inside the app: the extra link_aux, else the extra link ("facebook" is the town's
 * page), else the town's agenda, fetched with the town's links when none are stored.
 */
public class A9_Agenda extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a9_agenda);
		WebView web = (WebView) findViewById(R.id.a9_web);
		web.setWebViewClient(new ViewClient());
		web.getSettings().setJavaScriptEnabled(true);

		String url = getIntent().getStringExtra("link_aux");
		if (url == null) {
			url = getIntent().getStringExtra("link");
			if ("facebook".equals(url)) {
				// B10_Info._face is a static field; while it is null, url stays null and nothing
				// is loaded.
				url = B10_Info._face;
			} else if (url == null) {
				Informacion inf = new DAO_Informacion(this).getInfo();
				// With no stored record url stays null, so the load below is skipped and
				// cridarAgenda loads the page later.
				if (inf == null) cridarAgenda(web); else url = inf.getLink();
			}
		}
		if (url != null) web.loadUrl(url);
	}

	/**
	 * The links record of the town's information, stored as CridarInfoFil stores it; then its
	 * agenda.
	 */
	private void cridarAgenda(final WebView web) {
		new AsyncTask<String, String, Informacion>() {
			@Override
			protected Informacion doInBackground(String... params) {
				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("token", params[0]));
				nameValuePairs.add(new BasicNameValuePair("date", params[1]));
				JSONObject json = new JsonParser().getJSONFromUrl("http://app-server.example/api/getInformation/", nameValuePairs);
				if (json == null) return null;
				try {
					JSONArray jArray = json.getJSONArray("result");
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject obj = jArray.getJSONObject(i);
						// Entries with exactly 48 fields are skipped; the first other entry is
						// stored and returned, and any later ones are ignored.
						if (obj.length() != 48) {
							Informacion inf = CridarInfoFil.linksDeJson(obj);
							new DAO_Informacion(A9_Agenda.this).comp_Guar_Actu6(inf);
							return inf;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// A network failure, a parse failure or no matching entry all end as null, and
				// onPostExecute then loads nothing.
				return null;
			}

			@Override
			protected void onPostExecute(Informacion inf) {
				// Runs on the UI thread, where WebView.loadUrl must be called.
				if (inf != null) web.loadUrl(inf.getLink());
			}
		}.execute(AppConstants.TOKEN, new Utilidades().leerDataInf(this));
	}
}
