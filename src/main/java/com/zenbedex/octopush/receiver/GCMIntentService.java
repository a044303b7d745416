package com.zenbedex.octopush.receiver;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.Html;

import com.zenbedex.octopush.DDBB.Assistant;
import com.zenbedex.octopush.helpers.ConstantsOcto;
import com.zenbedex.octopush.helpers.PreferencesManager;
import com.zenbedex.octopush.helpers.Segmentation;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Processes each push: when its segmentation takes this user, the message is stored and the app
 * is asked to show it. A push's extras are title, message, image (a picture's name on the push
 * server), segmentation (JSON) and beautiful_notification ("true" for the big picture).
 */
public abstract class GCMIntentService extends IntentService {

	private static final String CHANNEL = "octopush";
	private static int notificationId = 0;

	public GCMIntentService(String name) {
		super(name);
	}

	/**
	 * The intent that the notification opens.
	 */
	public abstract Intent getNotificationIntent(Bundle data);

	/**
	 * Called for each stored push, just before it is to be shown.
	 */
	public abstract void beforeShowNotification(Bundle data);

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras == null) return;
		PreferencesManager pm = PreferencesManager.getPreferencesManager(getApplicationContext());
		if (new Segmentation(pm, extras).corroborateSegmentation()) {
			Assistant assistant = new Assistant(getApplicationContext(), ConstantsOcto.DB_NAME, null, 1);
			assistant.insertMessage(extras.getString("title"), extras.getString("message"),
					String.valueOf(extras.getString("image")));
			beforeShowNotification(extras);
		}
	}

	/**
	 * Shows the push as a notification that opens getNotificationIntent's intent; with
	 * SET_BEAUTIFUL_NOTIFICATION it carries the push's picture, and a picture that can't be had
	 * throws.
	 */
	public void showNotification(Bundle data, int icon) throws IOException {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL,
					NotificationManager.IMPORTANCE_DEFAULT));
		}
		PendingIntent open = PendingIntent.getActivity(this, 0, getNotificationIntent(data),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL)
				.setSmallIcon(icon)
				.setContentTitle(data.getString("title"))
				.setContentText(Html.fromHtml(String.valueOf(data.getString("message"))))
				.setAutoCancel(true)
				.setContentIntent(open);
		String image = data.getString("image");
		if (Boolean.parseBoolean(data.getString(ConstantsOcto.SET_BEAUTIFUL_NOTIFICATION)) && image != null) {
			InputStream in = new URL(ConstantsOcto.sURL_notificationImage + image).openStream();
			Bitmap picture = BitmapFactory.decodeStream(in);
			in.close();
			if (picture == null) throw new IOException("Not a picture: " + image);
			builder.setLargeIcon(picture)
					.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
		}
		manager.notify(++notificationId, builder.build());
	}
}
