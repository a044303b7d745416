/*
 * Does the same background load as CargarImgFondo, but with a progress bar. onPreExecute shows an
 * indeterminate bar on the UI thread, doInBackground downloads and decodes the image at the first
 * URL, and onPostExecute hides the bar before showing the result. A downloaded bitmap is first
 * passed to uti.calcularDimensionBitmap together with the activity and the view. A null result,
 * caused by an exception, lack of memory or undecodable data, falls back to the bundled offline
 * picture, which is the tablet one when uti.isTablet holds.
 */
package cargarImagen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.priroVo.R;

import java.io.InputStream;
import java.net.URL;

import utils.Utilidades;

public class CargarImgFondoGallery extends AsyncTask<String, Void, Bitmap> {
    private ImageView bmImage;
    private Activity act;
    private Utilidades uti;
    private ProgressBar _proBar;

    public CargarImgFondoGallery(Activity act, ImageView bmImage,
	    ProgressBar proBar) {
	this.act = act;
	this.bmImage = bmImage;
	this._proBar = proBar;
	uti = new Utilidades();
    }

    @Override
    protected void onPreExecute() {
	super.onPreExecute();
	_proBar.setVisibility(ProgressBar.VISIBLE);
	_proBar.setIndeterminate(true);
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
	Bitmap imatgeEnBits = null;
	String laUrl = urls[0];
	try {
	    // The inner try catches OutOfMemoryError, which is an Error and not an Exception, so the
	    // outer catch alone would not stop it.
	    try {
		InputStream in = new URL(laUrl).openStream();
		imatgeEnBits = BitmapFactory.decodeStream(in);
		in.close();

	    } catch (OutOfMemoryError e) {
		System.out.println("ERROR AL CARGAR LA FOTO EN BITS");
	    }
	} catch (Exception e) { // Capturem l'excepció
	    Log.w("Error CargarImgFondo", "Error con la URL.");
	}
	return imatgeEnBits;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {

	// The bar is hidden and made determinate again whether or not the download succeeded.
	_proBar.setVisibility(ProgressBar.GONE);
	_proBar.setIndeterminate(false);
	if (bitmap != null) {
	    uti.calcularDimensionBitmap(act, bitmap, bmImage);
	    bmImage.setImageBitmap(bitmap);
	} else {

	    try {
		Bitmap imatgeEnBits;
		if (uti.isTablet(act))
		    imatgeEnBits = uti.decodeSampledBitmapFromResource(
			    act, this.act.getResources(),
			    R.drawable.fondo_offline_tablet);
		else
		    imatgeEnBits = uti.decodeSampledBitmapFromResource(act,
			    this.act.getResources(), R.drawable.fondo_offline);
		bmImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		bmImage.setImageBitmap(imatgeEnBits);
	    } catch (OutOfMemoryError e) {
		System.out.println("ERROR AL CARGAR LA FOTO");
	    }
	}
    }
}
