/*
 * SQLite helper for received push messages: it creates the table from ConstantsOcto's statement,
 * inserts one message per call and reads back the newest ones. Each method opens and closes its
 * own database handle.
 */
package com.zenbedex.octopush.DDBB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenbedex.octopush.helpers.ConstantsOcto;

import java.util.ArrayList;

/**
 * The database of received push messages, one row a message.
 */
public class Assistant extends SQLiteOpenHelper {

	public Assistant(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(ConstantsOcto.CREATE_OCTO_DB);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs the same create statement as onCreate.
		db.execSQL(ConstantsOcto.CREATE_OCTO_DB);
	}

	/**
	 * Stores one message; image is the picture's name, or "null" when the push has none.
	 */
	public long insertMessage(String title, String msg, String image) {
		ContentValues values = new ContentValues();
		values.put(ConstantsOcto.DB_TITLE_FIELD, title);
		values.put(ConstantsOcto.DB_MSG_FIELD, msg);
		values.put(ConstantsOcto.DB_IMAGE_FIELD, image);
		SQLiteDatabase db = getWritableDatabase();
		// The finally closes the handle even when insert throws; SQLiteDatabase.insert returns the
		// new row id, or -1 on error.
		try {
			return db.insert(ConstantsOcto.DB_NAME, null, values);
		} finally {
			db.close();
		}
	}

	/**
	 * The newest n messages, newest first.
	 */
	public ArrayList<DBStructure> getTheContent(int n) {
		ArrayList<DBStructure> content = new ArrayList<DBStructure>();
		SQLiteDatabase db = getReadableDatabase();
		// Ordered by id descending and limited to n rows, e.g. n 10 gives the ten highest ids,
		// highest first.
		Cursor c = db.query(ConstantsOcto.DB_NAME, null, null, null, null, null,
				ConstantsOcto.DB_ID_FIELD + " DESC", String.valueOf(n));
		while (c.moveToNext()) {
			content.add(new DBStructure(
					c.getString(c.getColumnIndexOrThrow(ConstantsOcto.DB_TITLE_FIELD)),
					c.getString(c.getColumnIndexOrThrow(ConstantsOcto.DB_MSG_FIELD)),
					c.getString(c.getColumnIndexOrThrow(ConstantsOcto.DB_IMAGE_FIELD))));
		}
		// The cursor is closed before the database it reads from.
		c.close();
		db.close();
		return content;
	}
}
