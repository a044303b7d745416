package com.priroVo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import dao.DAO_Informacion;

import pojo.Informacion;

import utils.ViewClient;

/**
 * A web page inside the app: the extra link_aux, else the extra link ("facebook" is the town's
 * page), else the town's agenda.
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
				url = B10_Info._face;
			} else if (url == null) {
				Informacion inf = new DAO_Informacion(this).getInfo();
				url = inf == null ? null : inf.getLink();
			}
		}
		if (url != null) web.loadUrl(url);
	}
}
