/*
 * Binds sub-categories to single-text rows from fila_sub_categoria, showing each title in the
 * language cached when the adapter is built. It overrides neither getCount nor getItem, so the
 * list passed to super supplies those.
 */
package listViews;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.priroVo.R;

import java.util.ArrayList;

import pojo.Sub_categoria;

import utils.Utilidades;

public class AdapterSubCategoria extends ArrayAdapter<Sub_categoria>{
	
	private 	Context 								context;
	private 	ArrayList<Sub_categoria> 	lasSubCategorias;
	private 	Utilidades 						uti;
	private  Typeface 							tF;
	private 	TextView 							txtV_SubCat;
	private 	String 								idioma;

	public AdapterSubCategoria(Context context, ArrayList<Sub_categoria> subCate) {
		super(context, R.layout.fila_sub_categoria, subCate);
		this.context = context;
		this.lasSubCategorias = subCate;
		uti = new Utilidades();
		idioma = uti.leerIdiomaCache(context);
	}

	@Override
	public View getView(int posicio, View view, ViewGroup parent) {
		View filaSub = view;
		
        // Inflates against parent without attaching, so the row's layout parameters come from the
        // layout file; recycled rows are reused as they are.
        if(filaSub == null){
        	LayoutInflater inflater = 
        			(LayoutInflater)context.getSystemService(
        					Context.LAYOUT_INFLATER_SERVICE);
     	 filaSub = inflater.inflate(R.layout.fila_sub_categoria, parent, false);
        }
        

	      // The font is loaded from assets again on every row bind.
	      tF = Typeface.createFromAsset(context.getAssets()
              , "fonts/ufonts.com_din_medium.ttf");
	      
	      txtV_SubCat = (TextView) filaSub.findViewById(R.id.fila_subCat_txtV);
	      txtV_SubCat.setTypeface(tF);
	      
	      // ca shows the va title, es, fr, de and ru show their own, and en or any other code
	      // shows the English title.
	      if (idioma.equalsIgnoreCase("en")) {
			  txtV_SubCat.setText(lasSubCategorias.get(posicio).getTit_en());
	      }else if (idioma.equalsIgnoreCase("es")) {
	    	  txtV_SubCat.setText(lasSubCategorias.get(posicio).getTit_es());
	      }else if (idioma.equalsIgnoreCase("ca")) {
	    	  txtV_SubCat.setText(lasSubCategorias.get(posicio).getTit_va());
	      }else if (idioma.equalsIgnoreCase("fr")) {
	    	  txtV_SubCat.setText(lasSubCategorias.get(posicio).getTit_fr());
	      }else if (idioma.equalsIgnoreCase("de")) {
	    	  txtV_SubCat.setText(lasSubCategorias.get(posicio).getTit_de());
	      }else if (idioma.equalsIgnoreCase("ru")) {
	    	  txtV_SubCat.setText(lasSubCategorias.get(posicio).getTit_ru());
	      }else{
	    	  txtV_SubCat.setText(lasSubCategorias.get(posicio).getTit_en());
	      }

		return filaSub;
	}
}
