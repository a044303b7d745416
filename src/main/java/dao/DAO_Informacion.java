/*
 * Stores and reads rows of the INFORMACION table in the local SQLite database, split into two
 * column groups: content (id, image, seven text fields in six languages, position and date) and
 * links. Each write method opens bd through the helper, builds ContentValues from the Informacion
 * getters by indexing into lasColumnas, runs insert or update and closes bd before returning. The
 * comp_Guar_Actu methods count rows with the given id and then call the add or update of their
 * group, so a row created by one group can later be completed by the other. getInfo reads back
 * only the first row.
 */
package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import pojo.Informacion;

import utils.AsistenteBDD;

public class DAO_Informacion {
	/**
	 * Built in the constructor; each abrirBD call asks it for a writable database.
	 */
	private AsistenteBDD asistente;
	/**
	 * Handle shared by all methods: abrirBD sets it and cerrarBD closes it. Each read or write
	 * method opens it at the start and closes it before returning, so no open handle is kept
	 * between calls.
	 */
	private SQLiteDatabase bd;
	
	/**
	 * Index layout: 0 id, 1 img, 2 to 43 seven text fields with six language suffixes each, 44
	 * lat, 45 lng, 46 date, 47 to 51 links. A text column sits at 2 + (field-1)*6 + language,
	 * counting es as 0 up to rs as 5; for example campo3_fr is 2 + 12 + 3 = 17. Columns are
	 * addressed only by these indexes, so inserting or reordering an entry shifts every later put.
	 */
	private String[] lasColumnas = { //Array de las columnas que contiene la tabla que se va a usar.
		"id",
		"img",
		"campo1_es",
		"campo1_en",
		"campo1_va",
		"campo1_fr",
		"campo1_de",
		"campo1_rs",
		"campo2_es",
		"campo2_en",
		"campo2_va",
		"campo2_fr",
		"campo2_de",
		"campo2_rs",
		"campo3_es",
		"campo3_en",
		"campo3_va",
		"campo3_fr",
		"campo3_de",
		"campo3_rs",
		"campo4_es",
		"campo4_en",
		"campo4_va",
		"campo4_fr",
		"campo4_de",
		"campo4_rs",
		"campo5_es",
		"campo5_en",
		"campo5_va",
		"campo5_fr",
		"campo5_de",
		"campo5_rs",
		"campo6_es",
		"campo6_en",
		"campo6_va",
		"campo6_fr",
		"campo6_de",
		"campo6_rs",
		"campo7_es",
		"campo7_en",
		"campo7_va",
		"campo7_fr",
		"campo7_de",
		"campo7_rs",
		"lat",
		"lng",
		"date",
		"facebook",
		"meteo",
		"link_diary",
		"youtube",
		"twitter"
	};
	
    /**
     * Only creates the helper; no database is opened until abrirBD runs.
     */
    public DAO_Informacion(Context lContext) { //Contructor de clase.
        asistente = new AsistenteBDD(lContext,"VergelBDD", null, 1);
    }

    public void abrirBD() throws SQLException { //Abre la BBDD, en escritura.
    	try{
    		bd = asistente.getWritableDatabase();
    	}catch(Exception e){
    		// Opening errors are logged and swallowed rather than rethrown, so bd keeps the handle
    		// it held before and the caller carries on with it.
    		Log.i("Error\n", "Error al abrirBD la base de datos, DAO_Informacion\n");
    	}
    }

    public void cerrarBD() { //Cierra la BBDD.
    	try{
    	// An exception here, such as bd still being null because no open ever succeeded, is logged
    	// and swallowed, so closing never fails toward the caller.
    	bd.close();
    	}catch(Exception e){
    		Log.i("Error\n", "Error al cerrarBD la base de datos, DAO_Informacion\n");
    	}
    }
    
    //Guarda solo los enlaces (facebook, meteo, diario, youtube, twitter).
    public boolean addInformacion6(Informacion inf) throws SQLException{
		// Writes the id and only the link columns 47 to 51. insert returns -1 on failure, so only a
		// positive row id counts as success.
		boolean comprob = false;
		long ret;	
		abrirBD();
		try{
			ContentValues valores = new ContentValues(); //creo los valores con el contenido que tendrá la nueva tupla.
			// The row key comes from the object. The content columns 1 to 46 are not part of this
			// insert.
			valores.put(lasColumnas[0], inf.getId_inf());
			valores.put(lasColumnas[47], inf.getFace());
			valores.put(lasColumnas[48], inf.getMeteo());
			valores.put(lasColumnas[49], inf.getLink());
			valores.put(lasColumnas[50], inf.getYou());
			valores.put(lasColumnas[51], inf.getTwit());	
			//Inserta la nueva tupla en la tabla. Los datos están en el contenedor de contenido.
			ret = bd.insert("INFORMACION","", valores);
		
			if (ret>0){
				comprob=true;
				cerrarBD();
			}else
				cerrarBD();
		}catch (Exception e) {
			// Any exception while building or inserting leaves comprob false, so failure is
			// reported after closing.
			cerrarBD();
		}
		return comprob;
	}		
	
	/**
	 * Rewrites only the link columns of the row whose id equals inf's id and leaves the content
	 * columns as they are.
	 */
	public boolean updateInformacion6(Informacion inf) throws SQLException {
		boolean comprob = true;
		abrirBD();
		try{
			ContentValues valores = new ContentValues(); //creo los valores con el contenido que tendrá la tupla.
			valores.put(lasColumnas[47], inf.getFace());
			valores.put(lasColumnas[48], inf.getMeteo());
			valores.put(lasColumnas[49], inf.getLink());
			valores.put(lasColumnas[50], inf.getYou());
			valores.put(lasColumnas[51], inf.getTwit());
			//Actualiza la tupla en la tabla. Los datos están en el contenedor de contenido.	
			int cant = bd.update("INFORMACION", valores, "id = " + inf.getId_inf(),null);	
			// cant is the number of rows matched. With 0 rows (unknown id) or more than one, bd is
			// closed and false is returned.
			if (cant == 1) {
				cerrarBD();
				return comprob;
			}else{
				comprob = false;
				cerrarBD();
				return comprob;
			}
		}catch(Exception e){
			// After an exception the try block has not closed bd, so the lines below close it and
			// return false.
			Log.i("Error\n", "Error al updateInformacion en la base de datos, DAO_Informacion\n");
		}
		cerrarBD();
		return false;
	}
	
	/**
	 * Picks insert or update by whether a row with inf's id already exists and returns the result
	 * of that write. Any exception gives false.
	 */
	public boolean comp_Guar_Actu6 (Informacion inf){
		Cursor c;
		abrirBD();
		String sentencia = "SELECT * FROM INFORMACION WHERE id = '"+inf.getId_inf()+"'";	
		try{
			// Only getCount is read from this cursor, and it is read before the nested write runs.
			c = bd.rawQuery(sentencia, null);
			// addInformacion6 and updateInformacion6 reopen and close bd themselves. Their result
			// is returned.
			boolean guardat;
			if (c.getCount() == 0) {
				guardat = addInformacion6(inf);
			}else{
				guardat = updateInformacion6(inf);
			}	
			// Closed after the nested write has run; the finally block then calls cerrarBD once
			// more.
			c.close();
			return guardat;
		}catch(Exception e){
			Log.i("Error\n", "Error al comp_Guar_Actu en la base de datos, DAO_Categoria!\n");
		}finally{
			cerrarBD();
		}
		return false;
	}
    
    //Guarda los textos, la imagen, la posición y la fecha.
    public boolean updateInformacion47(Informacion inf) throws SQLException {
		// The update is keyed on id = inf's id and also writes id itself with the same value. Link
		// columns 47 to 51 are not touched.
		boolean comprob = true;
		abrirBD();
		try{
			ContentValues valores = new ContentValues(); //creo los valores con el contenido que tendrá la tupla.
			valores.put(lasColumnas[0], inf.getId_inf());
			valores.put(lasColumnas[1], inf.getImg());
			valores.put(lasColumnas[2], inf.getCamp1_es());
			valores.put(lasColumnas[3], inf.getCamp1_en());
			valores.put(lasColumnas[4], inf.getCamp1_va());
			valores.put(lasColumnas[5], inf.getCamp1_fr());
			valores.put(lasColumnas[6], inf.getCamp1_de());
			valores.put(lasColumnas[7], inf.getCamp1_ru());
			valores.put(lasColumnas[8], inf.getCamp2_es());
			valores.put(lasColumnas[9], inf.getCamp2_en());
			valores.put(lasColumnas[10], inf.getCamp2_va());
			valores.put(lasColumnas[11], inf.getCamp2_fr());
			valores.put(lasColumnas[12], inf.getCamp2_de());
			valores.put(lasColumnas[13], inf.getCamp2_ru());
			valores.put(lasColumnas[14], inf.getCamp3_es());
			valores.put(lasColumnas[15], inf.getCamp3_en());
			valores.put(lasColumnas[16], inf.getCamp3_va());
			valores.put(lasColumnas[17], inf.getCamp3_fr());
			valores.put(lasColumnas[18], inf.getCamp3_de());
			valores.put(lasColumnas[19], inf.getCamp3_ru());
			valores.put(lasColumnas[20], inf.getCamp4_es());
			valores.put(lasColumnas[21], inf.getCamp4_en());
			valores.put(lasColumnas[22], inf.getCamp4_va());
			valores.put(lasColumnas[23], inf.getCamp4_fr());
			valores.put(lasColumnas[24], inf.getCamp4_de());
			valores.put(lasColumnas[25], inf.getCamp4_ru());
			valores.put(lasColumnas[26], inf.getCamp5_es());
			valores.put(lasColumnas[27], inf.getCamp5_en());
			valores.put(lasColumnas[28], inf.getCamp5_va());
			valores.put(lasColumnas[29], inf.getCamp5_fr());
			valores.put(lasColumnas[30], inf.getCamp5_de());
			valores.put(lasColumnas[31], inf.getCamp5_ru());
			valores.put(lasColumnas[32], inf.getCamp6_es());
			valores.put(lasColumnas[33], inf.getCamp6_en());
			valores.put(lasColumnas[34], inf.getCamp6_va());
			valores.put(lasColumnas[35], inf.getCamp6_fr());
			valores.put(lasColumnas[36], inf.getCamp6_de());
			valores.put(lasColumnas[37], inf.getCamp6_ru());
			valores.put(lasColumnas[38], inf.getCamp7_es());
			valores.put(lasColumnas[39], inf.getCamp7_en());
			valores.put(lasColumnas[40], inf.getCamp7_va());
			valores.put(lasColumnas[41], inf.getCamp7_fr());
			valores.put(lasColumnas[42], inf.getCamp7_de());
			valores.put(lasColumnas[43], inf.getCamp7_ru());
			valores.put(lasColumnas[44], inf.getLat());
			valores.put(lasColumnas[45], inf.getLng()); 
			valores.put(lasColumnas[46], inf.getDate_loc());	
			//Actualiza la tupla en la tabla. Los datos están en el contenedor de contenido.	
			int cant = bd.update("INFORMACION", valores, "id = " + inf.getId_inf(),null);	
			// Same outcome rule as updateInformacion6: true only when exactly one row matched.
			if (cant == 1) {
				cerrarBD();
				return comprob;
			}else{
				comprob = false;
				cerrarBD();
				return comprob;
			}
		}catch(Exception e){
			Log.i("Error\n", "Error al updateInformacion en la base de datos, DAO_Informacion\n");
		}
		cerrarBD();
		return false;
	}
	
	/**
	 * Inserts content columns 0 to 46 of a new row. The link columns are left out and can be
	 * filled later by updateInformacion6 through comp_Guar_Actu6.
	 */
	public boolean addInformacion47(Informacion inf) throws SQLException{
		boolean comprob = false;
		long ret;	
		abrirBD();
		try{
			ContentValues valores = new ContentValues(); //creo los valores con el contenido que tendrá la nueva tupla.
			valores.put(lasColumnas[0], inf.getId_inf());
			valores.put(lasColumnas[1], inf.getImg());
			valores.put(lasColumnas[2], inf.getCamp1_es());
			valores.put(lasColumnas[3], inf.getCamp1_en());
			valores.put(lasColumnas[4], inf.getCamp1_va());
			valores.put(lasColumnas[5], inf.getCamp1_fr());
			valores.put(lasColumnas[6], inf.getCamp1_de());
			valores.put(lasColumnas[7], inf.getCamp1_ru());
			valores.put(lasColumnas[8], inf.getCamp2_es());
			valores.put(lasColumnas[9], inf.getCamp2_en());
			valores.put(lasColumnas[10], inf.getCamp2_va());
			valores.put(lasColumnas[11], inf.getCamp2_fr());
			valores.put(lasColumnas[12], inf.getCamp2_de());
			valores.put(lasColumnas[13], inf.getCamp2_ru());
			valores.put(lasColumnas[14], inf.getCamp3_es());
			valores.put(lasColumnas[15], inf.getCamp3_en());
			valores.put(lasColumnas[16], inf.getCamp3_va());
			valores.put(lasColumnas[17], inf.getCamp3_fr());
			valores.put(lasColumnas[18], inf.getCamp3_de());
			valores.put(lasColumnas[19], inf.getCamp3_ru());
			valores.put(lasColumnas[20], inf.getCamp4_es());
			valores.put(lasColumnas[21], inf.getCamp4_en());
			valores.put(lasColumnas[22], inf.getCamp4_va());
			valores.put(lasColumnas[23], inf.getCamp4_fr());
			valores.put(lasColumnas[24], inf.getCamp4_de());
			valores.put(lasColumnas[25], inf.getCamp4_ru());
			valores.put(lasColumnas[26], inf.getCamp5_es());
			valores.put(lasColumnas[27], inf.getCamp5_en());
			valores.put(lasColumnas[28], inf.getCamp5_va());
			valores.put(lasColumnas[29], inf.getCamp5_fr());
			valores.put(lasColumnas[30], inf.getCamp5_de());
			valores.put(lasColumnas[31], inf.getCamp5_ru());
			valores.put(lasColumnas[32], inf.getCamp6_es());
			valores.put(lasColumnas[33], inf.getCamp6_en());
			valores.put(lasColumnas[34], inf.getCamp6_va());
			valores.put(lasColumnas[35], inf.getCamp6_fr());
			valores.put(lasColumnas[36],inf.getCamp6_de());
			valores.put(lasColumnas[37], inf.getCamp6_ru());
			valores.put(lasColumnas[38], inf.getCamp7_es());
			valores.put(lasColumnas[39], inf.getCamp7_en());
			valores.put(lasColumnas[40], inf.getCamp7_va());
			valores.put(lasColumnas[41], inf.getCamp7_fr());
			valores.put(lasColumnas[42], inf.getCamp7_de());
			valores.put(lasColumnas[43], inf.getCamp7_ru());
			valores.put(lasColumnas[44], inf.getLat());
			valores.put(lasColumnas[45], inf.getLng());
			valores.put(lasColumnas[46], inf.getDate_loc());	
			//Inserta la nueva tupla en la tabla. Los datos están en el contenedor de contenido.
			ret = bd.insert("INFORMACION","", valores);
		
			// As in addInformacion6, a return of -1 counts as failure, and both branches close bd,
			// so only comprob differs.
			if (ret>0){
				comprob=true;
				cerrarBD();
			}else
				cerrarBD();
		}catch (Exception e) {
			// An exception leaves comprob false, and bd is still closed before returning.
			cerrarBD();
		}
		return comprob;
	}
	
	/**
	 * Same check-then-write flow as comp_Guar_Actu6, using the full-content add and update. The
	 * inner result is returned here as well.
	 */
	public boolean comp_Guar_Actu47 (Informacion inf){
		Cursor c;
		abrirBD();
		// Existence check only: a count of zero leads to addInformacion47, and any other count
		// leads to updateInformacion47.
		String sentencia = "SELECT * FROM INFORMACION WHERE id = '"+inf.getId_inf()+"'";	
		try{
			c = bd.rawQuery(sentencia, null);
			boolean guardat;
			if (c.getCount() == 0) {
				guardat = addInformacion47(inf);
			}else{
				guardat = updateInformacion47(inf);
			}	
			c.close();
			return guardat;
		}catch(Exception e){
			Log.i("Error\n", "Error al comp_Guar_Actu en la base de datos, DAO_Categoria!\n");
		}finally{
			cerrarBD();
		}
		return false;
	}
    
    /**
     * Selects every row of INFORMACION but converts only the first one.
     */
    public Informacion getInfo() throws SQLException {
    	Informacion inf;
    	abrirBD();
    	String sentencia = "SELECT * FROM INFORMACION";
		Cursor c;
		try{
			c = bd.rawQuery(sentencia, null);
			// On an empty table moveToFirst returns false and the cursor stays before the first
			// row. What cursorToInformacion does then decides whether an exception makes this
			// method return null.
			c.moveToFirst();
			inf = Informacion.cursorToInformacion(c);
			c.close();
			return inf;
		}catch(Exception e){
			Log.i("Error\n", "Error al getInfo en la base de datos, DAO_Informacion!\n");
		}finally {
			cerrarBD();
		}
		// Reached only after an exception, once finally has closed bd.
		return null;
    }
    
    
}
