/*
 * Binds a list of Proyect items to rows built from fila_llistat, showing a title, subtitle, email,
 * phone, thumbnail and distance. The cached language and two typefaces are read once in the
 * constructor and reused for every row. Title and subtitle follow the language, while email and
 * phone are set the same way in each branch. Row widgets are instance fields that each getView
 * call rebinds.
 */
package listViews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cargarImagen.ImageLoader;

import com.priroVo.R;

import java.util.ArrayList;

import pojo.Proyect;

import utils.Utilidades;

public class AdapterProyect extends ArrayAdapter<Proyect> {

	private  Activity _act;
	private  ArrayList<Proyect> _losProyects;
	/**
	 * Static and shared by all instances; each constructor replaces it.
	 */
	private  static LayoutInflater _inf=null;
	private  ImageLoader _imageLoader;
	private  Utilidades _uti;
	TextView _txt_Tit, _txt_SubTit, _txt_Ema, _txt_Tel, _txt_Dist;
	String _idioma;
	ImageView _img;
	Typeface tF_dinBold;
	Typeface tF_dinLig;
	
	public AdapterProyect(
			Activity act, ArrayList<Proyect> losProyects) {
		super(act, R.layout.fila_categoria, losProyects);
		this._act=act;
		this._losProyects= losProyects;
		_inf=(LayoutInflater)_act
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_imageLoader = new ImageLoader(_act.getApplicationContext());
		_uti = new Utilidades();
		_idioma = _uti.leerIdiomaCache(_act);
		
		// Both typefaces are created once here from the same font asset and shared by every row.
		tF_dinBold = Typeface.createFromAsset(_act.getAssets(), 
							"fonts/ufonts.com_din_medium.ttf");
		tF_dinLig = Typeface.createFromAsset(_act.getAssets(), 
				"fonts/ufonts.com_din_medium.ttf");
	}

	@Override
	public int getCount() {
		return _losProyects.size();
	}

	@Override
	public Proyect getItem(int position) {
		return _losProyects.get(position);
	}

	/**
	 * Ids are the positions themselves, so an item's id changes when it moves in the list.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View fila = convertView;
		// fila_llistat is inflated only when no recycled row is given; a recycled row keeps the
		// layout it was first inflated with.
		if(convertView == null){
			fila = _inf.inflate(R.layout.fila_llistat, null);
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
		     
		    //LANGUAGES
		      if (_idioma.equalsIgnoreCase("es")) {
		    	  // Each branch sets the title and subtitle from that language's fields. As in the
		    	  // other adapters, ca maps to the va fields and any unlisted code to English.
		    	  _txt_Tit.setText(_losProyects.get(position).getTit_es());
		    	  _txt_SubTit.setText(_losProyects.get(position).getSub_tit_es());
		    	  _txt_Ema.setText(_losProyects.get(position).getEma());
		    	  _txt_Tel.setText(_losProyects.get(position).getPho());
			    }else if (_idioma.equalsIgnoreCase("en")) {
			    	 _txt_Tit.setText(_losProyects.get(position).getTit_en());
			    	 _txt_SubTit.setText(_losProyects.get(position).getSub_tit_en());
			    	 _txt_Ema.setText(_losProyects.get(position).getEma());
			    	 _txt_Tel.setText(_losProyects.get(position).getPho());
			    }else if (_idioma.equalsIgnoreCase("ca")) {
			    	  _txt_Tit.setText(_losProyects.get(position).getTit_va());
			    	  _txt_SubTit.setText(_losProyects.get(position).getSub_tit_va());
			    	  _txt_Ema.setText(_losProyects.get(position).getEma());
			    	  _txt_Tel.setText(_losProyects.get(position).getPho());
			    }else if (_idioma.equalsIgnoreCase("fr")) {
			    	  _txt_Tit.setText(_losProyects.get(position).getTit_fr());
			    	  _txt_SubTit.setText(_losProyects.get(position).getSub_tit_fr());
			    	  _txt_Ema.setText(_losProyects.get(position).getEma());
			    	  _txt_Tel.setText(_losProyects.get(position).getPho());
			    }else if (_idioma.equalsIgnoreCase("de")) {
			    	  _txt_Tit.setText(_losProyects.get(position).getTit_de());
			    	  _txt_SubTit.setText(_losProyects.get(position).getSub_tit_de());
			    	  _txt_Ema.setText(_losProyects.get(position).getEma());
			    	  _txt_Tel.setText(_losProyects.get(position).getPho());
			    }else if (_idioma.equalsIgnoreCase("ru")) {
			    	  _txt_Tit.setText(_losProyects.get(position).getTit_ru());
			    	  _txt_SubTit.setText(_losProyects.get(position).getSub_tit_ru());
			    	  _txt_Ema.setText(_losProyects.get(position).getEma());
			    	  _txt_Tel.setText(_losProyects.get(position).getPho());
			    }else{
			    	  _txt_Tit.setText(_losProyects.get(position).getTit_en());
			    	  _txt_SubTit.setText(_losProyects.get(position).getSub_tit_en());
			    	  _txt_Ema.setText(_losProyects.get(position).getEma());
			    	  _txt_Tel.setText(_losProyects.get(position).getPho());
			    }
		     //IMG
		    if (_uti.getConnectivityStatus(_act)) {
		    	// Online, the thumbnail named by getImg is loaded from a fixed remote path.
		    	// Offline, the bundled default image is shown.
		    	_imageLoader.DisplayImage("http://app.example/assets/images/tablet/thumb/"
			    		+_losProyects.get(position).getImg(), _img);
	      } else {
	    	  _img.setImageResource(R.drawable.imatge_per_defecte);
	      }
	      //DISTANCE
	      String km = _losProyects.get(position).getDist();
	      // The distance is cut to its first five characters plus km, so "1.23456" shows as
	      // "1.234km". A null value, or one shorter than five characters, throws, and the catch
	      // leaves the field empty, which also clears text left over from a recycled row.
	      try {
	    	  if (!km.equals(null)) {
				_txt_Dist.setText(km.substring(0, 5)+"km");
			}
	      } catch (Exception e) {
			_txt_Dist.setText("");
	      }
	      return fila;
	}
}
