/*
 * Town information screen: wires five buttons, then refreshes the info with CridarInfoFil from the
 * stored date. When the task ends, the new date is saved on success and, when an image name is
 * known, the background picture is loaded. The static fields are shared with other screens;
 * A9_Agenda reads _face.
 */
package com.priroVo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import asynTask.CridarGalleryVergel;
import asynTask.CridarInfoFil;

import cargarImagen.CargarImgFondo;

import utils.AppConstants;
import utils.Utilidades;

/**
 * The town's information, whose texts BLLInfo fills; its buttons open the map, the video,
 * sharing, the weather page and the town's gallery.
 */
public class B10_Info extends Activity implements View.OnClickListener {

	/**
	 * Static, so they keep the last loaded values across screens; the buttons read them at the
	 * moment of the tap.
	 */
	public static double _lat, _lng;
	public static String _video, _meteo, _face, _twitter, _img;

	private Utilidades uti;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b10_info);
		uti = new Utilidades();
		findViewById(R.id.inf_loc).setOnClickListener(this);
		findViewById(R.id.inf_vid).setOnClickListener(this);
		findViewById(R.id.inf_comp).setOnClickListener(this);
		findViewById(R.id.inf_tem).setOnClickListener(this);
		findViewById(R.id.inf_gal).setOnClickListener(this);

		new CridarInfoFil(this) {
			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				// The date is saved only when the refresh succeeded, so after a failure the old
				// date is sent again next time.
				if (result) uti.guardarDataInf(B10_Info.this, uti.getData());
				// _img is static and not cleared here, so a name from an earlier load also counts.
				if (_img != null) {
					new CargarImgFondo(B10_Info.this, (ImageView) findViewById(R.id.b10_imgFondo))
							.execute("http://app.example/assets/images/tablet/big/" + _img);
				}
			}
		}.execute(AppConstants.TOKEN, uti.leerDataInf(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.inf_loc:
				// The doubles are turned into text, e.g. 39.5 becomes "39.5", because verMapa
				// takes strings, as A5_Imatges passes them.
				startActivity(uti.verMapa(String.valueOf(_lat), String.valueOf(_lng)));
				break;
			case R.id.inf_vid:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(_video)));
				break;
			case R.id.inf_comp:
				uti.compartirImg(this);
				break;
			case R.id.inf_tem:
				// The weather page opens inside A9_Agenda through its extra link.
				startActivity(new Intent(this, A9_Agenda.class).putExtra("link", _meteo));
				break;
			case R.id.inf_gal:
				new CridarGalleryVergel(this).execute(AppConstants.TOKEN);
				break;
		}
	}
}
