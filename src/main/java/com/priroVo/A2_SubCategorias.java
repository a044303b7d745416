/*
 * Lists the subcategories of the category whose id arrives in idCat, fetching them with
 * CridarSubCategoriaFil and the sync date stored for that category. A tap opens A3_Proyects with
 * both the category id and the tapped subcategory's id.
 */
package com.priroVo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import asynTask.CridarSubCategoriaFil;

import pojo.Sub_categoria;

import utils.AppConstants;
import utils.Utilidades;

/**
 * The subcategories of the category in the extra idCat, "+Nearly" first.
 */
public class A2_SubCategorias extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a2_subcategorias);
		// A missing extra gives 0; final because the click listener captures it.
		final int idCat = getIntent().getIntExtra("idCat", 0);

		ListView listV_sub = (ListView) findViewById(R.id.a2_lista);
		listV_sub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(A2_SubCategorias.this, A3_Proyects.class);
				intent.putExtra("idCat", idCat);
				intent.putExtra("idSub", ((Sub_categoria) parent.getItemAtPosition(position)).getId_subCate());
				startActivity(intent);
			}
		});
		// Params in order: token, category id as text, last stored date for this category.
		new CridarSubCategoriaFil(this, listV_sub).execute(AppConstants.TOKEN, String.valueOf(idCat),
				new Utilidades().leerDataSub(this, idCat));
	}
}
