/*
 * Loads a background picture into an ImageView without blocking the UI thread. doInBackground
 * downloads and decodes the image at the first URL given to execute, and onPostExecute shows it on
 * the UI thread. If anything fails (a thrown exception, running out of memory, or data
 * BitmapFactory cannot decode), the result is null. The view then gets a bundled offline picture
 * instead, with the tablet variant chosen when uti.isTablet holds.
 */
package cargarImagen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.priroVo.R;

import java.io.InputStream;
import java.net.URL;

import utils.Utilidades;

public class CargarImgFondo extends AsyncTask<String, Void, Bitmap> {
	private ImageView bmImage;
	private Activity act;
	private Utilidades uti;

	public CargarImgFondo(Activity act, ImageView bmImage) {
		this.act = act;
		this.bmImage = bmImage;
		uti = new Utilidades();
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		Bitmap imatgeEnBits = null;
		// Only the first URL is used; calling execute with no argument makes this line throw
		// outside the try.
		String laUrl = urls[0];
		try {
			InputStream in = new URL(laUrl).openStream();
			imatgeEnBits = BitmapFactory.decodeStream(in);
			in.close();
		} catch(Exception e) { // Capturem l'excepció
			Log.w("Exception", "Error con la URL.");
		} catch (OutOfMemoryError e) { 
			Log.w("OutOfMemoryError", "Error de momoria en CargarImgFondo.");
		}
		return imatgeEnBits;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null)
			bmImage.setImageBitmap(bitmap);
		else {
			try {
				Bitmap imatgeEnBits;
				if (uti.isTablet(act))
					imatgeEnBits = uti.decodeSampledBitmapFromResource(act, this.act.getResources(),R.drawable.fondo_offline_tablet);
				else
					imatgeEnBits = uti.decodeSampledBitmapFromResource(act, this.act.getResources(), R.drawable.fondo_offline);
				// Only the offline picture is set to CENTER_CROP; a downloaded one keeps whatever
				// scale type the view already has.
				bmImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
				bmImage.setImageBitmap(imatgeEnBits);
			} catch (OutOfMemoryError e) {
				System.out.println("ERROR AL CARGAR LA FOTO");
			}
		}
	}
}
