/*
 * Tests of A2_SubCategorias for category 1. The list begins with the nearby row, in the saved
 * language, followed by the subcategories. Rows reported deleted by a fetch are dropped, and when
 * the server is out of reach the stored rows are shown.
 */
package com.priroVo;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;

import dao.DAO_Sub_categoria;

import java.util.Arrays;

import org.junit.Test;

import pojo.Categoria;
import pojo.Sub_categoria;

import stubs.server.StubServers;

/** A category's subcategories, "+Nearly" first. */
public class SubCategoriasTest extends AppTestBase {

	@Test
	public void aCategoryShowsNearlyThenItsSubcategoriesWithoutTheDeletedOnes() {
		DAO_Sub_categoria dao = new DAO_Sub_categoria(app);
		// Subcategory 19 is stored first; the check of the DAO's size later shows that the fetch
		// removed it.
		dao.addSubCategoria(new Sub_categoria(19, new Categoria(1), "Borrada", "Deleted", "", "", "", "", 0, "", ""));
		uti.guardarIdiomaCache(app, "de");

		A2_SubCategorias screen = open(A2_SubCategorias.class, new Intent().putExtra("idCat", 1));
		ListView list = screen.findViewById(R.id.a2_lista);

		// "+Umgebung" is the German text of the nearby row, which always comes first.
		assertEquals(Arrays.asList("+Umgebung", "Restaurants", "Bars"), rows(list, R.id.fila_subCat_txtV));
		// Two rows remain stored, so the deleted one left the database and not only the screen.
		assertEquals(2, dao.getSubCategoriaToIdCateOffLine(1).size());
		assertNotEquals("0000-00-00 00:00:00", uti.leerDataSub(app, 1));

		// Position 0 is the nearby row; it opens the places screen with idSub 0, which lists the
		// whole category.
		list.performItemClick(null, 0, 0);
		Intent places = nextStarted();
		assertEquals(1, places.getIntExtra("idCat", -1));
		assertEquals(0, places.getIntExtra("idSub", -1));
	}

	@Test
	public void withTheServerOutOfReachTheStoredSubcategoriesShowAndTheDateStays() {
		new DAO_Sub_categoria(app).addSubCategoria(new Sub_categoria(11, new Categoria(1), "", "Restaurants", "", "", "", "", 1, "", ""));
		uti.guardarIdiomaCache(app, "en");
		StubServers.appServerDown = true;

		ListView list = open(A2_SubCategorias.class, new Intent().putExtra("idCat", 1)).findViewById(R.id.a2_lista);

		// The row stored beforehand still shows after the nearby row, even though nothing was
		// fetched.
		assertEquals(Arrays.asList("+Nearly", "Restaurants"), rows(list, R.id.fila_subCat_txtV));
		// A failed fetch leaves the subcategory date unset.
		assertEquals("0000-00-00 00:00:00", uti.leerDataSub(app, 1));
	}
}
