/*
 * Launcher screen: shows the stored categories at once, starts CridarCategoriaFil to refresh them
 * from the stored sync date, registers the device with the push library and, on Android M and
 * later, asks for runtime permissions. A category tap opens A2_SubCategorias with that category's
 * id; three buttons open the info, agenda and extras screens. The activity is also the push
 * library's callback, turning each result into a toast.
 */
package com.priroVo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import asynTask.CridarCategoriaFil;

import com.zenbedex.octopush.Octopush;
import com.zenbedex.octopush.interfaces.DeveloperInterface;

import dao.DAO_Categoria;

import listViews.AdapterCategoria;

import pojo.Categoria;

import utils.AppConstants;
import utils.Utilidades;

/**
 * The launcher: the language choice, the categories and the ways to the town's information, the
 * agenda and the push messages. It registers the device for pushes and shows their results.
 */
public class A1_Categorias extends Activity implements DeveloperInterface, View.OnClickListener {

	private ListView listV_cate;
	private Utilidades uti;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a1_categorias);
		uti = new Utilidades();

		listV_cate = (ListView) findViewById(R.id.a1_lista);
		listV_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(A1_Categorias.this, A2_SubCategorias.class);
				// The id travels in the extra idCat, which A2_SubCategorias reads with 0 as its
				// default.
				intent.putExtra("idCat", ((Categoria) parent.getItemAtPosition(position)).getId_cate());
				startActivity(intent);
			}
		});
		findViewById(R.id.a1_btn_info).setOnClickListener(this);
		findViewById(R.id.a1_btn_agenda).setOnClickListener(this);
		findViewById(R.id.a1_btn_extras).setOnClickListener(this);

		// What is stored shows until the server answers.
		mostrarCategorias();
		new CridarCategoriaFil(this, listV_cate).execute(AppConstants.TOKEN, uti.leerDataCat(this));

		// This activity is passed as the callback, so the four DeveloperInterface methods below
		// receive the registration and extra-field results.
		Octopush.getInstance(this, this, AppConstants.SENDER_ID, AppConstants.APPLICATION_ID).initOcto();

		// Asked at run time: the position (+Nearly), calls, sharing and pushes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.POST_NOTIFICATIONS}, 0);
		}
	}

	private void mostrarCategorias() {
		// A new adapter over DAO_Categoria's rows on each call; elegirIdioma calls it again right
		// after saving the language.
		listV_cate.setAdapter(new AdapterCategoria(this, new DAO_Categoria(this).getCategorias()));
	}

	/**
	 * A language button: its tag is the language's code.
	 */
	public void elegirIdioma(View view) {
		// The tag is cast to String, so each language button must carry a String tag in the
		// layout.
		uti.guardarIdiomaCache(this, (String) view.getTag());
		mostrarCategorias();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.a1_btn_info:
				startActivity(new Intent(this, B10_Info.class));
				break;
			case R.id.a1_btn_agenda:
				startActivity(new Intent(this, A9_Agenda.class));
				break;
			case R.id.a1_btn_extras:
				startActivity(new Intent(this, B14_Extras.class));
				break;
		}
	}

	private void avisar(int result) {
		// 1 shows the success text; any other value, such as 0, shows the error text.
		Toast.makeText(getApplicationContext(), result == 1 ? R.string.octo_ok : R.string.octo_error,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRegister(int result) {
		avisar(result);
	}

	@Override
	public void onSetExtraFields(int result) {
		avisar(result);
	}

	@Override
	public void onAddExtraField(int result) {
		avisar(result);
	}

	@Override
	public void onRemoveExtraField(int result) {
		avisar(result);
	}
}
