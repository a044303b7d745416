/*
 * Robolectric tests of the push features. They cover device registration when the launcher opens,
 * extra fields saved from checkboxes, a received push being stored and notified unless its
 * segmentation excludes the user, and the messages tab built from the stored pushes. The push
 * library's message table is read through its Assistant, and its PreferencesManager holds the
 * device's id, serial and choices.
 */
package com.priroVo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.priroVo.octopush.Receiver;
import com.zenbedex.octopush.DDBB.Assistant;
import com.zenbedex.octopush.DDBB.DBStructure;
import com.zenbedex.octopush.helpers.ConstantsOcto;
import com.zenbedex.octopush.helpers.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.server.PushServer;
import utils.AppConstants;

/** Registration, the extra fields, a push received and the messages. */
public class ExtrasTest extends AppTestBase {

	private List<DBStructure> stored() {
		// Reads up to ten stored messages from the push library's database.
		return new Assistant(app, ConstantsOcto.DB_NAME, null, 1).getTheContent(10);
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void theLauncherRegistersTheDeviceWithThePushServer() throws Exception {
		open(A1_Categorias.class, new Intent());

		String regid = GoogleCloudMessaging.getInstance(app).register(AppConstants.SENDER_ID);
		// The newest stub registration holds the regid, application id and serial in that order,
		// matching the fields ServerRegistrar.serverRegister posts.
		String[] registration = PushServer.registrations().get(PushServer.registrations().size() - 1);
		PreferencesManager pm = PreferencesManager.getPreferencesManager(app);
		assertEquals(regid, registration[0]);
		assertEquals(AppConstants.APPLICATION_ID, registration[1]);
		assertEquals(pm.getSerial(), registration[2]);
		assertEquals(regid, pm.getGCMID());
		assertEquals(app.getString(R.string.octo_ok), ShadowToast.getTextOfLatestToast());

		// A later start finds the id unchanged and sends nothing.
		int sent = PushServer.registrations().size();
		// A second start with the same id sends no registration, and only the toast tells the user
		// nothing changed.
		open(A1_Categorias.class, new Intent());
		assertEquals(sent, PushServer.registrations().size());
		assertEquals("Alerts: nothing changed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checkingABoxAddsItsExtraFieldAndUncheckingRemovesIt() {
		// The launcher opens first, as that is where the device registers, before the extra fields
		// are changed.
		open(A1_Categorias.class, new Intent());
		CheckBox culture = open(B14_Extras.class, new Intent()).findViewById(R.id.b14_chk_cultura);
		PreferencesManager pm = PreferencesManager.getPreferencesManager(app);
		assertFalse(culture.isChecked());

		culture.performClick();
		// The extra-field change completes on the main looper, so idle() is needed before checking
		// the preference and the toast.
		idle();
		assertTrue(pm.isExtraField("cultura"));
		assertEquals(app.getString(R.string.octo_ok), ShadowToast.getTextOfLatestToast());
		// A freshly opened screen takes each box's state from the saved extra fields.
		assertTrue(((CheckBox) open(B14_Extras.class, new Intent()).findViewById(R.id.b14_chk_cultura)).isChecked());

		culture.performClick();
		idle();
		assertTrue(pm.isntExtraField("cultura"));
		assertFalse(((CheckBox) open(B14_Extras.class, new Intent()).findViewById(R.id.b14_chk_cultura)).isChecked());
	}

	@Test
	public void aPushIsStoredAndItsNotificationOpensTheMessages() {
		// The broadcast only starts the Receiver service. Robolectric does not run started
		// services, so the test builds it from that intent and calls handleIntent itself.
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
				.putExtra("title", "Market").putExtra("message", "On Saturday")
				.putExtra("image", "market.png").putExtra("beautiful_notification", "true"));
		idle();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(Receiver.class.getName(), service.getComponent().getClassName());
		Robolectric.buildIntentService(Receiver.class, service).create().handleIntent();

		assertEquals("Market", stored().get(0).getTitle());
		assertEquals("On Saturday", stored().get(0).getMsg());
		assertEquals("market.png", stored().get(0).getImage());
		Notification notification = notifications().get(0);
		assertEquals("Market", notification.extras.getString(Notification.EXTRA_TITLE));
		// With an image and beautiful_notification set to "true", the notification carries a big
		// picture.
		assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(B14_Extras.class.getName(), opens.getComponent().getClassName());
		// The notification opens the extras screen with receiver true, which shows the messages
		// tab.
		assertTrue(opens.getBooleanExtra("receiver", false));
	}

	@Test
	public void aPushWhoseSegmentationExcludesTheUserIsNeitherStoredNorShown() throws Exception {
		// The saved gender is male and the push targets female, so the Receiver drops it before
		// storing or notifying.
		PreferencesManager.getPreferencesManager(app).setGender("male");
		Robolectric.buildIntentService(Receiver.class, new Intent().putExtra("title", "Ladies' night")
				.putExtra("message", "Free entry").putExtra("segmentation", "{\"gender\":\"female\"}"))
				.create().handleIntent();

		assertTrue(stored().isEmpty());
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void theMessagesTabShowsOneAccordionAMessageNewestFirst() throws Exception {
		Assistant assistant = new Assistant(app, ConstantsOcto.DB_NAME, null, 1);
		assistant.insertMessage("Market", "On Saturday", "null");
		assistant.insertMessage("Concert", "See <a href=\"vergel.example/concert\">the programme</a>", "concert.png");

		// Opening with receiver true shows the messages tab, with one accordion per stored
		// message.
		LinearLayout list = open(B14_Extras.class, new Intent().putExtra("receiver", true)).findViewById(R.id.linearToAcordeon);

		assertEquals(2, list.getChildCount());
		// The concert was inserted last and comes first, so the list is ordered newest first.
		View concert = list.getChildAt(0), market = list.getChildAt(1);
		assertEquals("Concert", text(concert, R.id.accordion_title));
		assertEquals("Market", text(market, R.id.accordion_title));
		final TextView message = concert.findViewById(R.id.accordion_msg);
		Spanned spanned = (Spanned) message.getText();
		assertEquals("http://vergel.example/concert", spanned.getSpans(0, spanned.length(), URLSpan.class)[0].getURL());
		// The picture comes from the push server, and the text flows beside it.
		assertNotNull(((ImageView) concert.findViewById(R.id.accordion_image)).getDrawable());
		// Once the picture has downloaded, the text gets one LeadingMarginSpan2 so its first lines
		// flow beside the picture.
		until(() -> ((Spanned) message.getText()).getSpans(0, message.length(), LeadingMarginSpan.LeadingMarginSpan2.class).length == 1);

		concert.findViewById(R.id.accordion_title).performClick();
		assertEquals(View.VISIBLE, concert.findViewById(R.id.accordion_toogle).getVisibility());
		// Opening one accordion closes the one that was open, so at most one is expanded.
		market.findViewById(R.id.accordion_title).performClick();
		assertEquals(View.VISIBLE, market.findViewById(R.id.accordion_toogle).getVisibility());
		assertEquals(View.GONE, concert.findViewById(R.id.accordion_toogle).getVisibility());
	}

	@Test
	public void aPictureThatArrivesAfterTheMessagesScreenClosedIsDropped() {
		new Assistant(app, ConstantsOcto.DB_NAME, null, 1).insertMessage("Concert", "Tonight", "concert.png");
		List<Runnable> downloads = new ArrayList<Runnable>();
		// Queuing the downloads instead of running them lets them run only after the screen is
		// destroyed.
		ShadowPausedAsyncTask.overrideExecutor(downloads::add);

		Robolectric.buildActivity(B14_Extras.class, new Intent().putExtra("receiver", true)).setup().pause().stop().destroy();
		for (Runnable download : downloads) download.run();
		idle();

		// One picture download was queued for the one message, and running it after the screen
		// closed completes without error.
		assertEquals(1, downloads.size());
	}
}
