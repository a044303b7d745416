/*
 * Pages through a list of Gallery images in a ViewPager. Each page is a new FIT_CENTER ImageView
 * whose photo loads from the remote image folder through CargarImgFondoGallery, which also
 * receives the progress bar shared by all pages. Each page view is its own key object, so
 * isViewFromObject is an identity check and destroyItem removes that same view.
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

import java.util.ArrayList;

import pojo.Gallery;

public class VPagerAdapter_GallVergel extends PagerAdapter {
	
	private Activity _act;
	private ArrayList<Gallery> _lasImagenes;
	private ProgressBar _proBar;
	
	public VPagerAdapter_GallVergel(Activity act, ArrayList<Gallery> lasImagenes, ProgressBar proBar) {
		
		this._act = act;
		this._lasImagenes = lasImagenes;
		this._proBar = proBar;
		
	}

	@Override
	public int getCount() {
		
		return this._lasImagenes.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		
		return view == ((View) obj);
	}
	
	@Override
	public Object instantiateItem(View collection, int position) {
		
		ImageView imgView = new ImageView(this._act);
		imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		
		
		
		
		String url = "http://app.example/assets/images/tablet/big/"
				+ _lasImagenes
				.get(position)
				.getPhoto();
		
		CargarImgFondoGallery fil = new CargarImgFondoGallery(_act, imgView, _proBar);
		// Loading runs asynchronously, so the view is added to the pager before its image arrives.
		fil.execute(url);
		
		
		((ViewPager) collection).addView(imgView, 0);

		return imgView;
		
	}

	@Override
	public void destroyItem(View view, int posicio, Object obj) {
		((ViewPager) view).removeView((View) obj);
	}
	

	@Override
	public Parcelable saveState() {

		// Returning null means the pager keeps no state of its own when it is recreated.
		return null;
	}



}
