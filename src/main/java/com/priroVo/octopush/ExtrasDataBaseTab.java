package com.priroVo.octopush;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedex.octopush.DDBB.Assistant;
import com.zenbedex.octopush.DDBB.DBStructure;
import com.priroVo.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * <b>ESP:</b></br>
 * En esta clase se recogen todas las notificaciones push recibidas en dicho dispositivo
 * que se han ido almacenado en nuestra base de datos mediante el correspondiente
 * IntentService. Estos mensajes llegan de manera que mediante la clase DBStructure
 * se dividen en variables que siguen la misma estructura que la base de datos para
 * que sean mas fáciles de utilizar a la hora de colocar en el TextView.<br/>
 * A la hora de Crear la vista lo primero que hacemos es crear una llamada
 * para obtener todos los datos almacenados en nuestra base de datos.
 * Despues con esos datos, los cargamos en un layout, y dicho layout a su vez lo vamos
 * rellenando con los diferentes acordeones correspondientes a cada una de las notificaciones
 * almacenadas en dicha base de datos.
 * Con esto nos aseguramos de que por cada vez que ejecutemos esta clase la base de datos
 * se comprobara y se cargaran los acordeones correspodientes de manera dinamica.<br/>
 * En cada uno de los acordeones rellenamos el titulo, el mensaje, la imagen y la manera
 * de reaccionar al evento tctil para expandir la imagen.<br/>
 * Encada uno de estos acordeones tambien lo que hacemos es igualar el layout acordeon del
 * layout del conjunto de acordeones, para que cada vez que creemos uno nuevo al pulsar
 * sobre el original pues desaparezca el nuevo y no puedan estar dos acordeones a la vez.
 * De esto es el encargado el OnClicklistener() de cada uno de estos acordeones.<br/>
 * Tambien comprobamos si el mensaje que se ha recibido lleva un link o no y si lo contiene
 * establecemos que el link cada vez que se pulse pues lleve a la web y eso lo consiguen
 * con el metodo setMovementMethod(LinkMovementMethod.getInstance());<br/>
 * Para cada uno de los acordeones que vamos creando tambien establecemos unos margenes
 * que variaran segun la altura de la imagen para que no tape el texto.
 * Estos margenes como digo contemplan el tamaño de la imagen que hay anexada con lo que
 * compreobando el tamaño de dicha imagen procedreos de una manera u otra u otra.
 *
 * </br></br>
 * <b>ENG:</b></br>
 * In this class are collected all the push notifications received in said device
 * that have been stored in our database through the corresponding
 * IntentService. These messages come in a way that by class DBStructure
 * they are divided into variables that follow the same structure as the database
 * to make them easier to use when placing in the TextView. <br />
 * When creating the view, the first thing we do is create a call
 * to obtain all the data stored in our database.
 * Then with that data, we load them into a layout, and said layout we will
 * filling the different accordions corresponding to each of the notifications
 * Stored in said database.
 * With this we make sure that the database will be executed every time we execute this class
 * It will be checked and the corresponding dynamic accordions will be loaded. <br/>
 * In each of the accordions we fill in the title, the message, the image and the way
 * to react to the tactile event to expand the image. <br/>
 * In each of these accordions what we do is to match the accordion layout with the
 * accordion set layout, so that every time we create a new one when pressing
 * on the original thread die off and can not be two accordions at a time.
 * OnClicklistener () of each of these accordions is in charge of this. <br/>
 * We also check if the message received has a link or not and if it contains it
 * we establish that every time the link is pressed, it carries to the web and those
 * setMovementMethod (LinkMovementMethod.getInstance ()); <br/>
 * For each of the accordions that we create, we also set some margins that will vary
 * according to the high image so that it does not cover the text.
 * These margins, as I said, contemplate the image size that is attached with which
 * also comparing the size of that image.
 *
 *
 * <img height="600" width="600" src="../../../../img/doc/class_ExtrasDataBaseTab.png">
 */
/*SELECT RETORNA TODOS LOS MENSAJES GUARDADOS PARA PODER VISUALIZARLOS EN PANTALLA
	 *LOS CUALES ES VISUALIZADOS MEDIANTE ACORDEONES DINAMICOS SEGUN EL NÚMERO DE
	 *MENSAJES QUE SE ENCUENTREN EN EL GESTOR DE BBDD OCTOPUSH DE VLF */
public class ExtrasDataBaseTab extends Fragment {
	/**
	 * This is the accordion body opened last. The title listener uses it to hide the previous body
	 * so only one is shown at a time. It starts null, so the first click only opens a body.
	 */
	private ViewGroup oldRelative;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        System.out.println("ExtrasDataBaseTab-> onCreateView-> init");
		// attachToRoot is false because the fragment attaches the returned view to the container
		// itself.
		View view = inflater.inflate(R.layout.b14_extras_record, container,
				false);

        //Recogemos el objeto que contiene todos los Extras recibidos y almacenados en la BBDD
		Assistant assistant = new Assistant(
                this.getActivity().getApplicationContext(), "OCTO_DDBB", null, 1);
		// An empty list leaves linearToAcordeon without any accordions and the tab shows nothing
		// else.
		ArrayList<DBStructure> dbStructures = assistant.getTheContent(10);

        System.out.println("ExtrasDataBaseTab-> onCreateView-> after init dbStructures");

		/* FUENTE */
		Typeface tF = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/ufonts.com_din_medium.ttf");

		/* IMPORTANTE AQUI RECOGEMOS EL LINEAR DONDE CARGAMOS TODOS LOS ACORDEONES CREADOS DINAMICAMENTE */
		LinearLayout linearV = (LinearLayout) view
				.findViewById(R.id.linearToAcordeon);

		/* DESDE AQUI GENERAMOS LA LISTA DINAMICAMENTE DE 1 A TODOS LOS MENSAJES RECIBIDOS POR PUSH DADOS DE ALTA */
		for (final DBStructure dbStructure : dbStructures) {

            System.out.println("ExtrasDataBaseTab-> onCreateView-> loop for dbStructures init");

			// REFERENCIAS NECESARIAS PARA TRABAJAR AL LAYOUT
			LayoutInflater systemService = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			/* Volvemos a iniciar el codigo del XML ideal para unir al accordion */
			final View view_aux = inflater.inflate(
					R.layout.b14_extras_record_acordion, null);

			/*
			 * CARGAMOS LOS TITULOS EN EL TEXTVIEW NECESARIO
			 * PARA ASIGNAR LOS DISTINTOS TITULOS A CADA UNO DE LOS ACORDEONES CREADOS
			 */
			final TextView title = (TextView) view_aux
					.findViewById(R.id.accordion_title);

			title.setText(dbStructure.getTitle());
			title.setTypeface(tF);
			title.setTextColor(Color.BLACK);

            System.out.println("ExtrasDataBaseTab-> onCreateView-> loop-> after textView");

			/*AL PULSAR EN EL TITULO DEL ACORDEON ELEDIMOS LOS BOTONES AJENOS AL SELECCIONADO */
			title.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int viewId=v.getId();
					// FIND LINEARÑ
					LinearLayout viewR = (LinearLayout) v.getParent();
					// The title's parent must be a LinearLayout or the cast throws. Searching from
					// it finds this row's own accordion_toogle and not one in another row.
					ViewGroup relative = (ViewGroup) viewR
							.findViewById(R.id.accordion_toogle);

					relative.setVisibility(View.VISIBLE);
					// Clicking the title that is already open keeps it visible; only a different,
					// previously opened body is hidden.
					if (oldRelative != null && oldRelative != relative) {
						oldRelative.setVisibility(View.GONE);
					}
					oldRelative = relative;

				}
			});

            System.out.println("ExtrasDataBaseTab-> onCreateView-> loop-> after title textView onclick");

			/*
			 * AQUI ASIGNAMOS EL MENSAJE RECIBIDO TANTO SI TIENE ENLACE COMO SI NO
			 */
			final TextView msgView = (TextView) view_aux
					.findViewById(R.id.accordion_msg);

			String msg_text = dbStructure.getMsg();
			if (msg_text.contains("href=\"")) {
				String[] msg_aux = msg_text.split("href=\"", 2);
				if (!msg_aux[1].toLowerCase().startsWith("http")) {
                    msg_aux[1] = "http://" + msg_aux[1];
                }
				msg_text = msg_aux[0] + "href=\"" + msg_aux[1];
			}
			msgView.setText(Html.fromHtml(msg_text));
			msgView.setTypeface(tF);
			msgView.setTextColor(Color.DKGRAY);

			// IMPORTANTE FIJAR LA ACCION PARA PODER VER LOS ENLACES
			msgView.setMovementMethod(LinkMovementMethod.getInstance());

            System.out.println("ExtrasDataBaseTab-> onCreateView-> loop-> after msg textView");

			/*
			 * AQUI ASIGNAMOS LA IMAGEN DE CADA MENSAJE, SOLO SI TIENE UNA;
			 * SE DESCARGA EN SEGUNDO PLANO.
			 */
			final String image = dbStructure.getImage();
            System.out.println("ExtrasDataBaseTab-> onCreateView-> loop-> image: "+ image);

            ImageView imageView = (ImageView) view_aux.findViewById(R.id.accordion_image);
			// An image value equal to the text "null" means no image, and the image view stays as
			// inflated.
			if (!image.equals("null")){
                // The handler carries this row's image and message views so the downloaded result
                // lands on the right row.
                DrawableHandler dh = new DrawableHandler(imageView, msgView, image);
				new RetrieveDrawableTask().execute(dh);
			}

            System.out.println("ExtrasDataBaseTab-> onCreateView-> loop-> after textView onclick");

			// ACABADO, AGREGAMOS EL CODIGO INDIVIDUAL PARA CADA UNO DE LOS INTENT AL CODIGO FINAL
			linearV.addView(view_aux);
		}
		return view;
	}
	/**
	 * doInBackground runs on a worker thread and only fetches. onPostExecute runs on the UI thread
	 * and is the only place that touches views.
	 */
	private class RetrieveDrawableTask extends AsyncTask<DrawableHandler, Void, DrawableHandler> {
	     private Exception exception;

	     protected DrawableHandler doInBackground(DrawableHandler... dh) {
	         dh[0].setDrawable(loadImageFromWebOperations(dh[0].getUrl()));
	         return dh[0];
	     }

	     protected void onPostExecute(DrawableHandler dh) {
             Drawable draw = dh.getDrawable();
             // Si la descarga ha fallado no hay imagen que colocar, ni tampoco si la pestaña ya
             // no está en su actividad, cuyos recursos hacen falta para medirla
             if (draw == null || !isAdded()) {
                 return;
             }
	    	 // Sizing must come first, because setMarginsToText reads the layout params that
	    	 // setDrawSize just wrote.
	    	 setDrawSize(draw, dh.getImage());
	    	 setOnClickImage(dh.getImage(), dh.getText());
             setMarginsToText(dh.getText(), dh.getImage().getLayoutParams().height,dh.getImage().getLayoutParams().width);
         }

		private void setOnClickImage(final ImageView image, final TextView text) {
			image.setOnClickListener(new View.OnClickListener() {
		    	 @Override
		    	 public void onClick(View v) {
					 System.out.println("ExtrasDataBase-> onCreateView-> ImageOnClick");
		    		 ViewGroup.LayoutParams params = v.getLayoutParams();
                     // The image counts as enlarged while its text is hidden, whatever its
                     // shape. An enlarged image is divided by 3 and the text
                     // reappears; otherwise it is tripled and the text hidden. Since 3n/3 equals
                     // n, toggling twice restores the size, e.g. 120x60 to 360x180 and back.
                     if (text.getVisibility() == View.GONE) {
						 System.out.println("ExtrasDataBase-> onCreateView-> ImageOnClick-> inside ELSE");
		    			 params.width = params.width/3;
		    			 params.height = params.height/3;
		    			 text.setVisibility(View.VISIBLE);
		    		 } else {
						 System.out.println("ExtrasDataBase-> onCreateView-> ImageOnClick->inside IF");
		    			 params.width = params.width*3;
		    			 params.height = params.height*3;
		    			 text.setVisibility(View.GONE);
		    		 }
		    		 v.requestLayout();
		    	 }
		     });			
		}
		
		/**
		 * Any failure, such as a bad URL, a network error or an undecodable image, yields null,
		 * and onPostExecute then skips the row. Network access has to stay off the UI thread.
		 */
		private Drawable loadImageFromWebOperations(String url){
	        Drawable drawable;
	        try {
	            InputStream in = (InputStream) new URL(url).getContent();
	            drawable = Drawable.createFromStream(in,"src");
	            in.close();
	            } catch (Exception e) {
	            	System.out.println("Exc="+e);
	                drawable = null;
	            }
	        return drawable;
		}
		

		/**
		 * The longer side is set to the matching dimension and the other side is scaled to keep
		 * the aspect ratio. For example, a 400x200 image with fila_cat_img_wid of 120 becomes
		 * 120x(120*200/400)=120x60. Multiplying before dividing avoids losing precision.
		 */
		private void setDrawSize(Drawable draw, ImageView image) {
			int width = draw.getIntrinsicWidth();
			int height = draw.getIntrinsicHeight();
			if (width > height) {
		        height = ((int)getResources().getDimension(R.dimen.fila_cat_img_wid)) * height / width;
		        width = ((int)getResources().getDimension(R.dimen.fila_cat_img_wid));
		    } else {
		    	width = ((int)getResources().getDimension(R.dimen.fila_cat_img_hei)) * width / height;
		        height = ((int)getResources().getDimension(R.dimen.fila_cat_img_hei));
		    }
			image.getLayoutParams().width = width;
		    image.getLayoutParams().height = height;
		    image.setImageDrawable(draw);
		    image.requestLayout();
		}
		
		private void setMarginsToText(TextView text, int height, int width) {
			// height/getLineHeight() is integer division, so Math.round receives an already
			// truncated value. For example, 100/30 gives 3, and the span is built with 4 and
			// width+10.
			int lines = Math.round(height/text.getLineHeight());
			// Building from the current text keeps the spans from Html.fromHtml, so links stay
			// clickable.
			SpannableString ss = new SpannableString(text.getText());
			ss.setSpan(new MyLeadingMarginSpan2(lines+1, width+10), 0, ss.length(), 0);
			text.setText(ss);
		}
	}


}//FIN CLASE
