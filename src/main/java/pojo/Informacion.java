/*
 * Maps rows of the SQLite table INFORMACION to Java objects and supplies the SQL to create and
 * drop that table. The column-name constants feed both the CREATE script and cursorToInformacion,
 * so renaming a column in one constant changes the schema and the read path together.
 * cursorToInformacion reads the cursor's current row by column name and passes the 52 values in
 * order into the full constructor. That constructor stores them in private fields, which callers
 * read through getters. No setters exist, so an object's values stay as they were when it was
 * built.
 */
package pojo;

import android.database.Cursor;

/**
 * Holds one row of INFORMACION: an integer id, an img value, seven campo texts each kept under six
 * suffixes (es, en, va, fr, de, ru), a latitude and longitude pair, a date string and five further
 * text fields. The three constructors fill different subsets of these fields, and any field a
 * constructor skips keeps its Java default.
 */
public class Informacion {

    /**
     * The table name is used both in script and in the DROP statement from onUpgrade, so changing
     * it here changes both statements at once.
     */
    public static final String NOMBRE_TABLA = "INFORMACION";

    /**
     * Name of the integer primary-key column. script declares it AUTOINCREMENT, so SQLite assigns
     * the value when an insert omits it. cursorToInformacion reads it with getInt.
     */
    public static final String COL_ID_INFO = "id";
    public static final String COL_IMG = "img";
    /**
     * The 42 campo names follow the pattern campoN_xx, with N from 1 to 7 and xx one of six
     * suffixes. Each name appears once in script and once in cursorToInformacion, and fills the
     * camp field with the same number and suffix.
     */
    public static final String COL_CAMP1_ES = "campo1_es";
    public static final String COL_CAMP1_EN = "campo1_en";
    public static final String COL_CAMP1_VA = "campo1_va";
    public static final String COL_CAMP1_FR = "campo1_fr";
    public static final String COL_CAMP1_DE = "campo1_de";
    /**
     * Each constant ending in _RU holds a name ending in _rs, for example campo1_rs, and this
     * holds for all seven of them. SQL written by hand must therefore use the constant or the _rs
     * spelling, not a name built from the constant's suffix.
     */
    public static final String COL_CAMP1_RU = "campo1_rs";
    public static final String COL_CAMP2_ES = "campo2_es";
    public static final String COL_CAMP2_EN = "campo2_en";
    public static final String COL_CAMP2_VA = "campo2_va";
    public static final String COL_CAMP2_FR = "campo2_fr";
    public static final String COL_CAMP2_DE = "campo2_de";
    public static final String COL_CAMP2_RU = "campo2_rs";
    public static final String COL_CAMP3_ES = "campo3_es";
    public static final String COL_CAMP3_EN = "campo3_en";
    public static final String COL_CAMP3_VA = "campo3_va";
    public static final String COL_CAMP3_FR = "campo3_fr";
    public static final String COL_CAMP3_DE = "campo3_de";
    public static final String COL_CAMP3_RU = "campo3_rs";
    public static final String COL_CAMP4_ES = "campo4_es";
    public static final String COL_CAMP4_EN = "campo4_en";
    public static final String COL_CAMP4_VA = "campo4_va";
    public static final String COL_CAMP4_FR = "campo4_fr";
    public static final String COL_CAMP4_DE = "campo4_de";
    public static final String COL_CAMP4_RU = "campo4_rs";
    public static final String COL_CAMP5_ES = "campo5_es";
    public static final String COL_CAMP5_EN = "campo5_en";
    public static final String COL_CAMP5_VA = "campo5_va";
    public static final String COL_CAMP5_FR = "campo5_fr";
    public static final String COL_CAMP5_DE = "campo5_de";
    public static final String COL_CAMP5_RU = "campo5_rs";
    public static final String COL_CAMP6_ES = "campo6_es";
    public static final String COL_CAMP6_EN = "campo6_en";
    public static final String COL_CAMP6_VA = "campo6_va";
    public static final String COL_CAMP6_FR = "campo6_fr";
    public static final String COL_CAMP6_DE = "campo6_de";
    public static final String COL_CAMP6_RU = "campo6_rs";
    public static final String COL_CAMP7_ES = "campo7_es";
    public static final String COL_CAMP7_EN = "campo7_en";
    public static final String COL_CAMP7_VA = "campo7_va";
    public static final String COL_CAMP7_FR = "campo7_fr";
    public static final String COL_CAMP7_DE = "campo7_de";
    public static final String COL_CAMP7_RU = "campo7_rs";
    /**
     * lat and lng are the only floating-point columns. script declares them DOUBLE,
     * cursorToInformacion reads them with getDouble, and they land in primitive double fields.
     */
    public static final String COL_LAT = "lat";
    public static final String COL_LNG = "lng";
    /**
     * The date column is declared VARCHAR and read back with getString, so its text is kept
     * exactly as stored; nothing in this class parses or checks its format.
     */
    public static final String COL_DATE_LOC = "date";
    /**
     * The last five constants do not share names with the fields they fill: facebook goes to face,
     * link_diary to link and twitter to twit, while meteo and youtube keep their names.
     */
    public static final String COL_FACEBOOK = "facebook";
    public static final String COL_METEO = "meteo";
    public static final String COL_LINK_DIARY = "link_diary";
    public static final String COL_YOUTUBE = "youtube";
    public static final String COL_TWITTER = "twitter";

    /**
     * A single CREATE TABLE statement that lists all 52 columns in the same order as the full
     * constructor's parameters. Because of IF NOT EXISTS, running it against a database that
     * already has the table does nothing and keeps the existing rows. Adding a column means
     * changing a constant, a line here, a field, a constructor parameter and a cursor read
     * together, or the new value is silently not stored or not read.
     */
    public static final String script = "CREATE TABLE IF NOT EXISTS " + NOMBRE_TABLA +
            " ( " + COL_ID_INFO + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COL_IMG + " VARCHAR, "
            + COL_CAMP1_ES + " VARCHAR, "
            + COL_CAMP1_EN + " VARCHAR, "
            + COL_CAMP1_VA + " VARCHAR, "
            + COL_CAMP1_FR + " VARCHAR, "
            + COL_CAMP1_DE + " VARCHAR, "
            + COL_CAMP1_RU + " VARCHAR, "
            + COL_CAMP2_ES + " VARCHAR, "
            + COL_CAMP2_EN + " VARCHAR, "
            + COL_CAMP2_VA + " VARCHAR, "
            + COL_CAMP2_FR + " VARCHAR, "
            + COL_CAMP2_DE + " VARCHAR, "
            + COL_CAMP2_RU + " VARCHAR, "
            + COL_CAMP3_ES + " VARCHAR, "
            + COL_CAMP3_EN + " VARCHAR, "
            + COL_CAMP3_VA + " VARCHAR, "
            + COL_CAMP3_FR + " VARCHAR, "
            + COL_CAMP3_DE + " VARCHAR, "
            + COL_CAMP3_RU + " VARCHAR, "
            + COL_CAMP4_ES + " VARCHAR, "
            + COL_CAMP4_EN + " VARCHAR, "
            + COL_CAMP4_VA + " VARCHAR, "
            + COL_CAMP4_FR + " VARCHAR, "
            + COL_CAMP4_DE + " VARCHAR, "
            + COL_CAMP4_RU + " VARCHAR, "
            + COL_CAMP5_ES + " VARCHAR, "
            + COL_CAMP5_EN + " VARCHAR, "
            + COL_CAMP5_VA + " VARCHAR, "
            + COL_CAMP5_FR + " VARCHAR, "
            + COL_CAMP5_DE + " VARCHAR, "
            + COL_CAMP5_RU + " VARCHAR, "
            + COL_CAMP6_ES + " VARCHAR, "
            + COL_CAMP6_EN + " VARCHAR, "
            + COL_CAMP6_VA + " VARCHAR, "
            + COL_CAMP6_FR + " VARCHAR, "
            + COL_CAMP6_DE + " VARCHAR, "
            + COL_CAMP6_RU + " VARCHAR, "
            + COL_CAMP7_ES + " VARCHAR, "
            + COL_CAMP7_EN + " VARCHAR, "
            + COL_CAMP7_VA + " VARCHAR, "
            + COL_CAMP7_FR + " VARCHAR, "
            + COL_CAMP7_DE + " VARCHAR, "
            + COL_CAMP7_RU + " VARCHAR, "
            + COL_LAT + " DOUBLE, "
            + COL_LNG + " DOUBLE, "
            + COL_DATE_LOC + " VARCHAR, "
            + COL_FACEBOOK + " VARCHAR, "
            + COL_METEO + " VARCHAR, "
            + COL_LINK_DIARY + " VARCHAR, "
            + COL_YOUTUBE + " VARCHAR, "
            + COL_TWITTER + " VARCHAR);";

    /**
     * Every constructor sets id_inf, so each instance carries an id even when most other fields
     * are empty.
     */
    private int id_inf;
    private String img;
    /**
     * The 42 camp fields are all set by the two longer constructors. They stay null when the
     * 6-argument constructor builds the object, so callers reading them must allow for null.
     */
    private String camp1_es;
    private String camp1_en;
    private String camp1_va;
    private String camp1_fr;
    private String camp1_de;
    private String camp1_ru;
    private String camp2_es;
    private String camp2_en;
    private String camp2_va;
    private String camp2_fr;
    private String camp2_de;
    private String camp2_ru;
    private String camp3_es;
    private String camp3_en;
    private String camp3_va;
    private String camp3_fr;
    private String camp3_de;
    private String camp3_ru;
    private String camp4_es;
    private String camp4_en;
    private String camp4_va;
    private String camp4_fr;
    private String camp4_de;
    private String camp4_ru;
    private String camp5_es;
    private String camp5_en;
    private String camp5_va;
    private String camp5_fr;
    private String camp5_de;
    private String camp5_ru;
    private String camp6_es;
    private String camp6_en;
    private String camp6_va;
    private String camp6_fr;
    private String camp6_de;
    private String camp6_ru;
    private String camp7_es;
    private String camp7_en;
    private String camp7_va;
    private String camp7_fr;
    private String camp7_de;
    private String camp7_ru;
    /**
     * lat and lng are primitives. An object from the 6-argument constructor therefore reports 0.0
     * for both, and that cannot be told apart from a stored position of exactly 0.0, 0.0.
     */
    private double lat;
    private double lng;
    /**
     * Filled from the date column by cursorToInformacion.
     */
    private String date_loc;
    /**
     * face, link and twit hold the facebook, link_diary and twitter columns. Together with meteo
     * and youtube, they are the five fields the 47-argument constructor leaves null.
     */
    private String face;
    /**
     * Holds the value of the meteo column, which getMeteo returns.
     */
    private String meteo;
    private String link;
    private String youtube;
    private String twit;


    /**
     * Builds a multi-line dump of every field, one per line, with each line after the first
     * starting with ", ". For example, an object from the 6-argument constructor prints img=null
     * and lat=0.0. The meteo value is printed under the label ema=, so look for that label when
     * reading logs.
     */
    @Override
    public String toString() {
        return "Informacion [id_inf=" + id_inf + "\n" +
                ", img=" + img + "\n" +
                ", camp1_es=" + camp1_es + "\n" +
                ", camp1_en=" + camp1_en + "\n" +
                ", camp1_va=" + camp1_va + "\n" +
                ", camp1_fr=" + camp1_fr + "\n" +
                ", camp1_de=" + camp1_de + "\n" +
                ", camp1_ru=" + camp1_ru + "\n" +
                ", camp2_es=" + camp2_es + "\n" +
                ", camp2_en=" + camp2_en + "\n" +
                ", camp2_va=" + camp2_va + "\n" +
                ", camp2_fr=" + camp2_fr + "\n" +
                ", camp2_de=" + camp2_de + "\n" +
                ", camp2_ru=" + camp2_ru + "\n" +
                ", camp3_es=" + camp3_es + "\n" +
                ", camp3_en=" + camp3_en + "\n" +
                ", camp3_va=" + camp3_va + "\n" +
                ", camp3_fr=" + camp3_fr + "\n" +
                ", camp3_de=" + camp3_de + "\n" +
                ", camp3_ru=" + camp3_ru + "\n" +
                ", camp4_es=" + camp4_es + "\n" +
                ", camp4_en=" + camp4_en + "\n" +
                ", camp4_va=" + camp4_va + "\n" +
                ", camp4_fr=" + camp4_fr + "\n" +
                ", camp4_de=" + camp4_de + "\n" +
                ", camp4_ru=" + camp4_ru + "\n" +
                ", camp5_es=" + camp5_es + "\n" +
                ", camp5_en=" + camp5_en + "\n" +
                ", camp5_va=" + camp5_va + "\n" +
                ", camp5_fr=" + camp5_fr + "\n" +
                ", camp5_de=" + camp5_de + "\n" +
                ", camp5_ru=" + camp5_ru + "\n" +
                ", camp6_es=" + camp6_es + "\n" +
                ", camp6_en=" + camp6_en + "\n" +
                ", camp6_va=" + camp6_va + "\n" +
                ", camp6_fr=" + camp6_fr + "\n" +
                ", camp6_de=" + camp6_de + "\n" +
                ", camp6_ru=" + camp6_ru + "\n" +
                ", camp7_es=" + camp7_es + "\n" +
                ", camp7_en=" + camp7_en + "\n" +
                ", camp7_va=" + camp7_va + "\n" +
                ", camp7_fr=" + camp7_fr + "\n" +
                ", camp7_de=" + camp7_de + "\n" +
                ", camp7_ru=" + camp7_ru + "\n" +
                ", lat=" + lat + "\n" +
                ", lng=" + lng + "\n" +
                ", date_loc=" + date_loc + "\n" +
                ", face=" + face + "\n" +
                ", ema=" + meteo + "\n" +
                ", link=" + link + "\n" +
                ", youtube=" + youtube + "\n" +
                ", twit=" + twit + "]";
    }

    /**
     * Sets all 52 fields from positional arguments in this order: id, img, the 42 camp values
     * grouped by number and then by suffix (es, en, va, fr, de, ru), then lat, lng, date_loc and
     * the five remaining texts. Because 49 of the parameters are String, swapping two of them
     * still compiles and stores values in the wrong fields. Callers must therefore keep this exact
     * order, as cursorToInformacion does.
     */
    public Informacion(int id_inf, String img, String camp1_es, String camp1_en, String camp1_va, String camp1_fr, String camp1_de, String camp1_ru, String camp2_es, String camp2_en, String camp2_va, String camp2_fr, String camp2_de, String camp2_ru, String camp3_es, String camp3_en, String camp3_va, String camp3_fr, String camp3_de, String camp3_ru, String camp4_es, String camp4_en, String camp4_va, String camp4_fr, String camp4_de, String camp4_ru, String camp5_es, String camp5_en, String camp5_va, String camp5_fr, String camp5_de, String camp5_ru, String camp6_es, String camp6_en, String camp6_va, String camp6_fr, String camp6_de, String camp6_ru, String camp7_es, String camp7_en, String camp7_va, String camp7_fr, String camp7_de, String camp7_ru, double lat, double lng, String date_loc, String face, String meteo, String link, String youtube, String twit) {
        this.id_inf = id_inf;
        this.img = img;
        this.camp1_es = camp1_es;
        this.camp1_en = camp1_en;
        this.camp1_va = camp1_va;
        this.camp1_fr = camp1_fr;
        this.camp1_de = camp1_de;
        this.camp1_ru = camp1_ru;
        this.camp2_es = camp2_es;
        this.camp2_en = camp2_en;
        this.camp2_va = camp2_va;
        this.camp2_fr = camp2_fr;
        this.camp2_de = camp2_de;
        this.camp2_ru = camp2_ru;
        this.camp3_es = camp3_es;
        this.camp3_en = camp3_en;
        this.camp3_va = camp3_va;
        this.camp3_fr = camp3_fr;
        this.camp3_de = camp3_de;
        this.camp3_ru = camp3_ru;
        this.camp4_es = camp4_es;
        this.camp4_en = camp4_en;
        this.camp4_va = camp4_va;
        this.camp4_fr = camp4_fr;
        this.camp4_de = camp4_de;
        this.camp4_ru = camp4_ru;
        this.camp5_es = camp5_es;
        this.camp5_en = camp5_en;
        this.camp5_va = camp5_va;
        this.camp5_fr = camp5_fr;
        this.camp5_de = camp5_de;
        this.camp5_ru = camp5_ru;
        this.camp6_es = camp6_es;
        this.camp6_en = camp6_en;
        this.camp6_va = camp6_va;
        this.camp6_fr = camp6_fr;
        this.camp6_de = camp6_de;
        this.camp6_ru = camp6_ru;
        this.camp7_es = camp7_es;
        this.camp7_en = camp7_en;
        this.camp7_va = camp7_va;
        this.camp7_fr = camp7_fr;
        this.camp7_de = camp7_de;
        this.camp7_ru = camp7_ru;
        this.lat = lat;
        this.lng = lng;
        this.date_loc = date_loc;
        this.face = face;
        this.meteo = meteo;
        this.link = link;
        this.youtube = youtube;
        this.twit = twit;
    }

    /**
     * Builds a row without the social fields. face, meteo, link, youtube and twit stay null.
     */
    public Informacion(int id_inf, String img, String camp1_es, String camp1_en, String camp1_va, String camp1_fr, String camp1_de, String camp1_ru, String camp2_es, String camp2_en, String camp2_va, String camp2_fr, String camp2_de, String camp2_ru, String camp3_es, String camp3_en, String camp3_va, String camp3_fr, String camp3_de, String camp3_ru, String camp4_es, String camp4_en, String camp4_va, String camp4_fr, String camp4_de, String camp4_ru, String camp5_es, String camp5_en, String camp5_va, String camp5_fr, String camp5_de, String camp5_ru, String camp6_es, String camp6_en, String camp6_va, String camp6_fr, String camp6_de, String camp6_ru, String camp7_es, String camp7_en, String camp7_va, String camp7_fr, String camp7_de, String camp7_ru, double lat, double lng, String date_loc) {
        this.id_inf = id_inf;
        this.img = img;
        this.camp1_es = camp1_es;
        this.camp1_en = camp1_en;
        this.camp1_va = camp1_va;
        this.camp1_fr = camp1_fr;
        this.camp1_de = camp1_de;
        this.camp1_ru = camp1_ru;
        this.camp2_es = camp2_es;
        this.camp2_en = camp2_en;
        this.camp2_va = camp2_va;
        this.camp2_fr = camp2_fr;
        this.camp2_de = camp2_de;
        this.camp2_ru = camp2_ru;
        this.camp3_es = camp3_es;
        this.camp3_en = camp3_en;
        this.camp3_va = camp3_va;
        this.camp3_fr = camp3_fr;
        this.camp3_de = camp3_de;
        this.camp3_ru = camp3_ru;
        this.camp4_es = camp4_es;
        this.camp4_en = camp4_en;
        this.camp4_va = camp4_va;
        this.camp4_fr = camp4_fr;
        this.camp4_de = camp4_de;
        this.camp4_ru = camp4_ru;
        this.camp5_es = camp5_es;
        this.camp5_en = camp5_en;
        this.camp5_va = camp5_va;
        this.camp5_fr = camp5_fr;
        this.camp5_de = camp5_de;
        this.camp5_ru = camp5_ru;
        this.camp6_es = camp6_es;
        this.camp6_en = camp6_en;
        this.camp6_va = camp6_va;
        this.camp6_fr = camp6_fr;
        this.camp6_de = camp6_de;
        this.camp6_ru = camp6_ru;
        this.camp7_es = camp7_es;
        this.camp7_en = camp7_en;
        this.camp7_va = camp7_va;
        this.camp7_fr = camp7_fr;
        this.camp7_de = camp7_de;
        this.camp7_ru = camp7_ru;
        this.lat = lat;
        this.lng = lng;
        this.date_loc = date_loc;
    }



    /**
     * Builds an object carrying only the id and the five fields filled from facebook, meteo,
     * link_diary, youtube and twitter. img, date_loc and every camp field stay null, and lat and
     * lng stay 0.0. Its parameter list cannot clash with the other two constructors, because the
     * lengths differ (6, 47 and 52).
     */
    public Informacion( int id_inf, String face, String meteo, String link, String youtube, String twit) {
        this.id_inf = id_inf;
        this.face = face;
        this.meteo = meteo;
        this.link = link;
        this.youtube = youtube;
        this.twit = twit;
    }

    /**
     * Returns the CREATE statement held in script. Thanks to IF NOT EXISTS, running the result on
     * every start is harmless once the table exists.
     */
    public static String onCreate() {
        return script;
    }

    /**
     * Returns a DROP TABLE IF EXISTS statement for the same table. Running it deletes the table
     * and all its rows, and running script afterwards recreates the table empty. IF EXISTS keeps
     * the statement from failing when the table is absent.
     */
    public static String onUpgrade() {
        return "DROP TABLE IF EXISTS " + NOMBRE_TABLA;
    }

    /**
     * Converts the cursor's current row into an object using the 52-argument constructor. The
     * cursor must already be on a row and must expose all 52 columns under the names in the
     * constants, for example from a query selecting every column of INFORMACION. For a column the
     * query left out, getColumnIndex returns -1. The method neither moves nor closes the cursor,
     * so the caller must iterate and close it.
     */
    public static Informacion cursorToInformacion(Cursor c)
    {
        // Each value is found by column name rather than by position, so the column order in the
        // query does not matter; only the order of the arguments passed here does. The types also
        // differ by column: getInt for id, getDouble for lat and lng, and getString for the other
        // 49.
        return new Informacion(
                c.getInt(c.getColumnIndex(Informacion.COL_ID_INFO)),
                c.getString(c.getColumnIndex(Informacion.COL_IMG)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP1_ES)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP1_EN)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP1_VA)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP1_FR)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP1_DE)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP1_RU)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP2_ES)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP2_EN)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP2_VA)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP2_FR)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP2_DE)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP2_RU)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP3_ES)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP3_EN)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP3_VA)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP3_FR)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP3_DE)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP3_RU)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP4_ES)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP4_EN)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP4_VA)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP4_FR)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP4_DE)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP4_RU)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP5_ES)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP5_EN)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP5_VA)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP5_FR)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP5_DE)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP5_RU)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP6_ES)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP6_EN)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP6_VA)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP6_FR)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP6_DE)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP6_RU)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP7_ES)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP7_EN)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP7_VA)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP7_FR)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP7_DE)),
                c.getString(c.getColumnIndex(Informacion.COL_CAMP7_RU)),
                c.getDouble(c.getColumnIndex(Informacion.COL_LAT)),
                c.getDouble(c.getColumnIndex(Informacion.COL_LNG)),
                c.getString(c.getColumnIndex(Informacion.COL_DATE_LOC)),
                c.getString(c.getColumnIndex(Informacion.COL_FACEBOOK)),
                c.getString(c.getColumnIndex(Informacion.COL_METEO)),
                c.getString(c.getColumnIndex(Informacion.COL_LINK_DIARY)),
                c.getString(c.getColumnIndex(Informacion.COL_YOUTUBE)),
                c.getString(c.getColumnIndex(Informacion.COL_TWITTER)));
    }

    /**
     * Returns the id value read from the id column or passed to whichever constructor built the
     * object.
     */
    public int getId_inf() {
        return id_inf;
    }

    /**
     * Returns img as stored; it is null for objects built by the 6-argument constructor.
     */
    public String getImg() {
        return img;
    }


    /**
     * The camp getters return the stored value as it is, with no fallback between suffixes. If
     * camp1_es is null, getCamp1_es returns null even when camp1_en holds text, so any choice of a
     * fallback suffix is left to the caller.
     */
    public String getCamp1_es() {
        return camp1_es;
    }


    public String getCamp1_en() {
        return camp1_en;
    }


    public String getCamp1_va() {
        return camp1_va;
    }


    public String getCamp1_fr() {
        return camp1_fr;
    }


    public String getCamp1_de() {
        return camp1_de;
    }


    /**
     * Each getCampN_ru getter returns the value read from the column named campoN_rs.
     */
    public String getCamp1_ru() {
        return camp1_ru;
    }


    public String getCamp2_es() {
        return camp2_es;
    }


    public String getCamp2_en() {
        return camp2_en;
    }


    public String getCamp2_va() {
        return camp2_va;
    }


    public String getCamp2_fr() {
        return camp2_fr;
    }


    public String getCamp2_de() {
        return camp2_de;
    }


    public String getCamp2_ru() {
        return camp2_ru;
    }


    public String getCamp3_es() {
        return camp3_es;
    }


    public String getCamp3_en() {
        return camp3_en;
    }


    public String getCamp3_va() {
        return camp3_va;
    }


    public String getCamp3_fr() {
        return camp3_fr;
    }


    public String getCamp3_de() {
        return camp3_de;
    }


    public String getCamp3_ru() {
        return camp3_ru;
    }


    public String getCamp4_es() {
        return camp4_es;
    }


    public String getCamp4_en() {
        return camp4_en;
    }


    public String getCamp4_va() {
        return camp4_va;
    }


    public String getCamp4_fr() {
        return camp4_fr;
    }


    public String getCamp4_de() {
        return camp4_de;
    }


    public String getCamp4_ru() {
        return camp4_ru;
    }


    public String getCamp5_es() {
        return camp5_es;
    }


    public String getCamp5_en() {
        return camp5_en;
    }


    public String getCamp5_va() {
        return camp5_va;
    }


    public String getCamp5_fr() {
        return camp5_fr;
    }


    public String getCamp5_de() {
        return camp5_de;
    }


    public String getCamp5_ru() {
        return camp5_ru;
    }


    public String getCamp6_es() {
        return camp6_es;
    }


    public String getCamp6_en() {
        return camp6_en;
    }


    public String getCamp6_va() {
        return camp6_va;
    }


    public String getCamp6_fr() {
        return camp6_fr;
    }


    public String getCamp6_de() {
        return camp6_de;
    }


    public String getCamp6_ru() {
        return camp6_ru;
    }


    public String getCamp7_es() {
        return camp7_es;
    }


    public String getCamp7_en() {
        return camp7_en;
    }


    public String getCamp7_va() {
        return camp7_va;
    }


    public String getCamp7_fr() {
        return camp7_fr;
    }


    public String getCamp7_de() {
        return camp7_de;
    }


    public String getCamp7_ru() {
        return camp7_ru;
    }


    /**
     * Returns 0.0 when the object came from the 6-argument constructor, since lat is a primitive
     * that no caller set.
     */
    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Returns the date column text as stored, without parsing, so its format is whatever the row
     * holds.
     */
    public String getDate_loc() {
        return date_loc;
    }


    /**
     * Returns the value read from the facebook column; it is null for objects built by the
     * 47-argument constructor.
     */
    public String getFace() {
        return face;
    }
    /**
     * Returns meteo as stored, which the 47-argument constructor leaves null.
     */
    public String getMeteo() {
        return meteo;
    }
    /**
     * Returns the value read from the link_diary column, held in the field link.
     */
    public String getLink() {
        return link;
    }

    /**
     * Returns the youtube field. The getter name is shorter than the field and column names, so a
     * search for getYoutube finds nothing.
     */
    public String getYou() {
        return youtube;
    }

    /**
     * Returns the value read from the twitter column, held in twit; it is null when the
     * 47-argument constructor built the object.
     */
    public String getTwit() {
        return twit;
    }

}
