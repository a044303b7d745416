/*
 * Describes the CATEGORIA table and maps its rows to Categoria objects. The script and onUpgrade
 * strings supply the create and drop statements, and cursorToCategorias reads one cursor row by
 * column name. The Parcelable code lets a Categoria travel in an Intent or Bundle: it writes
 * fields in a fixed order that the Parcel constructor reads back in the same order.
 */
package pojo;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class Categoria implements Parcelable {

	/* Constantes */

	public static final String NOMBRE_TABLA = "CATEGORIA";
	public static final String COL_ID_CATEGORIA = "id";
	public static final String COL_TIT_ES = "title_es";
	public static final String COL_TIT_EN = "title_en";
	public static final String COL_TIT_VA = "title_va";
	public static final String COL_TIT_FR = "title_fr";
	public static final String COL_TIT_DE = "title_de";
	public static final String COL_TIT_RU = "title_rs";
	public static final String COL_ORD = "ord";
	public static final String COL_IMG = "img";
	public static final String COL_DATE_LOC = "date_loc";
	public static final String COL_TYPE = "type";

	/**
	 * Column names come from the constants above, so renaming a constant changes both the table
	 * and the cursor lookups. The id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so a
	 * row keeps whatever id is inserted, or SQLite picks one when none is given.
	 */
	public static final String script = "CREATE TABLE IF NOT EXISTS " + NOMBRE_TABLA
			+ " ( " 
			+ COL_ID_CATEGORIA + " INTEGER PRIMARY KEY, "
			+ COL_TIT_ES + " VARCHAR, "
			+ COL_TIT_EN + " VARCHAR, " 
			+ COL_TIT_VA + " VARCHAR, " 
			+ COL_TIT_FR + " VARCHAR, " 
			+ COL_TIT_DE + " VARCHAR, "
			+ COL_TIT_RU + " VARCHAR, " 
			+ COL_ORD + " INTEGER, " 
			+ COL_IMG + " VARCHAR, " 
			+ COL_DATE_LOC + " VARCHAR, " 
			+ COL_TYPE + " VARCHAR" 
			+");";

	/**
	 * Android uses this field to rebuild objects from a parcel; createFromParcel hands the work to
	 * the Parcel constructor.
	 */
	public static final Parcelable.Creator<Categoria> CREATOR = 
			new Creator<Categoria>() {

				public Categoria[] newArray(int size) {

					return new Categoria[size];
				}

				public Categoria createFromParcel(Parcel source) {

					return new Categoria(source);
				}
			};

	/* Atributos */
	
	private int id_cate; 
	private String tit_es;
	private String tit_en;
	private String tit_va;
	private String tit_fr;
	private String tit_de;
	private String tit_ru;
	private String img;
	private int ord;
	private String date_loc;
	private String type;
	
	

	/* constructor vacio */
	public Categoria() {
		
		super();
	}
	
	/**
	 * Sets only the id: every title, img, date_loc and type stays null, and ord stays 0.
	 */
	public Categoria(int id_cate) {
		
		super();
		this.id_cate = id_cate;
	}
	
	public Categoria(int id_cate, String tit_es, String tit_en, String tit_va,
			String tit_fr, String tit_de, String tit_ru, int ord, String img,
			String date_loc, String type) {
		
		super();
		this.id_cate = id_cate;
		this.tit_es = tit_es;
		this.tit_en = tit_en;
		this.tit_va = tit_va;
		this.tit_fr = tit_fr;
		this.tit_de = tit_de;
		this.tit_ru = tit_ru;
		this.img = img;
		this.ord = ord;
		this.date_loc = date_loc;
		this.type = type;
		
	}



	/* Método que se ejecuta cuando se crea la base de datos */
	public static String onCreate() {
		return script;
	}

	/* Método que se ejecuta cuando se actualiza la base de datos */
	public static String onUpgrade() {
		// Only drops the table; recreating it needs the onCreate script to run afterwards.
		return "DROP TABLE IF EXISTS " + NOMBRE_TABLA;
	}
	
	@Override
	public String toString() {
		return "Categoria [id_cates=" + id_cate + ", ord=" + ord + ", tit_es="
				+ tit_es + ", tit_en=" + tit_en + ", tit_va=" + tit_va
				+ ", tit_fr=" + tit_fr + ", tit_de=" + tit_de + ", tit_ru="
				+ tit_ru + ", img=" + img + ", date_loc=" + date_loc
				+ ", type=" + type + "]";
	}
	
	/*
	 * Método que me devuelve un objeto categoria a partir de un elemento
	 * cursor
	 */
	public static Categoria cursorToCategorias(Cursor c) {

		// The cursor must already sit on a row and include every column named here, since each
		// value is found with getColumnIndex. Argument order follows the long constructor, where
		// ord comes before img.
		return new Categoria(
				c.getInt(c.getColumnIndex(COL_ID_CATEGORIA)),
				c.getString(c.getColumnIndex(COL_TIT_ES)),
				c.getString(c.getColumnIndex(COL_TIT_EN)),
				c.getString(c.getColumnIndex(COL_TIT_VA)),
				c.getString(c.getColumnIndex(COL_TIT_FR)),
				c.getString(c.getColumnIndex(COL_TIT_DE)),
				c.getString(c.getColumnIndex(COL_TIT_RU)),
				c.getInt(c.getColumnIndex(COL_ORD)),
				c.getString(c.getColumnIndex(COL_IMG)),
				c.getString(c.getColumnIndex(COL_DATE_LOC)),
				c.getString(c.getColumnIndex(COL_TYPE)));
	}

	/* Métodos get */
	
	public int getId_cate() {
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

	public String getType() {
		return type;
	}

	/* Métodos set */
	
	public void setId_cate(int id_cate) {
		this.id_cate = id_cate;
	}
	
	public void setTit_es(String tit_es) {
		this.tit_es = tit_es;
	}

	public void setTit_en(String tit_en) {
		this.tit_en = tit_en;
	}

	public void setTit_va(String tit_va) {
		this.tit_va = tit_va;
	}

	public void setTit_fr(String tit_fr) {
		this.tit_fr = tit_fr;
	}

	public void setTit_de(String tit_de) {
		this.tit_de = tit_de;
	}

	public void setTit_ru(String tit_ru) {
		this.tit_ru = tit_ru;
	}

	public void setOrd(int ord) {
		this.ord = ord;
	}

	public void setImg(String img) {
		this.img = img;
	}


	public void setDate_loc(String date_loc) {
		this.date_loc = date_loc;
	}

	public void setType(String type) {
		this.type = type;
	}

	
	// para el parcelable
	public Categoria(Parcel origen){
		// Used by CREATOR; every field is filled from the parcel alone.
		this.readFromParcel(origen);
	}
	
	/**
	 * Reads ten values in exactly the order writeToParcel writes them. date_loc is not among them,
	 * so it stays null on a rebuilt object.
	 */
	private void readFromParcel (Parcel origen){
		this.id_cate = origen.readInt();
		this.tit_es = origen.readString();
		this.tit_en = origen.readString();
		this.tit_va = origen.readString();
		this.tit_fr = origen.readString();
		this.tit_de = origen.readString();
		this.tit_ru = origen.readString();
		this.ord = origen.readInt();
		this.img = origen.readString();
		this.type = origen.readString();
		
		
	}
	
	
	public int describeContents() {
		
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	/**
	 * Must stay in step with readFromParcel, field for field and type for type.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		// Two ints and eight strings go out as id, six titles, ord, img, type; moving one write
		// shifts every later read.
		dest.writeInt(this.id_cate);
		dest.writeString(this.tit_es);
		dest.writeString(this.tit_en);
		dest.writeString(this.tit_va);
		dest.writeString(this.tit_fr);
		dest.writeString(this.tit_de);
		dest.writeString(this.tit_ru);
		dest.writeInt(this.ord);
		dest.writeString(this.img);
		dest.writeString(this.type);
	
	}

}
