/*
 * Maps one row of the SUBCATEGORIA table to an object and supplies the SQL that creates and drops
 * that table. The database helper runs the create script when the database is built, and the drop
 * before rebuilding it. cursorToSub_categorias reads a row by column name into the full
 * constructor. The parent category comes only from the id_category column, wrapped in a Categoria
 * built from that id. The object has getters and no setters, so its values are fixed once it is
 * built.
 */
package pojo;

import android.database.Cursor;

/**
 * Row of the SUBCATEGORIA table: a subcategory of one category, with its title in six languages.
 */
public class Sub_categoria {

	/* Constantes */

	public static final String NOMBRE_TABLA = "SUBCATEGORIA";
	public static final String COL_ID_SUB_CATEGORIA = "id";
	public static final String COL_ID_CATEGORIA = "id_category";
	public static final String COL_TIT_ES = "title_es";
	public static final String COL_TIT_EN = "title_en";
	public static final String COL_TIT_VA = "title_va";
	public static final String COL_TIT_FR = "title_fr";
	public static final String COL_TIT_DE = "title_de";
	/**
	 * The tit_ru field is read from the column named title_rs, so queries on the Russian title
	 * must use this constant rather than a literal "title_ru".
	 */
	public static final String COL_TIT_RU = "title_rs";
	public static final String COL_ORD = "ord";
	public static final String COL_IMG = "img";
	public static final String COL_DATE_LOC = "date_loc";

	/**
	 * IF NOT EXISTS lets the script run again on an existing table without error. Because id is
	 * INTEGER PRIMARY KEY, SQLite uses it as the rowid, so two rows with the same id conflict.
	 */
	public static final String script = "CREATE TABLE IF NOT EXISTS " + NOMBRE_TABLA
			+ " ( "
			+ COL_ID_SUB_CATEGORIA + " INTEGER PRIMARY KEY, "
			+ COL_ID_CATEGORIA + " INTEGER, "
			+ COL_TIT_ES + " VARCHAR, "
			+ COL_TIT_EN + " VARCHAR, "
			+ COL_TIT_VA + " VARCHAR, "
			+ COL_TIT_FR + " VARCHAR, "
			+ COL_TIT_DE + " VARCHAR, "
			+ COL_TIT_RU + " VARCHAR, "
			+ COL_ORD + " INTEGER, "
			+ COL_IMG + " VARCHAR, "
			+ COL_DATE_LOC + " VARCHAR"
			+ ");";

	/* Atributos */

	private int id_subCate;
	/**
	 * The parent category. In rows from cursorToSub_categorias it is a Categoria made from
	 * id_category alone. The titles-only constructor and the id-only constructor leave it null.
	 */
	private Categoria id_cate;
	private String tit_es;
	private String tit_en;
	private String tit_va;
	private String tit_fr;
	private String tit_de;
	private String tit_ru;
	private int ord;
	private String img;
	private String date_loc;

	/**
	 * Builds an object with only the id set: titles, img and date_loc stay null, ord is 0 and
	 * id_cate is null.
	 */
	public Sub_categoria(int id_subCate) {
		super();
		this.id_subCate = id_subCate;
	}

	public Sub_categoria(int id_subCate, Categoria id_cate, String tit_es, String tit_en,
			String tit_va, String tit_fr, String tit_de, String tit_ru, int ord, String img,
			String date_loc) {
		super();
		this.id_subCate = id_subCate;
		this.id_cate = id_cate;
		this.tit_es = tit_es;
		this.tit_en = tit_en;
		this.tit_va = tit_va;
		this.tit_fr = tit_fr;
		this.tit_de = tit_de;
		this.tit_ru = tit_ru;
		this.ord = ord;
		this.img = img;
		this.date_loc = date_loc;
	}

	/* Solo los títulos, para las filas que no vienen de la base de datos */
	public Sub_categoria(int id_subCate, String tit_es, String tit_en, String tit_va,
			String tit_fr, String tit_de, String tit_ru) {
		// This constructor leaves id_cate, img and date_loc null and ord at 0, so the getters for
		// those return null or 0.
		super();
		this.id_subCate = id_subCate;
		this.tit_es = tit_es;
		this.tit_en = tit_en;
		this.tit_va = tit_va;
		this.tit_fr = tit_fr;
		this.tit_de = tit_de;
		this.tit_ru = tit_ru;
	}

	/* Método que se ejecuta cuando se crea la base de datos */
	public static String onCreate() {
		return script;
	}

	/* Método que se ejecuta cuando se actualiza la base de datos */
	public static String onUpgrade() {
		// Returns only the drop, so the caller must run onCreate's script afterwards or the table
		// is gone. AsistenteBDD.onUpgrade does this by calling onCreate after all the drops.
		return "DROP TABLE IF EXISTS " + NOMBRE_TABLA;
	}

	/*
	 * Método que me devuelve un objeto sub_categoria a partir de un elemento
	 * cursor
	 */
	public static Sub_categoria cursorToSub_categorias(Cursor c) {
		// The cursor must carry all eleven columns. getColumnIndex returns -1 for a missing name,
		// and reading column -1 fails instead of giving a default.
		return new Sub_categoria(
				c.getInt(c.getColumnIndex(COL_ID_SUB_CATEGORIA)),
				new Categoria(c.getInt(c.getColumnIndex(COL_ID_CATEGORIA))),
				c.getString(c.getColumnIndex(COL_TIT_ES)),
				c.getString(c.getColumnIndex(COL_TIT_EN)),
				c.getString(c.getColumnIndex(COL_TIT_VA)),
				c.getString(c.getColumnIndex(COL_TIT_FR)),
				c.getString(c.getColumnIndex(COL_TIT_DE)),
				c.getString(c.getColumnIndex(COL_TIT_RU)),
				c.getInt(c.getColumnIndex(COL_ORD)),
				c.getString(c.getColumnIndex(COL_IMG)),
				c.getString(c.getColumnIndex(COL_DATE_LOC)));
	}

	/* Métodos get */

	public int getId_subCate() {
		return id_subCate;
	}

	/**
	 * May be null for objects built with the shorter constructors.
	 */
	public Categoria getId_cate() {
		return id_cate;
	}

	public String getTit_es() {
		return tit_es;
	}

	public String getTit_en() {
		return tit_en;
	}

	public String getTit_va() {
		return tit_va;
	}

	public String getTit_fr() {
		return tit_fr;
	}

	public String getTit_de() {
		return tit_de;
	}

	public String getTit_ru() {
		return tit_ru;
	}

	public int getOrd() {
		return ord;
	}

	public String getImg() {
		return img;
	}

	public String getDate_loc() {
		return date_loc;
	}
}
