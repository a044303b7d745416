/*
 * Binds a list of Proyect objects to grid cells for an Activity. The constructor caches the
 * inflater, an ImageLoader, the language code read through Utilidades and two typefaces. getView
 * then reuses or inflates the fila_proyects_grid layout and fills the title and subtitle in that
 * language, plus the email and phone. It loads the picture from the remote image folder when a
 * connection exists and shows the distance cut to five characters. getCount, getItem and getItemId
 * all index straight into the list passed in, so the list's order is the grid's order.
 */
package listViews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cargarImagen.ImageLoader;

import com.priroVo.R;

import java.util.ArrayList;

import pojo.Proyect;

import utils.Utilidades;

public class AdapterVProyectGrid extends BaseAdapter {
	
	/* Declaraciones */
	private Activity act;
	/**
	 * Held by reference, not copied, so the grid shows whatever this list holds when the
	 * AdapterView next asks for rows.
	 */
	private ArrayList<Proyect> _losProyects;
	/**
	 * Taken from the Activity that builds the adapter.
	 */
	private LayoutInflater _layInf = null;
	
	/**
	 * These view fields are overwritten on every getView call, so they only point at the row most
	 * recently bound.
	 */
	ImageView _img;
	
	TextView _txt_Tit;
	TextView _txt_SubTit;
	TextView _txt_Ema;
	TextView _txt_Tel;
	TextView _txt_Dist;
	private ImageLoader _imageLoader;
	
	private Utilidades _uti;
	/**
	 * Read once in the constructor, so a change of language only shows after a new adapter is
	 * built.
	 */
	String _idioma;
	
	Typeface tF_dinBold;
	Typeface tF_dinLig;
	
	
	public AdapterVProyectGrid(Activity act, ArrayList<Proyect> losProyects) {
		
		this.act = act;
		this._losProyects = losProyects;
		
		_layInf = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		_imageLoader = new ImageLoader(act.getApplicationContext());
		
		_uti = new Utilidades();
		
		_idioma = _uti.leerIdiomaCache(act);
		
		tF_dinBold = Typeface
				.createFromAsset(act.getAssets(), "fonts/ufonts.com_din_medium.ttf");
		tF_dinLig = Typeface
				.createFromAsset(act.getAssets(), "fonts/ufonts.com_din_medium.ttf");
		
		
	}
	
	
	public int getCount() {
		/* Nos indica cuantos registros tenemos */
		return _losProyects.size();
	}

	
	public Proyect getItem(int position) {
		
		return _losProyects.get(position);
	}


	public long getItemId(int position) {
		
		// The position serves as the id, so ids change if the list is reordered.
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Recycled cells arrive in convertView; only a null one needs an inflation, and any old
		// text in a reused cell is replaced below.
		View fila = convertView;
		
		// Comprobamos si ya se habia instanciado y reasignado algun view
		if(fila == null) {
			
			/* Nos trae el fichero que tenemos en nuestra carpeta res / layout */
			fila = _layInf.inflate(R.layout.fila_proyects_grid, null);
			
		}
		
		_txt_Tit = (TextView) fila.findViewById(R.id.fila_llist_tit);
		_img = (ImageView) fila.findViewById(R.id.fila_llist_imgVi);
		_txt_SubTit = (TextView) fila.findViewById(R.id.fila_llist_subtitu);
		_txt_Ema = (TextView) fila.findViewById(R.id.fila_llist_email);
		_txt_Tel = (TextView) fila.findViewById(R.id.fila_llist_tel);
		_txt_Dist = (TextView) fila.findViewById(R.id.fila_llist_km);
		
		
		_txt_Tit.setTypeface(tF_dinBold);
		_txt_SubTit.setTypeface(tF_dinLig);
		_txt_Tel.setTypeface(tF_dinLig);
		_txt_Ema.setTypeface(tF_dinLig);
		_txt_Dist.setTypeface(tF_dinLig);
		
		
		
		// The language code chooses the title and subtitle getters: ca uses the _va fields, and
		// any code other than es, en, ca, fr, de or ru falls back to English. Email and phone are
		// set the same way in every branch.
		if(_idioma.equalsIgnoreCase("es")){
			
			_txt_Tit.setText(_losProyects.get(position).getTit_es());
			_txt_SubTit.setText(_losProyects.get(position).getSub_tit_es());
			_txt_Ema.setText(_losProyects.get(position).getEma());
			_txt_Tel.setText(_losProyects.get(position).getPho());
			
		
		}else if(_idioma.equalsIgnoreCase("en")){
			
			_txt_Tit.setText(_losProyects.get(position).getTit_en());
			_txt_SubTit.setText(_losProyects.get(position).getSub_tit_en());
			_txt_Ema.setText(_losProyects.get(position).getEma());
			_txt_Tel.setText(_losProyects.get(position).getPho());
			
		
		}else if(_idioma.equalsIgnoreCase("ca")){
			
			_txt_Tit.setText(_losProyects.get(position).getTit_va());
			_txt_SubTit.setText(_losProyects.get(position).getSub_tit_va());
			_txt_Ema.setText(_losProyects.get(position).getEma());
			_txt_Tel.setText(_losProyects.get(position).getPho());
			
		
		}else if(_idioma.equalsIgnoreCase("fr")){
			
			_txt_Tit.setText(_losProyects.get(position).getTit_fr());
			_txt_SubTit.setText(_losProyects.get(position).getSub_tit_fr());
			_txt_Ema.setText(_losProyects.get(position).getEma());
			_txt_Tel.setText(_losProyects.get(position).getPho());
			
		
		}else if(_idioma.equalsIgnoreCase("de")){
			
			_txt_Tit.setText(_losProyects.get(position).getTit_de());
			_txt_SubTit.setText(_losProyects.get(position).getSub_tit_de());
			_txt_Ema.setText(_losProyects.get(position).getEma());
			_txt_Tel.setText(_losProyects.get(position).getPho());
			
		
		}else if(_idioma.equalsIgnoreCase("ru")){
			
			_txt_Tit.setText(_losProyects.get(position).getTit_ru());
			_txt_SubTit.setText(_losProyects.get(position).getSub_tit_ru());
			_txt_Ema.setText(_losProyects.get(position).getEma());
			_txt_Tel.setText(_losProyects.get(position).getPho());
			
		
		}else {
		
			_txt_Tit.setText(_losProyects.get(position).getTit_en());
			_txt_SubTit.setText(_losProyects.get(position).getSub_tit_en());
			_txt_Ema.setText(_losProyects.get(position).getEma());
			_txt_Tel.setText(_losProyects.get(position).getPho());
		
		}
		
	
			// Connectivity is checked for each cell; when offline, the bundled default drawable
			// replaces whatever image a recycled cell still had.
			if (_uti.getConnectivityStatus(act)) {
				
				_imageLoader.DisplayImage("http://app.example/assets/images/tablet/big/"
						+ _losProyects.get(position)
								.getImg(), _img);
			} else {
				_img.setImageResource(R.drawable.imatge_per_defecte);
			}
		
		// Keeps the first five characters and appends km, so 12.34567 becomes 12.34km. Any
		// exception here, such as a null distance or one shorter than five characters like 3.2,
		// empties the text, so a recycled cell shows no stale distance.
		String km = _losProyects.get(position).getDist();
		
		try{
		
		if (!km.equals(null)) {
			_txt_Dist.setText(km.substring(0, 5) + "km");
		}
		
		}catch (Exception e) {
			_txt_Dist.setText("");
		}
	
	
	
		
		
		return fila;
	}

	
}
