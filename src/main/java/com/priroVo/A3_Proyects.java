/*
 * Shows the places for the category and subcategory ids from the intent in a grid or a list chosen
 * by isTablet, and starts CridarProyectFil with the stored date for whichever key applies and the
 * current position. A tap opens A5_Imatges with the place's id.
 */
package com.priroVo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import asynTask.CridarProyectFil;

import com.google.android.gms.maps.model.LatLng;

import pojo.Proyect;

import utils.AppConstants;
import utils.Utilidades;

/**
 * The places of the subcategory in the extra idSub, or with idSub 0 ("+Nearly") those of the
 * category idCat with their distance: a list on a phone, a grid on a tablet.
 */
public class A3_Proyects extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a3_proyects);
		Utilidades uti = new Utilidades();
		int idCat = getIntent().getIntExtra("idCat", 0);
		int idSub = getIntent().getIntExtra("idSub", 0);

		AbsListView lista = (AbsListView) findViewById(uti.isTablet(this) ? R.id.a3_grid : R.id.a3_lista);
		// The list is hidden first and the chosen view then made visible: on a phone the list ends
		// visible again, on a tablet only the grid shows.
		findViewById(R.id.a3_lista).setVisibility(View.GONE);
		lista.setVisibility(View.VISIBLE);
		lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(A3_Proyects.this, A5_Imatges.class);
				intent.putExtra("id", ((Proyect) parent.getItemAtPosition(position)).getId_proye());
				startActivity(intent);
			}
		});

		LatLng posicion = uti.miPosicion(this);
		// With idSub 0 the date is read under the category's key, where CridarProyectFil saves it
		// after a sync.
		String data = idSub == 0 ? uti.leerDataProCat(this, idCat) : uti.leerDataProSub(this, idSub);
		// Without a position both coordinates are sent as empty strings.
		new CridarProyectFil(this, lista, idCat, idSub).execute(AppConstants.TOKEN, data,
				posicion == null ? "" : String.valueOf(posicion.latitude),
				posicion == null ? "" : String.valueOf(posicion.longitude));
	}
}
