/*
 * Robolectric tests of A3_Proyects, opened with the extras idCat and idSub. A nonzero idSub lists
 * one subcategory's places, idSub 0 lists the whole category with each place's distance from the
 * device, and the "large" qualifier shows a grid. rows reads one text view from each row. The
 * per-subcategory and per-category dates kept by uti show which of the two fetches ran.
 */
package com.priroVo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.GridView;
import android.widget.ListView;

import dao.DAO_Proyect;

import java.util.Arrays;

import listViews.AdapterVProyectGrid;

import org.junit.Test;
import org.robolectric.annotation.Config;

import pojo.Categoria;
import pojo.Proyect;
import pojo.Sub_categoria;

/** The places of a subcategory, and of a whole category with their distance. */
public class ProyectsTest extends AppTestBase {

	@Test
	public void aSubcategoryShowsItsPlacesByOrdAndOpensThem() {
		uti.guardarIdiomaCache(app, "en");
		A3_Proyects screen = open(A3_Proyects.class, new Intent().putExtra("idCat", 1).putExtra("idSub", 11));
		ListView list = screen.findViewById(R.id.a3_lista);

		assertEquals(Arrays.asList("Casa Pepa", "Restaurant El Racó"), rows(list, R.id.fila_llist_tit));
		assertEquals(Arrays.asList("Home cooking", "Mediterranean food"), rows(list, R.id.fila_llist_subtitu));
		// Only subcategory 11's date is stamped; the date for category 1 stays unset, since that
		// fetch never ran.
		assertNotEquals("0000-00-00 00:00:00", uti.leerDataProSub(app, 11));
		assertEquals("0000-00-00 00:00:00", uti.leerDataProCat(app, 1));

		// Position 1 is the second row, Restaurant El Racó, and its click starts the detail screen
		// with id 101.
		list.performItemClick(null, 1, 1);
		assertEquals(101, nextStarted().getIntExtra("id", 0));
	}

	@Test
	public void nearlyShowsTheCategorysPlacesWithTheirDistanceAndDropsTheDeletedOnes() {
		// Place 199 is stored locally before opening; the last check expects the category fetch to
		// have removed it.
		new DAO_Proyect(app).addProyect(new Proyect(199, new Categoria(1), new Sub_categoria(11),
				"", "Deleted", "", "", "", "", "", "", "", "", "", "", 9, "", "", "", ""));
		// The permission and the simulated GPS fix give the screen a position to measure distances
		// from.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(38.8476);
		here.setLongitude(-0.0103);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

		A3_Proyects screen = open(A3_Proyects.class, new Intent().putExtra("idCat", 1).putExtra("idSub", 0));
		ListView list = screen.findViewById(R.id.a3_lista);

		assertEquals(Arrays.asList("Casa Pepa", "Bar La Plaça", "Restaurant El Racó"), rows(list, R.id.fila_llist_tit));
		// 90 m to the bar, 121 m to El Racó; Casa Pepa has no position.
		assertEquals(Arrays.asList("", "0.090km", "0.121km"), rows(list, R.id.fila_llist_km));
		// Fetching the whole category stamps the category's date.
		assertNotEquals("0000-00-00 00:00:00", uti.leerDataProCat(app, 1));
		// getProyect takes the id as a String and gives null once the row is gone.
		assertNull(new DAO_Proyect(app).getProyect("199"));
	}

	@Test
	@Config(qualifiers = "large")
	public void aTabletShowsThePlacesInAGrid() {
		A3_Proyects screen = open(A3_Proyects.class, new Intent().putExtra("idCat", 2).putExtra("idSub", 21));
		GridView grid = screen.findViewById(R.id.a3_grid);

		// On a large screen the places go into the GridView through AdapterVProyectGrid rather
		// than into the list.
		assertTrue(grid.getAdapter() instanceof AdapterVProyectGrid);
		assertEquals(Arrays.asList("Church of Saint John"), rows(grid, R.id.fila_llist_tit));
	}
}
