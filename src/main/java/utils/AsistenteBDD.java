/*
 * SQLiteOpenHelper that builds the app's six tables from each pojo's CREATE script. On any version
 * change it drops all six and builds them again, so an upgrade discards every stored row whatever
 * the old and new version numbers are.
 */
package utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import pojo.Categoria;
import pojo.Gallery;
import pojo.Informacion;
import pojo.Proyect;
import pojo.Proyect_gallery;
import pojo.Sub_categoria;

/**
 * Opens the app's database; its tables come from each pojo's scripts.
 */
public class AsistenteBDD extends SQLiteOpenHelper {

	public AsistenteBDD(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(Categoria.onCreate());
		db.execSQL(Sub_categoria.onCreate());
		db.execSQL(Proyect.onCreate());
		db.execSQL(Proyect_gallery.onCreate());
		db.execSQL(Gallery.onCreate());
		db.execSQL(Informacion.onCreate());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(Categoria.onUpgrade());
		db.execSQL(Sub_categoria.onUpgrade());
		db.execSQL(Proyect.onUpgrade());
		db.execSQL(Proyect_gallery.onUpgrade());
		db.execSQL(Gallery.onUpgrade());
		db.execSQL(Informacion.onUpgrade());
		// The tables were just dropped, so this rerun of the create scripts is what leaves the
		// database usable.
		onCreate(db);
	}
}
