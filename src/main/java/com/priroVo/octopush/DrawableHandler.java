package com.priroVo.octopush;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedex.octopush.helpers.ConstantsOcto;

/**
 * Carries one message row's image and text views, the picture's name on the push server and,
 * once downloaded, its drawable.
 */
public class DrawableHandler {

	private ImageView image;
	private TextView text;
	private String name;
	private Drawable drawable;

	public DrawableHandler(ImageView image, TextView text, String name) {
		this.image = image;
		this.text = text;
		this.name = name;
	}

	public ImageView getImage() {
		return image;
	}

	public TextView getText() {
		return text;
	}

	public String getUrl() {
		return ConstantsOcto.sURL_notificationImage + name;
	}

	public Drawable getDrawable() {
		return drawable;
	}

	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}
}
