/*
 * Binds a list of categories to rows built from fila_categoria, each showing a title in the cached
 * app language and a thumbnail. The language code is read once in the constructor, so a language
 * change needs a new adapter. Row widgets and the typeface are instance fields that every getView
 * call overwrites.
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

import pojo.Categoria;

import utils.Utilidades;

public class AdapterCategoria extends ArrayAdapter<Categoria>{
	private  Activity activity;
	private  ArrayList<Categoria> lasCategorias;
	/**
	 * Static, so all instances share one inflater and each constructor replaces it.
	 */
	private  static LayoutInflater inflater=null;
	private  ImageLoader imageLoader;
	private  Utilidades uti;
	Typeface tF;
	TextView text;
	ImageView image;
	String idioma;

	public AdapterCategoria(
			Activity act, ArrayList<Categoria> lasCatego) {
		super(act, R.layout.fila_categoria, lasCatego);
		this.activity=act;
		this.lasCategorias= lasCatego;
		inflater=(LayoutInflater)activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity.getApplicationContext());
		uti = new Utilidades();
		idioma = uti.leerIdiomaCache(activity);
	}

	@Override
	public int getCount() {
		return lasCategorias.size();
	}

	@Override
	public Categoria getItem(int position) {
		return lasCategorias.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
	   View fila = convertView;
		// A recycled row is reused when the list passes one; a new row is inflated only when it is
		// null.
		if(fila == null){
			 fila = inflater.inflate(R.layout.fila_categoria, null);
		}
			 
		  text = (TextView) fila.findViewById(R.id.cate_txtV);
	      image = (ImageView) fila.findViewById(R.id.cate_imgV);
	      
	      tF = Typeface.createFromAsset(
					activity.getAssets(), "fonts/ufonts.com_din_medium.ttf");
	      text.setTypeface(tF);
	      
	      // es, en, fr, de and ru use their own titles, ca uses the va title, and any other code
	      // falls back to English.
	      if (idioma.equalsIgnoreCase("es")) {
	    	  text.setText(lasCategorias.get(position).getTit_es());
	      }else if (idioma.equalsIgnoreCase("en")) {
	    	  text.setText(lasCategorias.get(position).getTit_en());
	      }else if (idioma.equalsIgnoreCase("ca")) {
	    	  text.setText(lasCategorias.get(position).getTit_va());
	      }else if (idioma.equalsIgnoreCase("fr")) {
	    	  text.setText(lasCategorias.get(position).getTit_fr());
	      }else if (idioma.equalsIgnoreCase("de")) {
	    	  text.setText(lasCategorias.get(position).getTit_de());
	      }else if (idioma.equalsIgnoreCase("ru")) {
	    	  text.setText(lasCategorias.get(position).getTit_ru());
	      }else{
	    	  text.setText(lasCategorias.get(position).getTit_en());
	      }
	      
	      // With a connection, the ImageLoader fetches the thumbnail named by getImg under a fixed
	      // remote path. Offline, the row shows a bundled default image.
	      if(uti.getConnectivityStatus(activity))
		  {
	    	  imageLoader.DisplayImage("http://app.example/assets/images/tablet/thumb/"
			    		+lasCategorias.get(position).getImg(), image);
	      } else {
	    	  image.setImageResource(R.drawable.imatge_per_defecte);
	      }
	  
	      return fila;
	}
}
