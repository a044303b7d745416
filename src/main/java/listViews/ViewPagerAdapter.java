/*
 * Feeds a ViewPager with a project's gallery photos, preceded by a page for the project itself.
 * The constructor loads the project through DAO_Proyect and inserts an entry built from it and its
 * image at index 0. Each page is then an ImageView loaded asynchronously with
 * CargarImgFondoGallery and keyed by the view itself.
 */
package listViews;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cargarImagen.CargarImgFondoGallery;

import dao.DAO_Proyect;

import java.util.ArrayList;

import pojo.Proyect;
import pojo.Proyect_gallery;

public class ViewPagerAdapter extends PagerAdapter {
	
	private Activity _act;
	private ArrayList<Proyect_gallery> _losProyectosGall;
	private DAO_Proyect _daoPro;
	private ProgressBar _proBar;
	
	public ViewPagerAdapter(Activity act, ArrayList<Proyect_gallery> losProyectosGall, ProgressBar proBar, String idPro) {
		
		this._act = act;
		this._losProyectosGall = losProyectosGall;
		
		// añadimos el proyect principal como primera foto del viewPager
		_daoPro = new DAO_Proyect(_act);
		Proyect p = _daoPro.getProyect(idPro);
		Proyect_gallery p_g = new Proyect_gallery(0, p, p.getImg(), 0, "", "", "", "", "", "");
		// Inserts into the caller's list rather than a copy. Three gallery photos therefore give a
		// count of four, and building a second adapter on the same list adds another leading
		// entry.
		_losProyectosGall.add(0, p_g);
		
		
		this._proBar = proBar;
		
		
	}

	@Override
	public int getCount() {
		
		return this._losProyectosGall.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		
		return view == ((View) obj);
	}
	
	@Override
	public Object instantiateItem(View collection, int position) {

		ImageView imgView = new ImageView(this._act);
		
		String url = "http://app.example/assets/images/tablet/big/"
				+ _losProyectosGall
				.get(position)
				.getPhoto();
		
		CargarImgFondoGallery fil = new CargarImgFondoGallery(_act, imgView, _proBar);
		fil.execute(url);
		
		
		((ViewPager) collection).addView(imgView, 0);

		return imgView;
		
	}
	

	@Override
	public void destroyItem(View view, int position, Object obj) {
		((ViewPager) view).removeView((View) obj);
	}
	

	@Override
	public Parcelable saveState() {

		return null;
	}
	

	
	

}
