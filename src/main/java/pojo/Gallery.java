/*
 * Describes the GALLERY table and turns its cursor rows into read-only Gallery objects, each with
 * a photo name, six language slogans and an ordering value. onCreate and onUpgrade return the
 * create and drop statements, and cursorToGallery reads each column by name into the constructor.
 */
package pojo;

import android.database.Cursor;

public class Gallery {
	
	/* Constantes */

	public static final String NOMBRE_TABLA = "GALLERY";
	public static final String COL_ID_GALL = "id";
	public static final String COL_PHOTO = "photo";
	public static final String COL_SLOGAN_ES = "slogan_es";
	public static final String COL_SLOGAN_EN = "slogan_en";
	public static final String COL_SLOGAN_VA = "slogan_va";
	public static final String COL_SLOGAN_FR = "slogan_fr";
	public static final String COL_SLOGAN_DE = "slogan_de";
	public static final String COL_SLOGAN_RU = "slogan_ru";
	public static final String COL_ORD = "ord";

	public static final String script = "CREATE TABLE IF NOT EXISTS " + NOMBRE_TABLA
			+ " ( " 
			+ COL_ID_GALL + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ COL_PHOTO + " VARCHAR, "
			+ COL_SLOGAN_ES + " VARCHAR, "
			+ COL_SLOGAN_EN + " VARCHAR, "
			+ COL_SLOGAN_VA + " VARCHAR, "
			+ COL_SLOGAN_FR + " VARCHAR, "
			+ COL_SLOGAN_DE + " VARCHAR, "
			+ COL_SLOGAN_RU + " VARCHAR, "
			+ COL_ORD + " INTEGER"
			+ ");";

	public Gallery(int id_gall, String photo, String slog_es, String slog_en,
			String slog_va, String slog_fr, String slog_de, String slog_ru,
			int ord) {
		super();
		this.id_gall = id_gall;
		this.photo = photo;
		this.slog_es = slog_es;
		this.slog_en = slog_en;
		this.slog_va = slog_va;
		this.slog_fr = slog_fr;
		this.slog_de = slog_de;
		this.slog_ru = slog_ru;
		this.ord = ord;
	}

	/* Método que se ejecuta cuando se crea la base de datos */
	public static String onCreate() {
		return script;
	}

	/* Método que se ejecuta cuando se actualiza la base de datos */
	public static String onUpgrade() {
		// Returns only the drop statement; the table comes back only when onCreate's script runs
		// afterwards.
		return "DROP TABLE IF EXISTS " + NOMBRE_TABLA;
	}

	
	/*
	 * Método que me devuelve un objeto gallery a partir de un elemento
	 * cursor
	 */
	
	public static Gallery cursorToGallery(Cursor c) {

		// The cursor must sit on a row and contain all nine columns, since each index comes from
		// getColumnIndex. The arguments follow the constructor's order: id, photo, slogans es, en,
		// va, fr, de and ru, then ord.
		return new Gallery(
				c.getInt(c.getColumnIndex(COL_ID_GALL)),
				c.getString(c.getColumnIndex(COL_PHOTO)),
				c.getString(c.getColumnIndex(COL_SLOGAN_ES)),
				c.getString(c.getColumnIndex(COL_SLOGAN_EN)),
				c.getString(c.getColumnIndex(COL_SLOGAN_VA)),
				c.getString(c.getColumnIndex(COL_SLOGAN_FR)),
				c.getString(c.getColumnIndex(COL_SLOGAN_DE)),
				c.getString(c.getColumnIndex(COL_SLOGAN_RU)),
				c.getInt(c.getColumnIndex(COL_ORD))
				);
	}
	
	/* atributos */
	
	private int id_gall;
	/**
	 * There are no setters, so these values are fixed once the constructor runs.
	 */
	private String photo ;
	private String slog_es ;
	private String slog_en ;
	private String slog_va ;
	private String slog_fr ;
	private String slog_de ;
	private String slog_ru ;
	private int ord ;
	
	/* getters */
	
	public int getId_gall() {
		return this.id_gall;
	}

	/**
	 * The pager adapter appends this value to the remote image folder URL when it builds a gallery
	 * page.
	 */
	public String getPhoto() {
		return this.photo;
	}

	public String getSlog_es() {
		return this.slog_es;
	}

	public String getSlog_en() {
		return this.slog_en;
	}

	public String getSlog_va() {
		return this.slog_va;
	}

	public String getSlog_fr() {
		return this.slog_fr;
	}

	public String getSlog_de() {
		return this.slog_de;
	}

	public String getSlog_ru() {
		return this.slog_ru;
	}

	public int getOrd() {
		return this.ord;
	}

}
