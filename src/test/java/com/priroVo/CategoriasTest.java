/*
 * Robolectric tests of the launcher. They cover which stored categories it shows and in what
 * order, the screens its list and buttons start, and how the saved language picks the title column
 * shown in each row.
 */
package com.priroVo;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import dao.DAO_Categoria;

import java.util.Arrays;

import listViews.AdapterCategoria;

import org.junit.Test;

import pojo.Categoria;

/** The launcher's categories and the language choice. */
public class CategoriasTest extends AppTestBase {

	@Test
	public void startShowsStoredCategoriesByOrdWithoutTheDeletedOnes() throws Exception {
		DAO_Categoria dao = new DAO_Categoria(app);
		// Category 9 is put only in the local table. After start the table holds three rows and
		// the list does not show it.
		dao.addCategoria(new Categoria(9, "Borrada", "Deleted", "", "", "", "", 0, "x.jpg", "", "list"));
		uti.guardarIdiomaCache(app, "es");

		A1_Categorias launcher = open(A1_Categorias.class, new Intent());
		ListView list = launcher.findViewById(R.id.a1_lista);

		assertEquals(Arrays.asList("Qué visitar", "Dónde comer", "Dónde dormir"), rows(list, R.id.cate_txtV));
		assertEquals(3, dao.getCategorias().size());
		// The cached category date no longer holds the zero timestamp, so the start recorded the
		// time of its fetch.
		assertNotEquals("0000-00-00 00:00:00", uti.leerDataCat(app));
		// The thumbnail shows the default picture, then the server's.
		final ImageView thumb = list.getAdapter().getView(0, null, list).findViewById(R.id.cate_imgV);
		// The picture arrives on another thread. A bitmap width of 120 marks the downloaded
		// picture, as against the one shown first.
		until(() -> thumb.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() == 120);

		list.performItemClick(null, 0, 0);
		// The first row is the category with id 2, which is the first in ord order.
		assertEquals(2, nextStarted().getIntExtra("idCat", 0));
		launcher.findViewById(R.id.a1_btn_info).performClick();
		assertEquals(B10_Info.class.getName(), nextStarted().getComponent().getClassName());
		launcher.findViewById(R.id.a1_btn_agenda).performClick();
		assertEquals(A9_Agenda.class.getName(), nextStarted().getComponent().getClassName());
		launcher.findViewById(R.id.a1_btn_extras).performClick();
		assertEquals(B14_Extras.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void aPickedLanguageIsSavedAndTheTitlesFollowIt() {
		A1_Categorias launcher = open(A1_Categorias.class, new Intent());
		// The French button both saves the language and rebuilds the list, as the two assertions
		// below show.
		launcher.findViewById(R.id.a1_btn_fr).performClick();

		assertEquals("fr", uti.leerIdiomaCache(app));
		assertEquals(Arrays.asList("À visiter", "Où manger", "Où dormir"),
				rows((ListView) launcher.findViewById(R.id.a1_lista), R.id.cate_txtV));
	}

	@Test
	public void catalanShowsTheVaTitlesAndAnUnknownLanguageEnglish() {
		A1_Categorias launcher = open(A1_Categorias.class, new Intent());
		ListView list = launcher.findViewById(R.id.a1_lista);

		uti.guardarIdiomaCache(app, "ca");
		// A new adapter is set after each language change so the rows are built again with the
		// saved language. "ca" shows the title_va column.
		list.setAdapter(new AdapterCategoria(launcher, new DAO_Categoria(app).getCategorias()));
		assertEquals("Què visitar", rows(list, R.id.cate_txtV).get(0));

		uti.guardarIdiomaCache(app, "pt");
		// "pt" has no title column of its own, so the rows fall back to English.
		list.setAdapter(new AdapterCategoria(launcher, new DAO_Categoria(app).getCategorias()));
		assertEquals("What to see", rows(list, R.id.cate_txtV).get(0));
	}
}
