/*
 * Loads the stored information record and shows it on the info screen. The constructor looks up
 * seven text views and gives them a shared font. getInfo then fills those views in the cached
 * language and makes their links clickable. It also copies the location, video, weather, social
 * and image values into static fields of B10_Info. When the database has no record, getInfo only
 * returns null.
 */
package bll;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.text.util.Linkify;
import android.widget.TextView;

import com.priroVo.B10_Info;
import com.priroVo.R;

import dao.DAO_Informacion;

import pojo.Informacion;

import utils.Utilidades;

public class BLLInfo {
	private Activity act;
	private DAO_Informacion daoInf;
	private Informacion inf;
	// per a l'idioma
	private String idioma;
	// Declaramos los campos de la info
	private TextView _txtV_campo1, _txtV_campo2, _txtV_campo3, _txtV_campo4,
			_txtV_campo5, _txtV_campo6, _txtV_campo7;
	// declarem les utilitats
	private Utilidades uti;
	/**
	 * Loaded once from the app assets in the constructor and shared by all seven fields.
	 */
	private Typeface tF_dinLig;

	/**
	 * The activity's layout must already contain the info_campo views, since findViewById runs
	 * here and a missing view would make setTypeface throw on null.
	 */
	public BLLInfo(Activity act) {
		this.act = act;
		// inicialitzem les utilitats
		uti = new Utilidades();
		daoInf = new DAO_Informacion(this.act);

		_txtV_campo1 = (TextView) act.findViewById(R.id.info_campo1);
		_txtV_campo2 = (TextView) act.findViewById(R.id.info_campo2);
		_txtV_campo3 = (TextView) act.findViewById(R.id.info_campo3);
		_txtV_campo4 = (TextView) act.findViewById(R.id.info_campo4);
		_txtV_campo5 = (TextView) act.findViewById(R.id.info_campo5);
		_txtV_campo6 = (TextView) act.findViewById(R.id.info_campo6);
		_txtV_campo7 = (TextView) act.findViewById(R.id.info_campo7);

		// àrea de carrega el tipus de lletra predefinit
		tF_dinLig = Typeface.createFromAsset(act.getAssets(),
				"fonts/ufonts.com_din_medium.ttf");
		_txtV_campo1.setTypeface(tF_dinLig);
		_txtV_campo2.setTypeface(tF_dinLig);
		_txtV_campo3.setTypeface(tF_dinLig);
		_txtV_campo4.setTypeface(tF_dinLig);
		_txtV_campo5.setTypeface(tF_dinLig);
		_txtV_campo6.setTypeface(tF_dinLig);
		_txtV_campo7.setTypeface(tF_dinLig);
	}

	/**
	 * Returns the record it displayed, or null when the DAO has none. In the null case neither the
	 * text views nor the B10_Info statics are touched, so they keep whatever they held before.
	 */
	public Informacion getInfo() {
		inf = daoInf.getInfo();

		// Obtenim l'idiome predefinit
		idioma = uti.leerIdiomaCache(act);

		if (inf != null) {

			// The language code is compared ignoring case, so "ES" and "es" both pick the Spanish
			// fields. Codes map to getters by suffix, except "ca", which reads the _va fields.
			if (idioma.equalsIgnoreCase("es")) {
				_txtV_campo1.setText(Html.fromHtml(inf.getCamp1_es()));
				_txtV_campo2.setText(Html.fromHtml(inf.getCamp2_es()));
				_txtV_campo3.setText(Html.fromHtml(inf.getCamp3_es()));
				_txtV_campo4.setText(Html.fromHtml(inf.getCamp4_es()));
				_txtV_campo5.setText(Html.fromHtml(inf.getCamp5_es()));
				_txtV_campo6.setText(Html.fromHtml(inf.getCamp6_es()));
				_txtV_campo7.setText(Html.fromHtml(inf.getCamp7_es()));
			} else if (idioma.equalsIgnoreCase("en")) {
				_txtV_campo1.setText(Html.fromHtml(inf.getCamp1_en()));
				_txtV_campo2.setText(Html.fromHtml(inf.getCamp2_en()));
				_txtV_campo3.setText(Html.fromHtml(inf.getCamp3_en()));
				_txtV_campo4.setText(Html.fromHtml(inf.getCamp4_en()));
				_txtV_campo5.setText(Html.fromHtml(inf.getCamp5_en()));
				_txtV_campo6.setText(Html.fromHtml(inf.getCamp6_en()));
				_txtV_campo7.setText(Html.fromHtml(inf.getCamp7_en()));
			} else if (idioma.equalsIgnoreCase("ca")) {
				_txtV_campo1.setText(Html.fromHtml(inf.getCamp1_va()));
				_txtV_campo2.setText(Html.fromHtml(inf.getCamp2_va()));
				_txtV_campo3.setText(Html.fromHtml(inf.getCamp3_va()));
				_txtV_campo4.setText(Html.fromHtml(inf.getCamp4_va()));
				_txtV_campo5.setText(Html.fromHtml(inf.getCamp5_va()));
				_txtV_campo6.setText(Html.fromHtml(inf.getCamp6_va()));
				_txtV_campo7.setText(Html.fromHtml(inf.getCamp7_va()));
			} else if (idioma.equalsIgnoreCase("fr")) {
				_txtV_campo1.setText(Html.fromHtml(inf.getCamp1_fr()));
				_txtV_campo2.setText(Html.fromHtml(inf.getCamp2_fr()));
				_txtV_campo3.setText(Html.fromHtml(inf.getCamp3_fr()));
				_txtV_campo4.setText(Html.fromHtml(inf.getCamp4_fr()));
				_txtV_campo5.setText(Html.fromHtml(inf.getCamp5_fr()));
				_txtV_campo6.setText(Html.fromHtml(inf.getCamp6_fr()));
				_txtV_campo7.setText(Html.fromHtml(inf.getCamp7_fr()));
			} else if (idioma.equalsIgnoreCase("de")) {
				_txtV_campo1.setText(Html.fromHtml(inf.getCamp1_de()));
				_txtV_campo2.setText(Html.fromHtml(inf.getCamp2_de()));
				_txtV_campo3.setText(Html.fromHtml(inf.getCamp3_de()));
				_txtV_campo4.setText(Html.fromHtml(inf.getCamp4_de()));
				_txtV_campo5.setText(Html.fromHtml(inf.getCamp5_de()));
				_txtV_campo6.setText(Html.fromHtml(inf.getCamp6_de()));
				_txtV_campo7.setText(Html.fromHtml(inf.getCamp7_de()));
			} else if (idioma.equalsIgnoreCase("ru")) {
				_txtV_campo1.setText(Html.fromHtml(inf.getCamp1_ru()));
				_txtV_campo2.setText(Html.fromHtml(inf.getCamp2_ru()));
				_txtV_campo3.setText(Html.fromHtml(inf.getCamp3_ru()));
				_txtV_campo4.setText(Html.fromHtml(inf.getCamp4_ru()));
				_txtV_campo5.setText(Html.fromHtml(inf.getCamp5_ru()));
				_txtV_campo6.setText(Html.fromHtml(inf.getCamp6_ru()));
				_txtV_campo7.setText(Html.fromHtml(inf.getCamp7_ru()));
			} else {
				// Any code not matched above, for example "it", falls back to the English fields.
				_txtV_campo1.setText(Html.fromHtml(inf.getCamp1_en()));
				_txtV_campo2.setText(Html.fromHtml(inf.getCamp2_en()));
				_txtV_campo3.setText(Html.fromHtml(inf.getCamp3_en()));
				_txtV_campo4.setText(Html.fromHtml(inf.getCamp4_en()));
				_txtV_campo5.setText(Html.fromHtml(inf.getCamp5_en()));
				_txtV_campo6.setText(Html.fromHtml(inf.getCamp6_en()));
				_txtV_campo7.setText(Html.fromHtml(inf.getCamp7_en()));
			}
			// Linkify runs after setText because it scans the text the view holds at that moment.
			// Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses
			// into clickable spans, alongside any links already produced by Html.fromHtml.
			Linkify.addLinks(_txtV_campo1, Linkify.ALL);
			Linkify.addLinks(_txtV_campo2, Linkify.ALL);
			Linkify.addLinks(_txtV_campo3, Linkify.ALL);
			Linkify.addLinks(_txtV_campo4, Linkify.ALL);
			Linkify.addLinks(_txtV_campo5, Linkify.ALL);
			Linkify.addLinks(_txtV_campo6, Linkify.ALL);
			Linkify.addLinks(_txtV_campo7, Linkify.ALL);

			// Passem la lat i lng a la pantalla d'informació
			if (inf.getLat() == 0 && inf.getLng() == 0) {
				B10_Info._lat = 0.0;
				B10_Info._lng = 0.0;
			} else {
				B10_Info._lat = inf.getLat();
				B10_Info._lng = inf.getLng();
			}

			// A missing video link is stored as null rather than as an empty string, so readers of
			// B10_Info._video must check for null.
			if (inf.getYou() == null) {
				B10_Info._video = null;
			} else {
				B10_Info._video = inf.getYou();
			}

			// An empty weather value is stored as "". getMeteo is called directly, so the record
			// is expected to hold a non-null string here.
			if (inf.getMeteo().equals("")) {
				B10_Info._meteo = "";
			} else {
				B10_Info._meteo = inf.getMeteo();
			}

			// The Facebook, Twitter and image values are copied unchanged, including null or empty
			// strings.
			B10_Info._face = inf.getFace();
			B10_Info._twitter = inf.getTwit();
			B10_Info._img = inf.getImg();

			return inf;

		} else {
			return null;
		}

	}
}
