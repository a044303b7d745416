/*
 * Robolectric tests of the agenda screen's web view. They check which URL it loads from the
 * intent's link_aux and link extras, what it loads from the stored town information when neither
 * extra is given, and that a tapped link stays in the same view.
 */
package com.priroVo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import dao.DAO_Informacion;

import org.junit.Test;

/** The web pages, kept inside the app. */
public class AgendaTest extends AppTestBase {

	/**
	 * Each call opens a new screen with the given intent and returns the last URL its WebView was
	 * told to load.
	 */
	private String loaded(Intent intent) {
		return shadowOf((WebView) open(A9_Agenda.class, intent).findViewById(R.id.a9_web)).getLastLoadedUrl();
	}

	@Test
	public void theScreenLoadsLinkAuxThenLinkThenTheTownsAgendaOnANewInstall() {
		// The static B10_Info._face is what a link extra of "facebook" resolves to.
		B10_Info._face = "https://social.example/vergel";

		assertEquals("https://social.example/raco",
				loaded(new Intent().putExtra("link_aux", "https://social.example/raco").putExtra("link", "facebook")));
		// With no link_aux, the word "facebook" is replaced by _face, while any other link is
		// loaded as given.
		assertEquals("https://social.example/vergel", loaded(new Intent().putExtra("link", "facebook")));
		assertEquals("https://micro.example/vergel", loaded(new Intent().putExtra("link", "https://micro.example/vergel")));
		// No town information is stored yet. The plain open that follows fetches the agenda link
		// from the stub server and saves it, so the second read returns it.
		assertNull(new DAO_Informacion(app).getInfo());
		assertEquals("https://agenda.vergel.example", loaded(new Intent()));
		assertEquals("https://agenda.vergel.example", new DAO_Informacion(app).getInfo().getLink());
		// Stored under the server's id, which the town's full information later fills in.
		assertEquals(2, new DAO_Informacion(app).getInfo().getId_inf());
	}

	@Test
	public void aTappedLinkOpensInTheSameWebView() {
		WebView web = open(A9_Agenda.class, new Intent()).findViewById(R.id.a9_web);

		// Returning true means the web view client handled the URL itself, by loading it into the
		// same WebView as the next assertion checks.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://agenda.vergel.example/june"));
		assertEquals("https://agenda.vergel.example/june", shadowOf(web).getLastLoadedUrl());
	}
}
