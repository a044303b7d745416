/*
 * Robolectric tests of the town-information screen B10_Info, each opened through AppTestBase's
 * open after a language is saved with uti. They check the texts shown, the intents that the
 * location, video, weather and gallery buttons start, and the information date that uti keeps.
 * That date reads "0000-00-00 00:00:00" when no fetch was stored, so comparing against it shows
 * whether the server's answer arrived.
 */
package com.priroVo;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import bll.BLLInfo;

import dao.DAO_Informacion;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pojo.Informacion;

import stubs.server.StubServers;

/** The town's information. */
public class InfoTest extends AppTestBase {

	@Test
	public void theTownsInformationShowsInTheSavedLanguageAndItsButtonsWork() {
		// The saved language picks which language's texts are shown; "de" gives the German welcome
		// and festival lines.
		uti.guardarIdiomaCache(app, "de");
		B10_Info screen = open(B10_Info.class, new Intent());
		View root = screen.getWindow().getDecorView();

		assertEquals("Willkommen in El Verger", text(root, R.id.info_campo1));
		assertEquals("Feste im August", text(root, R.id.info_campo7));
		assertNotEquals("0000-00-00 00:00:00", uti.leerDataInf(app));

		screen.findViewById(R.id.inf_loc).performClick();
		// The location button starts a geo: intent whose query repeats the stored latitude and
		// longitude.
		assertEquals("geo:38.8476,-0.0103?q=38.8476,-0.0103", nextStarted().getDataString());
		screen.findViewById(R.id.inf_vid).performClick();
		assertEquals("http://video.example/vergel.mp4", nextStarted().getDataString());
		screen.findViewById(R.id.inf_tem).performClick();
		Intent weather = nextStarted();
		// The weather link opens inside the app's own A9_Agenda screen, passed as the "link"
		// extra, not as an intent's data.
		assertEquals(A9_Agenda.class.getName(), weather.getComponent().getClassName());
		assertEquals("https://weather.example/vergel", weather.getStringExtra("link"));
		screen.findViewById(R.id.inf_gal).performClick();
		// Lets the gallery's load finish on the main looper before its adapter is read.
		idle();
		ViewPager gallery = screen.findViewById(R.id.b10_imat_VPager);
		assertEquals(3, gallery.getAdapter().getCount());
		// A page two steps away is let go.
		gallery.setCurrentItem(2, false);
		// With page 2 current, page 0 is two steps away and is dropped, so only pages 1 and 2
		// remain as children.
		assertEquals(2, gallery.getChildCount());
	}

	@Test
	public void withTheServerOutOfReachTheScreenWarnsAndFetchesAgainNextTime() {
		// Every request to the app's server now answers 503, as though out of reach.
		StubServers.appServerDown = true;
		B10_Info screen = open(B10_Info.class, new Intent());

		assertEquals(app.getString(R.string.txt_avi), ShadowToast.getTextOfLatestToast());
		// The date stays unset, so the next opening fetches again instead of trusting stored data.
		assertEquals("0000-00-00 00:00:00", uti.leerDataInf(app));
		screen.findViewById(R.id.inf_gal).performClick();
		idle();
		// With nothing fetched, the gallery gets no adapter at all.
		assertNull(((ViewPager) screen.findViewById(R.id.b10_imat_VPager)).getAdapter());
	}

	@Test
	public void anUnknownLanguageFallsBackToEnglishAndAPositionOfZeroStaysZero() {
		B10_Info screen = open(B10_Info.class, new Intent());
		DAO_Informacion dao = new DAO_Informacion(app);
		Informacion stored = dao.getInfo();
		// Rewrites the stored row so that the first six text fields hold their own language codes
		// and both coordinates are 0, keeping the id, image and date. The text shown then tells
		// which field was picked.
		dao.updateInformacion47(new Informacion(stored.getId_inf(), stored.getImg(),
				"es", "en", "va", "fr", "de", "ru", "", "", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
				0, 0, stored.getDate_loc()));
		uti.guardarIdiomaCache(app, "it");

		// Calling getInfo directly redraws from the rewritten row without reopening the screen.
		new BLLInfo(screen).getInfo();

		// "it" has no field of its own, so the English field ("en") is shown.
		assertEquals("en", text(screen.getWindow().getDecorView(), R.id.info_campo1));
		// The coordinates are static fields of B10_Info, and 0 is read back as 0.
		assertEquals(0.0, B10_Info._lat, 0);
		assertEquals(0.0, B10_Info._lng, 0);
	}
}
