/*
 * Detail screen for one place: it resets the shared static state, wires seven buttons, then starts
 * three tasks at once, CridarProyectItem for the texts, CridarGalleryProyect for the photos and
 * CridarOfertaBoto for the offer button. The static fields are read by onClick and mostrarTextos,
 * so they describe whichever place was opened last. On a tablet the info panel is shown from the
 * start; on a phone BLLProyect fills it on the first info tap and later taps only toggle it.
 */
package com.priroVo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import asynTask.CridarGalleryProyect;
import asynTask.CridarOferta;
import asynTask.CridarOfertaBoto;
import asynTask.CridarProyectItem;

import bll.BLLProyect;

import com.google.android.gms.maps.model.LatLng;

import pojo.Proyect;

import utils.AppConstants;
import utils.Utilidades;

/**
 * A place, whose id comes in the extra id: its texts, its photos, the info bar and its offer.
 * BLLProyect and the offer tasks read and set the static fields.
 */
public class A5_Imatges extends Activity implements View.OnClickListener {

	/**
	 * Both offer tasks receive this endpoint as their third param.
	 */
	private static final String URL_OFERTA = "https://app.example/tourism/api/getOfferWithIdItem/";

	public static String _tit, _subTit, _text, _adre, _mail, _mail2, _web, _idFace, _face, _twitter;
	public static String _lat, _lng, _video, _phone, _audio;
	public static int _visi;
	public static boolean loca = true, vide = true, tele = true, audi = true;
	public static int botonsNull = 0;
	public static Typeface tF_dinBold, tF_dinLig;
	public static ImageButton _btnLoc, _btnVid, _btnTel, _btnCom, _btnAud, _btnInf, _btnOfe;

	private int idPro;
	private Utilidades uti;
	private View panelInfo;
	/**
	 * Whether the panel counts as filled; it starts true on a tablet, so BLLProyect is then never
	 * called from the info button.
	 */
	private boolean infoLlena;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a5_imatges);
		uti = new Utilidades();
		idPro = getIntent().getIntExtra("id", 0);

		// Each place starts with every button available and its own texts.
		loca = vide = tele = audi = true;
		botonsNull = 0;
		_tit = _subTit = _text = null;
		tF_dinBold = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_din_medium.ttf");
		// tF_dinLig refers to the same Typeface as tF_dinBold.
		tF_dinLig = tF_dinBold;

		_btnLoc = boton(R.id.imat_loc);
		_btnVid = boton(R.id.imat_vid);
		_btnTel = boton(R.id.imat_tel);
		_btnCom = boton(R.id.imat_comp);
		_btnAud = boton(R.id.imat_aud);
		_btnInf = boton(R.id.imat_inf);
		_btnOfe = boton(R.id.a5_btnOfe);

		// On a tablet the details are part of the screen, filled by BLLProyect.
		panelInfo = findViewById(R.id.dia_inf);
		infoLlena = uti.isTablet(this);
		panelInfo.setVisibility(infoLlena ? View.VISIBLE : View.GONE);

		LatLng posicion = uti.miPosicion(this);
		// After the parent's onPostExecute, the date is saved only when a place came back, and the
		// texts are then drawn from the static fields whether or not the request worked.
		new CridarProyectItem(this) {
			@Override
			protected void onPostExecute(Proyect result) {
				super.onPostExecute(result);
				if (result != null) uti.guardarDataProId(A5_Imatges.this, idPro, uti.getData());
				mostrarTextos();
			}
		}.execute(AppConstants.TOKEN, String.valueOf(idPro), uti.leerDataProId(this, idPro),
				posicion == null ? "" : String.valueOf(posicion.latitude),
				posicion == null ? "" : String.valueOf(posicion.longitude));
		// Runs alongside the item task; its pager stays empty unless this place is already stored
		// when the gallery task finishes.
		new CridarGalleryProyect(this).execute(AppConstants.TOKEN, String.valueOf(idPro));
		new CridarOfertaBoto().execute(AppConstants.TOKEN, String.valueOf(idPro), URL_OFERTA);
	}

	private ImageButton boton(int id) {
		ImageButton boton = (ImageButton) findViewById(id);
		boton.setOnClickListener(this);
		return boton;
	}

	private void mostrarTextos() {
		TextView tit = (TextView) findViewById(R.id.a5_txtV_tit);
		TextView subTit = (TextView) findViewById(R.id.a5_txtV_subTit);
		TextView text = (TextView) findViewById(R.id.a5_txtV_text);
		tit.setTypeface(tF_dinBold);
		subTit.setTypeface(tF_dinLig);
		text.setTypeface(tF_dinLig);
		tit.setText(_tit);
		subTit.setText(_subTit);
		// Html.fromHtml renders the markup and LinkMovementMethod makes its links tappable; a null
		// text leaves the view as it was.
		if (_text != null) {
			text.setText(Html.fromHtml(_text));
			text.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imat_loc:
				// Reads the coordinates from the static fields as they stand at the moment of the
				// tap.
				startActivity(uti.verMapa(_lat, _lng));
				break;
			case R.id.imat_vid:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(_video)));
				break;
			case R.id.imat_tel:
				startActivity(uti.llamar(_phone));
				break;
			case R.id.imat_comp:
				uti.compartirImg(this);
				break;
			case R.id.imat_aud:
				startActivity(uti.playAudio(_audio));
				break;
			case R.id.imat_inf:
				// Example on a phone: the first tap fills the panel and shows it, the second hides
				// it, the third shows it again without filling it.
				if (!infoLlena) {
					new BLLProyect(this).mostrarInfoProyecteTablet();
					infoLlena = true;
				}
				panelInfo.setVisibility(panelInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				break;
			case R.id.a5_btnOfe:
				// The offer area is shown before its content is fetched.
				findViewById(R.id.a5_oferta).setVisibility(View.VISIBLE);
				new CridarOferta(this).execute(AppConstants.TOKEN, String.valueOf(idPro), URL_OFERTA);
				break;
		}
	}
}
