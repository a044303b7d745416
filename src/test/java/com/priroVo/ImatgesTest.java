/*
 * Robolectric tests of a place's screen, opened with the place's id. They cover its texts, photo
 * pager, the action buttons that start map, video, phone, audio and share intents, the info panel
 * and its social links, layout changes when some buttons are hidden, and the offer button in each
 * saved language.
 */
package com.priroVo;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A place's screen and its offer. */
public class ImatgesTest extends AppTestBase {

	private A5_Imatges place(int id) {
		// The id extra picks the place, as the tests use 101, 102 and 103.
		return open(A5_Imatges.class, new Intent().putExtra("id", id));
	}

	private Intent click(A5_Imatges screen, int id) {
		screen.findViewById(id).performClick();
		// Returns the intent that the click started, or null if it started none.
		return nextStarted();
	}

	@Test
	public void aPlaceShowsItsTextsPhotosAndInfoBar() {
		uti.guardarIdiomaCache(app, "en");
		// Sharing stores the place's picture in the media store, so a fake one is registered
		// first.
		withMediaStore();
		A5_Imatges screen = place(101);

		assertEquals("Restaurant El Racó", text(screen.getWindow().getDecorView(), R.id.a5_txtV_tit));
		assertEquals("Mediterranean food", text(screen.getWindow().getDecorView(), R.id.a5_txtV_subTit));
		assertEquals("Rice dishes and fish of the day.", text(screen.getWindow().getDecorView(), R.id.a5_txtV_text).trim());
		// The place's own picture, then its two gallery photos.
		assertEquals(3, ((ViewPager) screen.findViewById(R.id.a5_VPager)).getAdapter().getCount());
		assertNotEquals("0000-00-00 00:00:00", uti.leerDataProId(app, 101));

		assertEquals("geo:38.8485,-0.0095?q=38.8485,-0.0095", click(screen, R.id.imat_loc).getDataString());
		assertEquals("http://video.example/raco.mp4", click(screen, R.id.imat_vid).getDataString());
		Intent call = click(screen, R.id.imat_tel);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:965750001", call.getDataString());
		assertEquals("audio/mpeg", click(screen, R.id.imat_aud).getType());
		Intent share = click(screen, R.id.imat_comp);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The stream is the URI MediaStoreHost.insert returned for the stored picture.
		assertEquals("content://media/external/images/media/1", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

		View details = screen.findViewById(R.id.dia_inf);
		// On a phone the info panel stays hidden until the info button is tapped.
		assertEquals(View.GONE, details.getVisibility());
		screen.findViewById(R.id.imat_inf).performClick();
		assertEquals(View.VISIBLE, details.getVisibility());
		assertEquals("Tel. 965750001", text(details, R.id.dia_inf_txtV_tel));
		assertEquals("120", text(details, R.id.dia_inf_txtV_numVis));

		Intent facebook = click(screen, R.id.dia_inf_imgBtn_face);
		assertEquals(A9_Agenda.class.getName(), facebook.getComponent().getClassName());
		assertEquals("https://social.example/elraco", facebook.getStringExtra("link_aux"));
		assertEquals("https://micro.example/elraco", click(screen, R.id.dia_inf_imgBtn_twit).getStringExtra("link"));
	}

	@Test
	public void aPlaceWithoutPositionVideoPhoneOrAudioHidesThoseButtonsAndSpreadsTheRest() {
		// Place 101 is opened first so the check on 102's panel shows that values from an earlier
		// place are not carried over.
		place(101);
		A5_Imatges screen = place(102);

		for (int id : new int[] {R.id.imat_loc, R.id.imat_vid, R.id.imat_tel, R.id.imat_aud}) {
			assertEquals(View.GONE, screen.findViewById(id).getVisibility());
		}
		assertEquals(View.VISIBLE, screen.findViewById(R.id.imat_comp).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.imat_inf).getVisibility());
		// Two buttons of 45 dp leave three equal gaps.
		float button = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, screen.getResources().getDisplayMetrics());
		// The screen width less two 45 dp buttons is split into three gaps, truncated to whole
		// pixels. At density 1 and a width of 320, this gives (320 - 90) / 3 = 76.
		int gap = (int) ((uti.getScreenWidth(screen) - 2 * button) / 3);
		assertEquals(gap, ((LinearLayout.LayoutParams) screen.findViewById(R.id.imat_comp).getLayoutParams()).leftMargin);
		assertEquals(gap, ((LinearLayout.LayoutParams) screen.findViewById(R.id.imat_inf).getLayoutParams()).leftMargin);
		// Nor does its panel show the phone of the place seen before.
		screen.findViewById(R.id.imat_inf).performClick();
		assertEquals(View.GONE, screen.findViewById(R.id.dia_inf_txtV_tel).getVisibility());
	}

	/** A media store that can't take the picture. */
	public static class FullMediaStore extends MediaStoreHost {
		/**
		 * A null URI from insert means the picture could not be stored.
		 */
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
	}

	@Test
	public void aShareWhosePictureCannotBeStoredSendsTheTextAlone() {
		// This provider replaces the default one, so the share gets null when it stores the
		// picture.
		Robolectric.setupContentProvider(FullMediaStore.class, MediaStore.AUTHORITY);

		Intent share = click(place(101), R.id.imat_comp);

		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	@Config(qualifiers = "large")
	public void aTabletShowsThePlacesDetailsAtOnce() {
		A5_Imatges screen = place(101);

		View details = screen.findViewById(R.id.dia_inf);
		assertEquals(View.VISIBLE, details.getVisibility());
		assertEquals("raco@vergel.example", text(details, R.id.dia_inf_txtV_ema));
		assertEquals("Tel. 965750001", text(details, R.id.dia_inf_txtV_tel));
	}

	@Test
	public void anApprovedOfferBlinksAndOpensInTheSavedLanguage() {
		uti.guardarIdiomaCache(app, "fr");
		A5_Imatges screen = place(101);

		View button = screen.findViewById(R.id.a5_btnOfe);
		assertEquals(View.VISIBLE, button.getVisibility());
		// An animation is set on the button, which makes it blink.
		assertNotNull(button.getAnimation());
		button.performClick();
		// The offer's text is loaded through the main looper, so idle() runs before reading it.
		idle();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.a5_oferta).getVisibility());
		assertEquals("Menu du jour 12 €", text(screen.getWindow().getDecorView(), R.id.oferta_titulo));
		assertEquals("Du lundi au vendredi", text(screen.getWindow().getDecorView(), R.id.oferta_txt));
	}

	@Test
	public void theOfferFollowsEachLanguageAndAnUnapprovedOneHasNoButton() {
		// Each pair is a saved language and the offer text expected in it.
		String[][] expected = {{"es", "De lunes a viernes"}, {"de", "Montag bis Freitag"}};
		for (String[] language : expected) {
			uti.guardarIdiomaCache(app, language[0]);
			A5_Imatges screen = place(101);
			screen.findViewById(R.id.a5_btnOfe).performClick();
			idle();
			assertEquals(language[1], text(screen.getWindow().getDecorView(), R.id.oferta_txt));
		}
		// Place 103's offer is not approved, so its button is INVISIBLE: it keeps its space but
		// cannot be seen or tapped.
		assertEquals(View.INVISIBLE, place(103).findViewById(R.id.a5_btnOfe).getVisibility());
	}
}
