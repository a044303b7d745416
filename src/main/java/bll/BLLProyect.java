/*
 * Loads a project record through DAO_Proyect and copies its fields into static fields of
 * A5_Imatges, which serve as the state shared with that screen. getProyect picks the title,
 * subtitle and text for the cached language, falling back to English, copies contact and media
 * data, and clears the loca, vide, tele and audi flags when location, video, phone or audio is
 * missing. It then calls mostrarBotones, which shows or hides the action buttons from those flags,
 * spaces them evenly on phones, and resets the flags and the hidden-button count. On tablets it
 * also calls mostrarInfoProyecteTablet, which fills the info panel from the same static fields.
 */
package bll;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priroVo.A5_Imatges;
import com.priroVo.A9_Agenda;
import com.priroVo.R;

import dao.DAO_Proyect;

import pojo.Proyect;

import utils.Utilidades;

public class BLLProyect {
	
	/**
	 * Last project returned by the DAO; overwritten on each getProyect call and null when the id
	 * was not found.
	 */
	private Proyect pro;
	private Activity act;
	private DAO_Proyect daoProyect;
	private Utilidades uti;
	/**
	 * Language code re-read from the cache on every getProyect call and compared
	 * case-insensitively.
	 */
	private String idioma;

	public BLLProyect(Activity act) {
		// The activity is both the DAO's context and the place every view is looked up, so it must
		// host the dia_inf panel views when mostrarInfoProyecteTablet runs.
		this.act = act;
		daoProyect = new DAO_Proyect(act);
		uti = new Utilidades();
	}

	/*------------------------- GET PROYECTE ------------------------------------------------------------------------------*/
	public Proyect getProyect(String id) {
		// Returns null without touching A5_Imatges when the DAO finds nothing; otherwise the
		// title, subtitle, text and contact fields are overwritten before the project is returned.
		pro = daoProyect.getProyect(id);
		idioma = uti.leerIdiomaCache(act);
		if (pro != null) {
			// Codes ca maps to the _va getters; any code other than es, en, ca, fr, de or ru falls
			// to the final branch and gets the English strings, e.g. "it" shows the en title.
			if (idioma.equalsIgnoreCase("es")) {
				A5_Imatges._tit = pro.getTit_es();
				A5_Imatges._subTit = pro.getSub_tit_es();
				A5_Imatges._text = pro.getText_es();
			} else if (idioma.equalsIgnoreCase("en")) {
				A5_Imatges._tit = pro.getTit_en();
				A5_Imatges._subTit = pro.getSub_tit_en();
				A5_Imatges._text = pro.getText_en();
			} else if (idioma.equalsIgnoreCase("ca")) {
				A5_Imatges._tit = pro.getTit_va();
				A5_Imatges._subTit = pro.getSub_tit_va();
				A5_Imatges._text = pro.getText_va();
			} else if (idioma.equalsIgnoreCase("fr")) {
				A5_Imatges._tit = pro.getTit_fr();
				A5_Imatges._subTit = pro.getSub_tit_fr();
				A5_Imatges._text = pro.getText_fr();
			} else if (idioma.equalsIgnoreCase("de")) {
				A5_Imatges._tit = pro.getTit_de();
				A5_Imatges._subTit = pro.getSub_tit_de();
				A5_Imatges._text = pro.getText_de();
			} else if (idioma.equalsIgnoreCase("ru")) {
				A5_Imatges._tit = pro.getTit_ru();
				A5_Imatges._subTit = pro.getSub_tit_ru();
				A5_Imatges._text = pro.getText_ru();
			} else {
				A5_Imatges._tit = pro.getTit_en();
				A5_Imatges._subTit = pro.getSub_tit_en();
				A5_Imatges._text = pro.getText_en();
			}
			
			A5_Imatges._adre = pro.getAdr();
			A5_Imatges._mail = pro.getEma();
			A5_Imatges._mail2 = pro.getEma2();

			A5_Imatges._web = pro.getWeb();
			A5_Imatges._visi = pro.getVisits();
			A5_Imatges._idFace = pro.getIdFace();
			A5_Imatges._face = pro.getFace();
			A5_Imatges._twitter = pro.getTwit();
			
			// Location counts as absent when either coordinate is null or both are empty strings;
			// if only one is empty, both values are still copied.
			if (pro.getLat() != null && pro.getLng() != null){
				if (pro.getLat().equalsIgnoreCase("") && pro.getLng().equalsIgnoreCase("")) {
					A5_Imatges.loca = false;
				} else {
					A5_Imatges._lat = pro.getLat();
					A5_Imatges._lng = pro.getLng();
				}
			}else{
				A5_Imatges.loca = false;
			}
			// These checks only ever set a flag to false; mostrarBotones sets them back to true
			// after reading them, so the flags it reads reflect only this project.
			if (pro.getVid() != null && !pro.getVid().equalsIgnoreCase("")) {
				A5_Imatges._video = pro.getVid();
			} else {
				A5_Imatges.vide = false;
			}
			if (pro.getPho() != null && !pro.getPho().equals("")) {
				A5_Imatges._phone = pro.getPho();
			} else {
				// Phone is the only value also nulled here, so mostrarInfoProyecteTablet hides the
				// phone row instead of showing the previous project's number.
				A5_Imatges._phone = null;
				A5_Imatges.tele = false;
			}
			if (pro.getAud() != null && !pro.getAud().equalsIgnoreCase("")) {
				A5_Imatges._audio = pro.getAud();
			} else {
				A5_Imatges.audi = false;
			}
			// Must run after the flags above are set and before the next getProyect, because
			// mostrarBotones both reads and resets them.
			mostrarBotones();

			// Tablets fill the info panel right away; phones only build the buttons here.
			if (uti.isTablet(this.act)) {
				mostrarInfoProyecteTablet();
			}
			return pro;
		} else {
			return null;
		}
	}

	/**
	 * Fills the tablet info panel from the static A5_Imatges fields set by getProyect. Empty or
	 * null values hide their view. A phone's A5_Imatges calls it when its info panel first opens.
	 */
	public void mostrarInfoProyecteTablet() {
		// Recuperem TextViews
		TextView vTit = (TextView) this.act.findViewById(R.id.dia_inf_txtV_tit);
		TextView vText = (TextView) this.act.findViewById(R.id.dia_inf_txtV_text);
		TextView vAdr = (TextView) this.act.findViewById(R.id.dia_inf_txtV_ades);
		TextView vTel = (TextView) this.act.findViewById(R.id.dia_inf_txtV_tel);
		TextView vEma = (TextView) this.act.findViewById(R.id.dia_inf_txtV_ema);
		TextView vEma2 = (TextView) this.act.findViewById(R.id.dia_inf_txtV_ema2);
		TextView vWev = (TextView) this.act.findViewById(R.id.dia_inf_txtV_web);
		TextView vVis = (TextView) this.act.findViewById(R.id.dia_inf_txtV_numVis);
		ImageButton vFace = (ImageButton) this.act.findViewById(R.id.dia_inf_imgBtn_face);
		ImageButton vTwit = (ImageButton) this.act.findViewById(R.id.dia_inf_imgBtn_twit);

		A5_Imatges.tF_dinBold = Typeface.createFromAsset(this.act.getAssets(),"fonts/ufonts.com_din_medium.ttf");
		
		// TITOL
		vTit.setText(A5_Imatges._tit);
		vTit.setTypeface(A5_Imatges.tF_dinBold);
		// TEXT
		if (A5_Imatges._text == null) {
			vText.setVisibility(View.GONE);
		} else if (A5_Imatges._text.equals("")) {
			vText.setVisibility(View.GONE);
		} else {
			// The text is parsed as HTML, and LinkMovementMethod makes the links inside it respond
			// to taps.
			vText.setText(Html.fromHtml(A5_Imatges._text));
			A5_Imatges.tF_dinLig = Typeface.createFromAsset(this.act.getAssets(), "fonts/ufonts.com_din_medium.ttf");
			vText.setTypeface(A5_Imatges.tF_dinLig);
			vText.setMovementMethod(LinkMovementMethod.getInstance());
		}
		// ADREÇA
		if (A5_Imatges._adre == null) {
			vAdr.setVisibility(View.GONE);
		} else if (A5_Imatges._adre.equals("")) {
			vAdr.setVisibility(View.GONE);
		} else {
			vAdr.setText(A5_Imatges._adre);
			vAdr.setTypeface(A5_Imatges.tF_dinLig);
		}
		// TELEFON
		if (A5_Imatges._phone == null) {
			vTel.setVisibility(View.GONE);
		} else if (A5_Imatges._phone.equals("")) {
			vTel.setVisibility(View.GONE);
		} else {
			// The number is appended to whatever text the view already holds, e.g. "Tel: " plus
			// 961234567 gives "Tel: 961234567".
			String tel = vTel.getText().toString();
			vTel.setText(tel + A5_Imatges._phone);
			vTel.setTypeface(A5_Imatges.tF_dinLig);
		}
		// EMAIL 1
		if (A5_Imatges._mail == null) {
			vEma.setVisibility(View.GONE);
		} else if (A5_Imatges._mail.equals("")) {
			vEma.setVisibility(View.GONE);
		} else {
			vEma.setText(A5_Imatges._mail);
			vEma.setTypeface(A5_Imatges.tF_dinLig);
		}
		// EMAIL 2
		if (A5_Imatges._mail2 == null) {
			vEma2.setVisibility(View.GONE);
		} else if (A5_Imatges._mail2.equals("")) {
			vEma2.setVisibility(View.GONE);
		} else {
			vEma2.setText(A5_Imatges._mail2);
			vEma2.setTypeface(A5_Imatges.tF_dinLig);
		}
		// WEB
		if (A5_Imatges._web == null) {
			// Amaguem el text i la fila que utilitza
			vWev.setVisibility(View.GONE);
			// Without a web address, the whole dia_inf_linLayLin2 row is collapsed to zero height,
			// not just its text view.
			View layLay1 = this.act.findViewById(R.id.dia_inf_linLayLin2);
			((LinearLayout) layLay1).getLayoutParams().height = 0;
		} else if (A5_Imatges._web.equals("")) {
			vWev.setVisibility(View.GONE);
			View layLay1 = this.act.findViewById(R.id.dia_inf_linLayLin2);
			((LinearLayout) layLay1).getLayoutParams().height = 0;
		} else {
			vWev.setText(A5_Imatges._web);
			vWev.setTypeface(A5_Imatges.tF_dinLig);
		}
		// VISITS
		vVis.setText("" + A5_Imatges._visi);
		vVis.setTypeface(A5_Imatges.tF_dinLig);

		// Linkify scans the text already set, so these calls must follow the setText calls above;
		// each view gets only its own kind of link, while the title gets every kind.
		Linkify.addLinks(vTit, Linkify.ALL);
		Linkify.addLinks(vAdr, Linkify.MAP_ADDRESSES);
		Linkify.addLinks(vTel, Linkify.PHONE_NUMBERS);
		Linkify.addLinks(vEma, Linkify.EMAIL_ADDRESSES);
		Linkify.addLinks(vEma2, Linkify.EMAIL_ADDRESSES);
		Linkify.addLinks(vWev, Linkify.WEB_URLS);

		/*------------------------------ FACEBOOK + TWITTER TABLET -------------------------------------------------------*/
		if (A5_Imatges._idFace != null && A5_Imatges._twitter != null) {
			// && binds tighter than ||, so this reads as (Facebook id is neither "0" nor empty) or
			// Twitter is non-empty; if neither holds, both buttons stay visible but are made
			// unclickable.
			if (!A5_Imatges._idFace.equals("0") && !A5_Imatges._idFace.equals("") || !A5_Imatges._twitter.equals("")) {
				if (!A5_Imatges._idFace.equals("0") && !A5_Imatges._idFace.equals("")) {
					vFace.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The listener reads A5_Imatges._idFace and _face when clicked, not
							// when set, so it opens whichever project was loaded last; without
							// connectivity it only shows the txt_avi toast.
							if(uti.getConnectivityStatus(act.getApplicationContext())){
								Intent _intent = uti.goToFacebook(act.getApplicationContext(), A5_Imatges._idFace, A5_Imatges._face);
								act.startActivity(_intent);
							}else{
								Toast.makeText(act.getApplicationContext(), act.getResources().getString(R.string.txt_avi), Toast.LENGTH_LONG).show();
							}
						}
					});
				} else {
					vFace.setVisibility(View.GONE);
				}
				if (A5_Imatges._twitter.equals("")) {
					vTwit.setVisibility(View.GONE);
				} else {
					vTwit.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if(uti.getConnectivityStatus(act.getApplicationContext())){
								// The Twitter link opens inside A9_Agenda, passed as the "link"
								// extra.
								Intent _intent = new Intent(act.getApplicationContext(), A9_Agenda.class);
								_intent.putExtra("link", A5_Imatges._twitter);
								act.startActivity(_intent);
							}else {
								Toast.makeText(act.getApplicationContext(), act.getResources().getString(R.string.txt_avi), Toast.LENGTH_LONG).show();
							}
						}
					});
				}
			} else {
				vFace.setClickable(false);
				vTwit.setClickable(false);
			}
		} else {
			// Sense dades de xarxes socials: desactivem els botons
			vFace.setClickable(false);
			vTwit.setClickable(false);
		}

	}

	// *******************************************************************//
	// * MÈTODE QUE MOSTRA ELS BOTONS EN CONCRET *// ****************************************************************//
	public void mostrarBotones() {

		// TABLET
		if (uti.isTablet(this.act)) {
			// Comments and info are always shown; each of the four optional buttons is hidden when
			// its flag is false and adds one to botonsNull, which tablets count but never use for
			// spacing.
			A5_Imatges._btnCom.setVisibility(View.VISIBLE);
			A5_Imatges._btnInf.setVisibility(View.VISIBLE);
			// Comprovem si es visibles o no
			if (!A5_Imatges.loca) {
				A5_Imatges._btnLoc.setVisibility(View.GONE);
				A5_Imatges.botonsNull += 1;
			} else {
				A5_Imatges._btnLoc.setVisibility(View.VISIBLE);
			}
			if (!A5_Imatges.vide) {
				A5_Imatges._btnVid.setVisibility(View.GONE);
				A5_Imatges.botonsNull += 1;
			} else {
				A5_Imatges._btnVid.setVisibility(View.VISIBLE);
			}
			if (!A5_Imatges.tele) {
				A5_Imatges._btnTel.setVisibility(View.GONE);
				A5_Imatges.botonsNull += 1;
			} else {
				A5_Imatges._btnTel.setVisibility(View.VISIBLE);
			}
			if (!A5_Imatges.audi) {
				A5_Imatges._btnAud.setVisibility(View.GONE);
				A5_Imatges.botonsNull += 1;
			} else {
				A5_Imatges._btnAud.setVisibility(View.VISIBLE);
			}

		} else {

			// MOVIL
			A5_Imatges._btnCom.setVisibility(View.VISIBLE);
			// Same visibility rules as on tablets, but here botonsNull feeds the spacing below.
			A5_Imatges._btnInf.setVisibility(View.VISIBLE);

			if (!A5_Imatges.loca) {
				A5_Imatges._btnLoc.setVisibility(View.GONE);
				A5_Imatges.botonsNull += 1;
			} else {
				A5_Imatges._btnLoc.setVisibility(View.VISIBLE);
			}
			if (!A5_Imatges.vide) {
				A5_Imatges._btnVid.setVisibility(View.GONE);
				A5_Imatges.botonsNull += 1;
			} else {
				A5_Imatges._btnVid.setVisibility(View.VISIBLE);
			}
			if (!A5_Imatges.tele) {
				A5_Imatges._btnTel.setVisibility(View.GONE);
				A5_Imatges.botonsNull += 1;
			} else {
				A5_Imatges._btnTel.setVisibility(View.VISIBLE);
			}
			if (!A5_Imatges.audi) {
				A5_Imatges._btnAud.setVisibility(View.GONE);
				A5_Imatges.botonsNull += 1;
			} else {
				A5_Imatges._btnAud.setVisibility(View.VISIBLE);
			}
			// Phones spread the visible buttons evenly: the space left after their 45dp widths is
			// split into one more gap than there are buttons, and each visible button takes one
			// gap as its left margin.
			float amplariaMovil = uti.getScreenWidth(act);

			float amplariaFoto = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, this.act.getResources().getDisplayMetrics());
			// Six buttons exist in total, so botonsNull of 2 leaves 4 visible.
			int totalBotnVisibles = 6 - A5_Imatges.botonsNull;
			float totalamplFot = amplariaFoto * totalBotnVisibles;
			float margeTotal = amplariaMovil - totalamplFot;
			// E.g. a width of 720 at density 2 makes 45dp equal 90 px; six visible buttons take
			// 540, leaving 180, and 180 divided by 7 gives 25.71, truncated to 25 by the int casts
			// below.
			float margeIndividual = margeTotal / (totalBotnVisibles + 1);

			LinearLayout.LayoutParams loc = (LinearLayout.LayoutParams) A5_Imatges._btnLoc.getLayoutParams();
			LinearLayout.LayoutParams vid = (LinearLayout.LayoutParams) A5_Imatges._btnVid.getLayoutParams();
			LinearLayout.LayoutParams tel = (LinearLayout.LayoutParams) A5_Imatges._btnTel.getLayoutParams();
			LinearLayout.LayoutParams com1 = (LinearLayout.LayoutParams) A5_Imatges._btnCom.getLayoutParams();
			LinearLayout.LayoutParams aud = (LinearLayout.LayoutParams) A5_Imatges._btnAud.getLayoutParams();
			LinearLayout.LayoutParams inf = (LinearLayout.LayoutParams) A5_Imatges._btnInf.getLayoutParams();

			// Hidden buttons keep their old margins; GONE views take no space in a LinearLayout,
			// so those margins have no effect.
			if (A5_Imatges.loca) {
				loc.setMargins((int) margeIndividual, 0, 0, 0);
			}
			if (A5_Imatges.vide) {
				vid.setMargins((int) margeIndividual, 0, 0, 0);
			}
			if (A5_Imatges.tele) {
				tel.setMargins((int) margeIndividual, 0, 0, 0);
			}
			if (A5_Imatges.audi) {
				aud.setMargins((int) margeIndividual, 0, 0, 0);
			}

			// Comments and info are always visible, so they always get the margin.
			com1.setMargins((int) margeIndividual, 0, 0, 0);
			inf.setMargins((int) margeIndividual, 0, 0, 0);
		}

		// Resetejem les variables
		A5_Imatges.botonsNull = 0;
		A5_Imatges.loca = true;
		A5_Imatges.vide = true;
		A5_Imatges.tele = true;
		A5_Imatges.audi = true;
	}
}
