/*
 * Describes the PROYECT_GALLERY table, where each row is one photo with an ordering value and six
 * subtitle variants, tied to a project by id_proyect. Rows become Proyect_gallery objects that
 * have only getters. onCreate and onUpgrade return the CREATE and DROP statements for the caller
 * to execute, and cursorToProyect_gallery reads the current cursor row by column name.
 */
package pojo;

import android.database.Cursor;

public class Proyect_gallery {

	public static final String NOMBRE_TABLA = "PROYECT_GALLERY";

	public static final String COL_ID_PROY_GALL = "id";
	public static final String COL_ID_PROY = "id_proyect";
	public static final String COL_PHOTO = "photo";
	public static final String COL_ORD = "ord";
	public static final String COL_SUB_TIT_ES = "subtitle_es";
	public static final String COL_SUB_TIT_EN = "subtitle_en";
	public static final String COL_SUB_TIT_VA = "subtitle_va";
	public static final String COL_SUB_TIT_FR = "subtitle_fr";
	public static final String COL_SUB_TIT_DE = "subtitle_de";
	public static final String COL_SUB_TIT_RU = "subtitle_rs";


	/**
	 * id uses AUTOINCREMENT, so inserts can leave it out and SQLite assigns a new value that is
	 * not reused after deletion. id_proyect is a plain INTEGER, so the link to PROYECT holds only
	 * through the values written.
	 */
	public static final String script = "CREATE TABLE IF NOT EXISTS "+NOMBRE_TABLA+" ( " + 
			COL_ID_PROY_GALL	+ " INTEGER PRIMARY KEY AUTOINCREMENT, " +
			COL_ID_PROY	+ " INTEGER, " +
			COL_PHOTO	+ " VARCHAR, " +
			COL_ORD	+ " INTEGER, " +
			COL_SUB_TIT_ES	+ " VARCHAR, " +
			COL_SUB_TIT_EN	+ " VARCHAR, " +
			COL_SUB_TIT_VA	+ " VARCHAR, " +
			COL_SUB_TIT_FR	+ " VARCHAR, " +
			COL_SUB_TIT_DE	+ " VARCHAR, " +
			COL_SUB_TIT_RU	+ " VARCHAR" +
			");";


	private int id_proy_gall;
	private Proyect id_proy;
	private String photo;
	private int ord;
	private String sub_title_es;
	private String sub_title_en;
	private String sub_title_va;
	private String sub_title_fr;
	private String sub_title_de;
	private String sub_title_ru;
	
	public Proyect_gallery(int id_proy_gall, Proyect id_proy, String photo,
			int ord, String sub_title_es, String sub_title_en,
			String sub_title_va, String sub_title_fr,
			String sub_title_de, String sub_title_ru) {
		super();
		this.id_proy_gall = id_proy_gall;
		this.id_proy = id_proy;
		this.photo = photo;
		this.ord = ord;
		this.sub_title_es = sub_title_es;
		this.sub_title_en = sub_title_en;
		this.sub_title_va = sub_title_va;
		this.sub_title_fr = sub_title_fr;
		this.sub_title_de = sub_title_de;
		this.sub_title_ru = sub_title_ru;
	}
	
	public static String onCreate() {
		return script;
	}
	public static String onUpgrade() {
		return "DROP TABLE IF EXISTS " + NOMBRE_TABLA;
	}
	
	/**
	 * The project is represented by an id-only Proyect, so getId_proy() returns an object whose
	 * titles and other fields are null. Its full data has to come from a separate PROYECT query.
	 * The cursor must already sit on a row, and the query must select every column named in the
	 * script.
	 */
	public static Proyect_gallery cursorToProyect_gallery(Cursor c) {
		Proyect p=new Proyect(c.getInt(c.getColumnIndex(COL_ID_PROY)));
		return new Proyect_gallery(c.getInt(c.getColumnIndex(COL_ID_PROY_GALL)),
				p,
				c.getString(c.getColumnIndex(COL_PHOTO)),
				c.getInt(c.getColumnIndex(COL_ORD)),
				c.getString(c.getColumnIndex(COL_SUB_TIT_ES)),
				c.getString(c.getColumnIndex(COL_SUB_TIT_EN)),
				c.getString(c.getColumnIndex(COL_SUB_TIT_VA)),
				c.getString(c.getColumnIndex(COL_SUB_TIT_FR)),
				c.getString(c.getColumnIndex(COL_SUB_TIT_DE)),
				c.getString(c.getColumnIndex(COL_SUB_TIT_RU))
				);
	}
	
	public int getId_proy_gall() {
		return id_proy_gall;
	}
	public Proyect getId_proy() {
		return id_proy;
	}
	public String getPhoto() {
		return photo;
	}
	public int getOrd() {
		return ord;
	}
	public String getSub_title_es() {
		return sub_title_es;
	}
	public String getSub_title_en() {
		return sub_title_en;
	}
	public String getSub_title_va() {
		return sub_title_va;
	}
	public String getSub_title_fr() {
		return sub_title_fr;
	}
	public String getSub_title_de() {
		return sub_title_de;
	}
	public String getSub_title_ru() {
		return sub_title_ru;
	}

}
