/*
 * Describes the PROYECT table of a local SQLite database and maps its rows to Proyect objects that
 * have only getters. The script constant and onCreate supply the CREATE statement and onUpgrade
 * supplies a DROP. cursorToProyect reads the cursor's current row column by column through the
 * COL_ names and passes the values to the full constructor. Category and subcategory are kept as
 * Categoria and Sub_categoria objects built from their ids. The partial constructors build lighter
 * objects, such as the id-only reference that gallery rows point at.
 */
package pojo;

import android.database.Cursor;

public class Proyect {

	/**
	 * Shared by script and onUpgrade, so both statements act on the same table.
	 */
	public static final String NOMBRE_TABLA = "PROYECT";

	public static final String COL_ID_PROYECT = "id";
	public static final String COL_ID_CAT = "id_category";
	public static final String COL_ID_SUB_CAT = "id_subcategory";
	public static final String COL_TIT_ES = "title_es";
	public static final String COL_TIT_EN = "title_en";
	public static final String COL_TIT_VA = "title_va";
	public static final String COL_TIT_FR = "title_fr";
	public static final String COL_TIT_DE = "title_de";
	/**
	 * Constant names in this group end in RU while the column text ends in rs, so look columns up
	 * through the constants rather than by matching suffixes.
	 */
	public static final String COL_TIT_RU = "title_rs";
	public static final String COL_SUB_TIT_ES = "subtitle_es";
	public static final String COL_SUB_TIT_EN = "subtitle_en";
	public static final String COL_SUB_TIT_VA = "subtitle_va";
	public static final String COL_SUB_TIT_FR = "subtitle_fr";
	public static final String COL_SUB_TIT_DE = "subtitle_de";
	public static final String COL_SUB_TIT_RU = "subtitle_rs";
	public static final String COL_TEXT_ES = "text_es";
	public static final String COL_TEXT_EN = "text_en";
	public static final String COL_TEXT_VA = "text_va";
	public static final String COL_TEXT_FR = "text_fr";
	public static final String COL_TEXT_DE = "text_de";
	public static final String COL_TEXT_RU = "text_rs";

	public static final String COL_PHONE = "phone";
	public static final String COL_EMAIL = "mail";
	public static final String COL_EMAIL2 = "mail2";
	public static final String COL_WEB = "web";
	public static final String COL_FACEBOOK = "facebook";
	public static final String COL_TWITTER = "twitter";
	public static final String COL_VIDEO = "video";
	public static final String COL_AUDIO = "audio";

	/**
	 * Coordinates here, and distance below, are declared VARCHAR and travel as String through the
	 * constructor and the getters, so any arithmetic on them needs parsing by the caller.
	 */
	public static final String COL_LAT = "lat";
	public static final String COL_LNG = "lng";
	public static final String COL_ORD = "ord";
	public static final String COL_ADRESS = "adress";
	public static final String COL_DATE_LOC = "date_loc";
	public static final String COL_VISITS = "visits";
	public static final String COL_IMG = "img";
	public static final String COL_ID_FACE = "id_facebook";
	public static final String COL_DISTA = "distance";

	/**
	 * Column order in this statement is the table's order, not the constructor's argument order.
	 * id is INTEGER PRIMARY KEY, which in SQLite makes it the rowid. IF NOT EXISTS turns a rerun
	 * on an existing table into a no-op, so adding a column here does not change a table that
	 * already exists.
	 */
	public static final String script = "CREATE TABLE IF NOT EXISTS "
			+ NOMBRE_TABLA + " ( " + COL_ID_PROYECT + " INTEGER PRIMARY KEY, "
			+ COL_ID_CAT + " INTEGER, " + COL_ID_SUB_CAT + " INTEGER, "
			+ COL_TIT_ES + " VARCHAR, " + COL_TIT_EN + " VARCHAR, "
			+ COL_TIT_VA + " VARCHAR, " + COL_TIT_FR + " VARCHAR, "
			+ COL_TIT_DE + " VARCHAR, " + COL_TIT_RU + " VARCHAR, "
			+ COL_SUB_TIT_ES + " VARCHAR, " + COL_SUB_TIT_EN + " VARCHAR, "
			+ COL_SUB_TIT_VA + " VARCHAR, " + COL_SUB_TIT_FR + " VARCHAR, "
			+ COL_SUB_TIT_DE + " VARCHAR, " + COL_SUB_TIT_RU + " VARCHAR, "
			+ COL_TEXT_ES + " TEXT, " + COL_TEXT_EN + " TEXT, " + COL_TEXT_VA
			+ " TEXT, " + COL_TEXT_FR + " TEXT, " + COL_TEXT_DE + " TEXT, "
			+ COL_TEXT_RU + " TEXT, " + COL_PHONE + " VARCHAR, " + COL_EMAIL
			+ " VARCHAR, " + COL_EMAIL2 + " VARCHAR, " + COL_WEB
			+ " VARCHAR, " + COL_FACEBOOK + " VARCHAR, " + COL_TWITTER
			+ " VARCHAR, " + COL_VIDEO + " VARCHAR, " + COL_AUDIO
			+ " VARCHAR, " + COL_LAT + " VARCHAR, " + COL_LNG + " VARCHAR, "
			+ COL_ORD + " INTEGER, " + COL_ADRESS + " VARCHAR, " + COL_DATE_LOC
			+ " VARCHAR, " + COL_VISITS + " INTEGER, " + COL_IMG + " VARCHAR, "
			+ COL_ID_FACE + " VARCHAR, " + COL_DISTA + " VARCHAR" + ");";

	private int id_proye;
	/**
	 * In cursorToProyect these are built from the id columns alone through Categoria(int) and
	 * Sub_categoria(int).
	 */
	private Categoria id_cate;
	private Sub_categoria id_sub_cat;
	private String tit_es;
	private String tit_en;
	private String tit_va;
	private String tit_fr;
	private String tit_de;
	private String tit_ru;
	private String sub_tit_es;
	private String sub_tit_en;
	private String sub_tit_va;
	private String sub_tit_fr;
	private String sub_tit_de;
	private String sub_tit_ru;
	private int ord;
	private String pho;
	private String ema;
	private String ema2;
	private String img;
	private String dist;
	private String text_es;
	private String text_en;
	private String text_va;
	private String text_fr;
	private String text_de;
	private String text_ru;
	private String web;
	private String face;
	private String twit;
	private String vid;
	private String aud;
	private String lat;
	private String lng;
	private String adr;
	private String date_loc;
	private int visits;
	private String idFace;

	/**
	 * Full constructor, used by cursorToProyect. Its arguments put ord between lng and adr and
	 * place img, idFace and dist last, which differs from the field list. A new column must
	 * therefore be added here, in the script and in cursorToProyect in matching positions.
	 */
	public Proyect(int id_proye, Categoria id_cate, Sub_categoria id_sub_cat,
			String tit_es, String tit_en, String tit_va, String tit_fr,
			String tit_de, String tit_ru, String sub_tit_es,
			String sub_tit_en, String sub_tit_va, String sub_tit_fr,
			String sub_tit_de, String sub_tit_ru, String text_es,
			String text_en, String text_va, String text_fr, String text_de,
			String text_ru, String pho, String ema, String ema2, String web,
			String face, String twit, String vid, String aud, String lat,
			String lng, int ord, String adr, String date_loc, int visits,
			String img, String idFace, String dist) {
		super();
		this.id_proye = id_proye;
		this.id_cate = id_cate;
		this.id_sub_cat = id_sub_cat;
		this.tit_es = tit_es;
		this.tit_en = tit_en;
		this.tit_va = tit_va;
		this.tit_fr = tit_fr;
		this.tit_de = tit_de;
		this.tit_ru = tit_ru;
		this.sub_tit_es = sub_tit_es;
		this.sub_tit_en = sub_tit_en;
		this.sub_tit_va = sub_tit_va;
		this.sub_tit_fr = sub_tit_fr;
		this.sub_tit_de = sub_tit_de;
		this.sub_tit_ru = sub_tit_ru;
		this.text_es = text_es;
		this.text_en = text_en;
		this.text_va = text_va;
		this.text_fr = text_fr;
		this.text_de = text_de;
		this.text_ru = text_ru;
		this.pho = pho;
		this.ema = ema;
		this.ema2 = ema2;
		this.web = web;
		this.face = face;
		this.twit = twit;
		this.vid = vid;
		this.aud = aud;
		this.lat = lat;
		this.lng = lng;
		this.ord = ord;
		this.adr = adr;
		this.date_loc = date_loc;
		this.visits = visits;
		this.img = img;
		this.idFace = idFace;
		this.dist = dist;
	}

	/**
	 * Builds a reference holding only the project id, with every object field null and ord and
	 * visits 0. cursorToProyect_gallery in Proyect_gallery uses it to point a gallery row at its
	 * project.
	 */
	public Proyect(int id_proye) {
		super();
		this.id_proye = id_proye;

	}

	/**
	 * Fills ids, titles, subtitles, ord, phone, both emails and img. Texts, web, social links,
	 * video, audio, coordinates, address, date_loc, idFace and dist stay null, and visits stays 0.
	 */
	public Proyect(int id_proye, Categoria id_cate,
			Sub_categoria id_sub_cat, String tit_es, String tit_en,
			String tit_va, String tit_fr, String tit_de, String tit_ru,
			String sub_tit_es, String sub_tit_en, String sub_tit_va,
			String sub_tit_fr, String sub_tit_de, String sub_tit_ru, int ord,
			String pho, String ema, String ema2, String img) {
		super();
		this.id_proye = id_proye;
		this.id_cate = id_cate;
		this.id_sub_cat = id_sub_cat;
		this.tit_es = tit_es;
		this.tit_en = tit_en;
		this.tit_va = tit_va;
		this.tit_fr = tit_fr;
		this.tit_de = tit_de;
		this.tit_ru = tit_ru;
		this.sub_tit_es = sub_tit_es;
		this.sub_tit_en = sub_tit_en;
		this.sub_tit_va = sub_tit_va;
		this.sub_tit_fr = sub_tit_fr;
		this.sub_tit_de = sub_tit_de;
		this.sub_tit_ru = sub_tit_ru;
		this.ord = ord;
		this.pho = pho;
		this.ema = ema;
		this.ema2 = ema2;
		this.img = img;
	}

	/**
	 * Same as the previous constructor with dist added as the last argument, so only the distance
	 * differs between the two.
	 */
	public Proyect(int id_proye, Categoria id_cate,Sub_categoria id_sub_cat, String tit_es, String tit_en, String tit_va,
			String tit_fr, String tit_de, String tit_ru, String sub_tit_es, String sub_tit_en, String sub_tit_va,
			String sub_tit_fr, String sub_tit_de, String sub_tit_ru, int ord, String pho, String ema, String ema2, String img, String dist) {
		super();
		this.id_proye = id_proye;
		this.id_cate = id_cate;
		this.id_sub_cat = id_sub_cat;
		this.tit_es = tit_es;
		this.tit_en = tit_en;
		this.tit_va = tit_va;
		this.tit_fr = tit_fr;
		this.tit_de = tit_de;
		this.tit_ru = tit_ru;
		this.sub_tit_es = sub_tit_es;
		this.sub_tit_en = sub_tit_en;
		this.sub_tit_va = sub_tit_va;
		this.sub_tit_fr = sub_tit_fr;
		this.sub_tit_de = sub_tit_de;
		this.sub_tit_ru = sub_tit_ru;
		this.ord = ord;
		this.pho = pho;
		this.ema = ema;
		this.ema2 = ema2;
		this.img = img;
		this.dist = dist;
	}

	/**
	 * Returns the CREATE statement text only; the caller has to execute it on a writable database.
	 */
	public static String onCreate() {
		return script;
	}

	/**
	 * The DROP statement discards the table and every stored project. The caller must run onCreate
	 * afterwards, or later reads of PROYECT fail because the table no longer exists.
	 */
	public static String onUpgrade() {
		return "DROP TABLE IF EXISTS " + NOMBRE_TABLA;
	}

	/**
	 * Reads the row the cursor currently points at, so the caller must first move it onto a valid
	 * row. The query must also select every column in the script, since each value is found by
	 * name with getColumnIndex. id, id_category, id_subcategory, ord and visits are read as
	 * integers and everything else as String. For example, a row with id 7 and lat "39.4" yields
	 * getId_proye() 7 and getLat() "39.4" unchanged.
	 */
	public static Proyect cursorToProyect(Cursor c) {
		Categoria cat = new Categoria(c.getInt(c.getColumnIndex(COL_ID_CAT)));
		Sub_categoria sub = new Sub_categoria(c.getInt(c.getColumnIndex(COL_ID_SUB_CAT)));
		// Argument order must match the full constructor exactly, because a swapped pair of String
		// columns still compiles and puts values into the wrong fields.
		return new Proyect(c.getInt(c.getColumnIndex(COL_ID_PROYECT)),
				cat,sub, c.getString(c.getColumnIndex(COL_TIT_ES)),
				c.getString(c.getColumnIndex(COL_TIT_EN)),
				c.getString(c.getColumnIndex(COL_TIT_VA)),
				c.getString(c.getColumnIndex(COL_TIT_FR)),
				c.getString(c.getColumnIndex(COL_TIT_DE)),
				c.getString(c.getColumnIndex(COL_TIT_RU)),
				c.getString(c.getColumnIndex(COL_SUB_TIT_ES)),
				c.getString(c.getColumnIndex(COL_SUB_TIT_EN)),
				c.getString(c.getColumnIndex(COL_SUB_TIT_VA)),
				c.getString(c.getColumnIndex(COL_SUB_TIT_FR)),
				c.getString(c.getColumnIndex(COL_SUB_TIT_DE)),
				c.getString(c.getColumnIndex(COL_SUB_TIT_RU)),
				c.getString(c.getColumnIndex(COL_TEXT_ES)),
				c.getString(c.getColumnIndex(COL_TEXT_EN)),
				c.getString(c.getColumnIndex(COL_TEXT_VA)),
				c.getString(c.getColumnIndex(COL_TEXT_FR)),
				c.getString(c.getColumnIndex(COL_TEXT_DE)),
				c.getString(c.getColumnIndex(COL_TEXT_RU)),
				c.getString(c.getColumnIndex(COL_PHONE)),
				c.getString(c.getColumnIndex(COL_EMAIL)),
				c.getString(c.getColumnIndex(COL_EMAIL2)),
				c.getString(c.getColumnIndex(COL_WEB)),
				c.getString(c.getColumnIndex(COL_FACEBOOK)),
				c.getString(c.getColumnIndex(COL_TWITTER)),
				c.getString(c.getColumnIndex(COL_VIDEO)),
				c.getString(c.getColumnIndex(COL_AUDIO)),
				c.getString(c.getColumnIndex(COL_LAT)),
				c.getString(c.getColumnIndex(COL_LNG)),
				c.getInt(c.getColumnIndex(COL_ORD)),
				c.getString(c.getColumnIndex(COL_ADRESS)),
				c.getString(c.getColumnIndex(COL_DATE_LOC)),
				c.getInt(c.getColumnIndex(COL_VISITS)),
				c.getString(c.getColumnIndex(COL_IMG)),
				c.getString(c.getColumnIndex(COL_ID_FACE)),
				c.getString(c.getColumnIndex(COL_DISTA)));
	}

	/**
	 * Lists every field for logging, with category and subcategory shown through their own
	 * toString.
	 */
	@Override
	public String toString() {
		return "Proyect [id_proye=" + id_proye + ", ord=" + ord + ", visits="
				+ visits + ", id_cate=" + id_cate + ", id_sub_cat="
				+ id_sub_cat + ", tit_es=" + tit_es + ", tit_en=" + tit_en
				+ ", tit_va=" + tit_va + ", tit_fr=" + tit_fr + ", tit_de="
				+ tit_de + ", tit_ru=" + tit_ru + ", sub_tit_es=" + sub_tit_es
				+ ", sub_tit_en=" + sub_tit_en + ", sub_tit_va=" + sub_tit_va
				+ ", sub_tit_fr=" + sub_tit_fr + ", sub_tit_de=" + sub_tit_de
				+ ", sub_tit_ru=" + sub_tit_ru + ", text_es=" + text_es
				+ ", text_en=" + text_en + ", text_va=" + text_va
				+ ", text_fr=" + text_fr + ", text_de=" + text_de
				+ ", text_ru=" + text_ru + ", pho=" + pho + ", ema=" + ema
				+ ", ema2=" + ema2 + ", web=" + web + ", face=" + face
				+ ", twit=" + twit + ", vid=" + vid + ", aud=" + aud
				+ ", adr=" + adr + ", img=" + img + ", lat=" + lat + ", lng="
				+ lng + ", date_loc=" + date_loc + ", idFace=" + idFace + ", dist="+dist+"]";
	}

	public int getId_proye() {
		return id_proye;
	}

	public Categoria getId_cate() {
		return id_cate;
	}

	public Sub_categoria getId_sub_cat() {
		return id_sub_cat;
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

	public String getSub_tit_es() {
		return sub_tit_es;
	}

	public String getSub_tit_en() {
		return sub_tit_en;
	}

	public String getSub_tit_va() {
		return sub_tit_va;
	}

	public String getSub_tit_fr() {
		return sub_tit_fr;
	}

	public String getSub_tit_de() {
		return sub_tit_de;
	}

	public String getSub_tit_ru() {
		return sub_tit_ru;
	}

	public String getText_es() {
		return text_es;
	}

	public String getText_en() {
		return text_en;
	}

	public String getText_va() {
		return text_va;
	}

	public String getText_fr() {
		return text_fr;
	}

	public String getText_de() {
		return text_de;
	}

	public String getText_ru() {
		return text_ru;
	}

	public String getPho() {
		return pho;
	}

	public String getEma() {
		return ema;
	}

	public String getEma2() {
		return ema2;
	}

	public String getWeb() {
		return web;
	}

	public String getFace() {
		return face;
	}

	public String getTwit() {
		return twit;
	}

	public String getVid() {
		return vid;
	}

	public String getAud() {
		return aud;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public int getOrd() {
		return ord;
	}

	public String getAdr() {
		return adr;
	}

	public String getDate_loc() {
		return date_loc;
	}

	public int getVisits() {
		return visits;
	}

	/**
	 * Null for objects made by the id-only constructor or by the constructor without dist.
	 */
	public String getDist() {
		return dist;
	}
	

	public String getIdFace() {
		return idFace;
	}

	public String getImg() {
		return img;
	}

}
