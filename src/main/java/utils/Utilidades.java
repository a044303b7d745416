package utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.priroVo.A9_Agenda;
import com.priroVo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utilidades {

	private SharedPreferences preferences;
	
	/**
	 * Método para compartir la aplicación con una imagen, si hay conexión a red
	 * @param act
	 */
	@SuppressWarnings("deprecation")
	public void compartirImg(Activity act){
		
		if(getConnectivityStatus(act.getApplicationContext())){
			
			String compartir = act.getResources().getString(R.string.txt_compartir) +"\n" +"https://play.google.com/store/apps/details?id=com.priroVo";

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_TEXT, compartir);
			shareIntent.setType("text/plain");
			
			BitmapFactory.Options options = new BitmapFactory.Options();
		    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		    Bitmap bitmap = BitmapFactory.decodeResource(act.getResources(), R.drawable.icono_compartir, options);
			
			// Every share inserts a fresh copy of the icon into the media store and sends its
			// content URI.
			String pathofBmp = 
			        MediaStore.Images.Media.insertImage(act.getContentResolver(),
			        bitmap,"", null);
			
			// Without a stored picture, only the text is shared.
			Uri uri = pathofBmp == null ? null : Uri.parse(pathofBmp);
			
			// Needed because the start may come from a non-activity context flow; harmless from an
			// activity.
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			// With a picture, the last setType wins, so the intent goes out as image/png, still
			// carrying the text extra.
			if (uri != null) shareIntent.setType("image/png");
			act.startActivity(shareIntent);
		}else{
			// Offline, nothing is shared; only the notice is shown.
			Toast.makeText(act.getApplicationContext(), act.getResources().getString(R.string.txt_avi), Toast.LENGTH_LONG).show();
		}
		
		
	}

	
	/**
	 * Método para realizar el parpadeo en los botones flotantes
	 * @param btn
	 */
	public void animacionParpadeo(ImageButton btn){
		
		Animation anim = new AlphaAnimation(1.0F, 0.0F); 
		anim.setDuration(500);
		anim.setInterpolator(new LinearInterpolator());
		// Each 500 ms fade out is played back in reverse, so one full blink lasts 1 s and repeats
		// until cleared.
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);
		btn.startAnimation(anim);
	}
	
	/**
	 * Método que retorna un bitmap, ajustando el tamañ del bitmap original al tamaño de la pantalla
	 * @param act
	 * @param res
	 * @param resId
	 * @return
	 */
	public Bitmap decodeSampledBitmapFromResource( Activity act, Resources res, int resId) {
			
	    // Primero se decodifica su aspecto (dimensiones) si inJustDecodeBounds está seteado a true
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    // This pass only fills outWidth and outHeight; no pixels are allocated and the returned
	    // bitmap is null.
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeResource(res, resId, options);

	    // Calcular inSampleSize
	    float reqWidth = getScreenWidth(act);
	    float reqHeight = getScreenHeigth(act);
	    
	    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

	    // Ahora se decodifica el mapo de bits con inSampleSize ajustado
	    options.inJustDecodeBounds = false;
	    // inJustDecodeBounds must be false here or this call also returns no bitmap; inSampleSize
	    // was set just before.
	    return BitmapFactory.decodeResource(res, resId, options);
	}
	/**
	 * Método que retorna el InSampleSize
	 * @param options
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public int calculateInSampleSize(BitmapFactory.Options options, float reqWidth, float reqHeight) {
		
	    // Raw width y height
	    final float height = options.outHeight;
	    final float width = options.outWidth;
	    int inSampleSize = 1;
	
	    // Returns 1 when the image already fits in both dimensions; the loop below also needs both
	    // halves to exceed the request, so an overshoot in only one side keeps 1.
	    if (height > reqHeight || width > reqWidth) {
	
	        // Calcula la mitad de la amplada y alçaria de la imagen
	        final float halfHeight = height / 2;
	        final float halfWidth = width / 2;
	
	        // Calcula el máximo valor de inSampleSize es una potencia de 2 que mantiene
	        // ambos a la altura solicitada y a la anchura.
	        while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
	            inSampleSize *= 2;
	        }
	    }
	    return inSampleSize;
	}
	
	/**
	 * Método que realiza el escalado de una imagen
	 * @param act
	 * @param bit
	 * @param imgV
	 */
	public void calcularDimensionBitmap(Activity act, Bitmap bit, ImageView imgV){
		
		float altura = bit.getHeight();
		float amplaria = bit.getWidth();
		
		// Tablets stretch only landscape images, whatever the device orientation; phones stretch
		// only images whose shape matches the current orientation. Square images and other cases
		// keep the existing scale type.
		if(isTablet(act)){
			if(amplaria > altura){
				imgV.setScaleType(ImageView.ScaleType.FIT_XY);
			}
		}else{
			int orientacio = act.getResources().getConfiguration().orientation;
			if(orientacio == Configuration.ORIENTATION_PORTRAIT){
				if(amplaria < altura){
					imgV.setScaleType(ImageView.ScaleType.FIT_XY);
				}
			}else{
				if(amplaria > altura){
					imgV.setScaleType(ImageView.ScaleType.FIT_XY);
				}
			}
		}

	}
	
	/**
	 * Método para obtener el ancho de la pantalla en píxeles
	 * @param act
	 * @return
	 */
	@SuppressLint("NewApi")
	public float getScreenWidth(Activity act){
		
		WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
	    final Display display = wm.getDefaultDisplay();
	    final Point point = new Point();
	    try {
	        display.getSize(point);
	    } catch (java.lang.NoSuchMethodError ignore) { // Older device
	        point.x = display.getWidth();
	    }
	    
		// The pixel count is returned as a float for the sample-size arithmetic.
		return point.x;
	}
	
	/**
	 * Método para obtener el alto de la pantalla en píxeles
	 * @param act
	 * @return
	 */
	@SuppressLint("NewApi")
	public float getScreenHeigth(Activity act){
		
		WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
	    final Display display = wm.getDefaultDisplay();
	    final Point point = new Point();
	    try {
	        display.getSize(point);
	    } catch (java.lang.NoSuchMethodError ignore) { // Older device
	    	point.y = display.getHeight();
	    }
	    
	    return point.y;
	}
	
	/**
	 * Método para comprobar si hay conexión a red
	 * @param context
	 * @return
	 */
	public boolean getConnectivityStatus(Context context) {
		
	    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    
	    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	    // True when an active network is reported and connected.
	    if (activeNetwork != null && activeNetwork.isConnected()) {
	        return true;
	    }
	    return false;
	}
	
	/**
	 * Método que retorna mi posicion actual en forma de LatLng
	 */
	public LatLng miPosicion(Context context){
		
		LatLng posicion = null;
		
		try{
			LocationManager locationManager = (LocationManager)context.getSystemService(context.LOCATION_SERVICE);
			System.out.println("1");
			Criteria criteria = new Criteria();
			System.out.println("2");
			String provider = locationManager.getBestProvider(criteria, true);
			System.out.println("3");
			Location myLocation = locationManager.getLastKnownLocation(provider);
			
			if(myLocation == null){
				System.out.println("4");
			}else{
				System.out.println("5");
			}
			
			// A null last known location throws here and is caught below, so callers must expect
			// null, as also when no provider or permission is available.
			posicion = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
		
			System.out.println("6");
		}catch(Exception ex){
			// Any failure leaves posicion as null.
			System.err.println("Pasaba por aqui");
		}

		return posicion;
	}
	/**
	 * Metod pel pas a facebook
	 * @param context
	 * @param idFace
	 * @param face
	 * @return
	 */
	public Intent goToFacebook(Context context, String idFace, String face){
		
		System.out.println("Utilidades-> goToFacebook-> idFace: "+ idFace);
		System.out.println("Utilidades-> goToFacebook-> face: "+ face);
		
		Intent launchBrowser;
		
		// A null idFace also takes this branch, since "".equals(null) is false; both branches open
		// A9_Agenda, differing only in the extra.
		if(!"".equals(idFace)){
	    	try {
		    	launchBrowser =  new Intent(context, A9_Agenda.class);
		    	launchBrowser.putExtra("link_aux", face);
		    } catch(Exception e) {
		    	launchBrowser =  new Intent(context, A9_Agenda.class);
		    	launchBrowser.putExtra("link", "facebook");
		    }
		}else{
			launchBrowser =  new Intent(context, A9_Agenda.class);
			launchBrowser.putExtra("link", "facebook");
		}
		
		return launchBrowser;
	}
	
	/**
	 * Método que retorna el intent del llamar
	 * @param phone
	 * @return
	 */
	public Intent llamar(String phone){
		
			//Creamos el Intent
			Intent _intent = new Intent (Intent.ACTION_CALL);
			//Creamos la URI y se la añadimos al Intent
			_intent.setData(Uri.parse("tel:" + phone));
			//Retornamos el Intent de la llamada
			return _intent;
	}
	
	/**
	 * Método que retorna el intent que muestra una posición en un mapa
	 * @param lat
	 * @param lng
	 * @return
	 */
	public Intent verMapa(String lat, String lng){
		return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng));
	}
	
	/**
	 * Método que retorna el intent para poder reproducir el audio
	 * @param url
	 * @return
	 */
	public Intent playAudio(String url){
		
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		// Unknown or missing extensions yield a null type, so the intent then carries only the
		// URI.
		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		
		Intent mediaIntent = new Intent(Intent.ACTION_VIEW);
		mediaIntent.setDataAndType(Uri.parse(url), mimeType);
		
		return mediaIntent;
	}
	
	/**
	 * Método para comprosar si estamos en una Tablet o Smartphone
	 * @param act
	 * @return
	 */
	public boolean isTablet(Activity act) {
		// The large and xlarge screen layouts.
		return (act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	/**
	 * Método para guardar el idioma en el caché del dispositivo
	 * @param idioma
	 */
	public void guardarIdiomaCache(Context context, String idioma){
		
		// All settings share the private "MisPreferences" file; commit writes synchronously and
		// its result is ignored.
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString( "idioma", idioma);
		editor.commit();
	}
	
	/**
	 * Método que nos recupera el idioma guardado
	 * @param context
	 * @return
	 */
	public String leerIdiomaCache(Context context){
		
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		// Returns an empty string when no language was ever saved.
		return preferences.getString( "idioma", "");
	}
	
	/**
	 * Método que nos retorna la fecha/hora actual
	 * @return
	 */
	public String getData(){
		 
		// Same pattern the leer methods use for their default.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	 	return sdf.format(new Date());
	}
	
	/**
	 * Método para guardar la data de la última modificación de las categorías
	 * @param context
	 * @param data
	 */
	public void guardarDataCat(Context context, String data){
		
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString( "dataCategoria", data);
		editor.commit();
	}
	
	/**
	 * Método para recuperar la data de la última modificación de las categorrias
	 * @param context
	 * @return
	 */
	public String leerDataCat(Context context){
		
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		String d = preferences.getString( "dataCategoria", "");
		
		if(d.equals("")){
			// An empty value means never saved; this default uses the same pattern as getData, so
			// as a string it sorts before any real timestamp.
			d = "0000-00-00 00:00:00";
		}
		return d;
		
	}
	
	/**
	 * Método para guardar la data de la última modificación de las subcategorías
	 * @param context
	 * @param dataActual
	 */
	public void guardarDataSub(Context context, int idCat ,String dataActual){
		
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// One key per category, for example idCat 12 gives "dataSub12"; the numeric suffix keeps
		// it apart from the "dataProCat" and "dataPro" keys.
		editor.putString( "dataSub" + idCat, dataActual);
		editor.commit();
	}
	
	/**
	 * Método para recuperar la data de la última modificación de las subcategorías
	 * @param context
	 * @return
	 */
	public String leerDataSub(Context context, int idCat){
		
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		String d = preferences.getString( "dataSub" + idCat, "");
		
		if(d.equals("")){
			d = "0000-00-00 00:00:00";
		}
		return d;
		
	}
	
	
	/**
	 * Método para guardar la data de la última modificación de los productos para cada categoría
	 * @param context
	 * @param dataActual
	 */
	public void guardarDataProCat(Context context, int idCat ,String dataActual){
		
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString( "dataProCat" + idCat, dataActual);
		editor.commit();
	}
	
	/**
	 * Método para recuperar la data de la última modificación de los productos para cada categoría
	 * @param context
	 * @return
	 */
	public String leerDataProCat(Context context, int idCat){
		
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		String d = preferences.getString( "dataProCat" + idCat, "");
		
		if(d.equals("")){
			d = "0000-00-00 00:00:00";
		}
		return d;
		
	}
	
	
	/**
	 * Método para guardar la data de la última modificación de los productos para cada subcategoría
	 * @param context
	 * @param dataActual
	 */
	public void guardarDataProSub(Context context, int idSub ,String dataActual){
		
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString( "dataProSub" + idSub, dataActual);
		editor.commit();
	}
	
	/**
	 * Método para recuperar la data de la última modificación de los productos para cada subcategoría
	 * @param context
	 * @return
	 */
	public String leerDataProSub(Context context, int idSub){
		
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		String d = preferences.getString( "dataProSub" + idSub, "");
		
		if(d.equals("")){
			d = "0000-00-00 00:00:00";
		}
		return d;
		
	}
	
	/**
	 * Método para guardar la data de la última modificación de los productos para cada producto
	 * @param context
	 * @param dataActual
	 */
	public void guardarDataProId(Context context, int id ,String dataActual){
		
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString( "dataPro" + id, dataActual);
		editor.commit();
	}
	
	/**
	 * Método para recuperar la data de la última modificación de cada producto
	 * @param context
	 * @return
	 */
	public String leerDataProId(Context context, int id){
		
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		String d = preferences.getString( "dataPro" + id, "");
		
		if(d.equals("")){
			d = "0000-00-00 00:00:00";
		}
		return d;
		
	}
	
	/**
	 * Método para guardar la data de la última modificación de la información
	 * @param context
	 * @param dataActual
	 */
	public void guardarDataInf(Context context, String dataActual){
		
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("dataInf", dataActual);
		editor.commit();
	}
	
	/**
	 * Método para recuperar la data de la última modificación de las información
	 * @param context
	 * @return
	 */
	public String leerDataInf(Context context){
		
		preferences = context.getSharedPreferences("MisPreferences", context.MODE_PRIVATE);
		String d = preferences.getString("dataInf", "");
		
		if(d.equals("")){
			d = "0000-00-00 00:00:00";
		}
		return d;
		
	}
}
