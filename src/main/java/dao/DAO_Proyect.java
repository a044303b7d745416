/*
 * Stores and reads project rows in the PROYECT table of a local SQLite database, mapping each
 * Proyect to 38 columns and back. Every public operation opens the connection with abrirBD, runs
 * one query or write, and closes it with cerrarBD in a finally block, so bd only holds an open
 * database during a call. Write methods report success as a boolean, and read methods return an
 * empty list or null instead of throwing, because each body catches and logs any exception.
 * comp_Guar_Actu looks the id up first and then chooses between addProyect and updateProyect.
 */
package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import pojo.Proyect;

import utils.AsistenteBDD;

public class DAO_Proyect 
{
	/**
	 * Set by abrirBD at the start of every operation and closed by cerrarBD at the end. If an open
	 * fails, bd keeps its previous value, or null before any open, and the next use of bd throws
	 * inside the caller's try.
	 */
	private SQLiteDatabase bd;
	/**
	 * Column names in the order that addProyect, updateProyect and updateProyectVisitas use by
	 * index, so inserting or moving a name shifts every later index; for example, index 34 is
	 * visits. The six language suffixes are es, en, va, fr, de and rs, and the rs columns are
	 * filled from the *_ru getters.
	 */
	private String[] lasColumnas = new String[]{
		"id",
		"id_category",
		"id_subcategory",
		"title_es",
		"title_en",
		"title_va",
		"title_fr",
		"title_de",
		"title_rs",
		"subtitle_es",
		"subtitle_en",
		"subtitle_va",
		"subtitle_fr",
		"subtitle_de",
		"subtitle_rs",
		"text_es",
		"text_en",
		"text_va",
		"text_fr",
		"text_de",
		"text_rs",
		"phone",
		"mail",
		"mail2",
		"web",
		"facebook",
    	"twitter",
    	"video",
    	"audio",
    	"lat",
    	"lng",
    	"ord",
    	"adress",
    	"date_loc",
    	"visits",
    	"img",
    	"id_facebook",
    	"distance"
	};
	private AsistenteBDD asistente;
	
	public DAO_Proyect(Context context)
	{
		// Each DAO instance builds its own AsistenteBDD with these same arguments; bd is only
		// obtained later, in abrirBD.
		asistente =  new AsistenteBDD (context, "VergelBDD", null, 1);
	}
	
	public void abrirBD() throws android.database.SQLException 
	{ 
		try
		{
			// A failure here is only logged, so the caller does not learn that the open failed
			// until it uses bd.
			bd = asistente.getWritableDatabase(); 
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al abrirBD la base de datos, DAO_Proyect!\n");
		}
	}
	public void cerrarBD() 
	{ 
		try
		{
			// If bd is still null, this call throws and the catch only logs it.
			bd.close(); 
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al cerrarBD la base de datos, DAO_Proyect!\n");
		}
	}
	
	public boolean addProyect(Proyect pro) throws android.database.SQLException 
	{
		long insCount = 0;
		abrirBD();
		try 
		{
			ContentValues valores = new ContentValues();
			valores.put(lasColumnas[0], pro.getId_proye());
			// The foreign keys come from nested objects, so a null category or subcategory throws
			// here; the catch then makes the method return false.
			valores.put(lasColumnas[1], pro.getId_cate().getId_cate());
			valores.put(lasColumnas[2], pro.getId_sub_cat().getId_subCate());
			valores.put(lasColumnas[3], pro.getTit_es());
			valores.put(lasColumnas[4], pro.getTit_en());
			valores.put(lasColumnas[5], pro.getTit_va());
			valores.put(lasColumnas[6], pro.getTit_fr());
			valores.put(lasColumnas[7], pro.getTit_de());
			valores.put(lasColumnas[8], pro.getTit_ru());
			valores.put(lasColumnas[9], pro.getSub_tit_es());
			valores.put(lasColumnas[10], pro.getSub_tit_en());
			valores.put(lasColumnas[11], pro.getSub_tit_va());
			valores.put(lasColumnas[12], pro.getSub_tit_fr());
			valores.put(lasColumnas[13], pro.getSub_tit_de());
			valores.put(lasColumnas[14], pro.getSub_tit_ru());
			valores.put(lasColumnas[15], pro.getText_es());
			valores.put(lasColumnas[16], pro.getText_en());
			valores.put(lasColumnas[17], pro.getText_va());
			valores.put(lasColumnas[18], pro.getText_fr());
			valores.put(lasColumnas[19], pro.getText_de());
			valores.put(lasColumnas[20], pro.getText_ru());
			valores.put(lasColumnas[21], pro.getPho());
			valores.put(lasColumnas[22], pro.getEma());
			valores.put(lasColumnas[23], pro.getEma2());
			valores.put(lasColumnas[24], pro.getWeb());
			valores.put(lasColumnas[25], pro.getFace());
			valores.put(lasColumnas[26], pro.getTwit());
			valores.put(lasColumnas[27], pro.getVid());
			valores.put(lasColumnas[28], pro.getAud());
			valores.put(lasColumnas[29], pro.getLat());
			valores.put(lasColumnas[30], pro.getLng());
			valores.put(lasColumnas[31], pro.getOrd());
			valores.put(lasColumnas[32], pro.getAdr());
			valores.put(lasColumnas[33], pro.getDate_loc());
			valores.put(lasColumnas[34], pro.getVisits());
			valores.put(lasColumnas[35], pro.getImg());
			valores.put(lasColumnas[36], pro.getIdFace());
			valores.put(lasColumnas[37], pro.getDist());
			// SQLiteDatabase.insert returns the new row id, or -1 on failure without throwing,
			// which is why the result is tested below rather than left to the catch.
			insCount = bd.insert("PROYECT", "", valores);
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al addProyect en la base de datos, DAO_Proyect!\n");
			return false;
		}
		finally
		{ 
			cerrarBD();
		}
		if(insCount > 0)
		{ 
			return  true;
		}
		else
		{ 
			return false;
		}
	}
	
	public boolean deleteProyect(int id) throws android.database.SQLException  
	{
		int delCount = 0;
		abrirBD();
		try 
		{
			// The int id is concatenated straight into the where clause. Success means exactly one
			// row was deleted, so a missing id (0 rows) returns false.
			delCount = bd.delete("PROYECT", "id = " + id, null);
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al deleteProyect en la base de datos, DAO_Proyect!\n" + e.getMessage());
			return false;
		} 
		finally
		{ 
			cerrarBD();
		}
		if(delCount == 1)
		{ 
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean updateProyect(Proyect pro) throws android.database.SQLException  
	{
		boolean updateExitoso = false;
		abrirBD();
		try 
		{
			ContentValues valores = new ContentValues();
			// All 38 columns are rewritten, including id, with the same values addProyect would
			// insert.
			valores.put(lasColumnas[0], pro.getId_proye());
			valores.put(lasColumnas[1], pro.getId_cate().getId_cate());
			valores.put(lasColumnas[2], pro.getId_sub_cat().getId_subCate());
			valores.put(lasColumnas[3], pro.getTit_es());
			valores.put(lasColumnas[4], pro.getTit_en());
			valores.put(lasColumnas[5], pro.getTit_va());
			valores.put(lasColumnas[6], pro.getTit_fr());
			valores.put(lasColumnas[7], pro.getTit_de());
			valores.put(lasColumnas[8], pro.getTit_ru());
			valores.put(lasColumnas[9], pro.getSub_tit_es());
			valores.put(lasColumnas[10], pro.getSub_tit_en());
			valores.put(lasColumnas[11], pro.getSub_tit_va());
			valores.put(lasColumnas[12], pro.getSub_tit_fr());
			valores.put(lasColumnas[13], pro.getSub_tit_de());
			valores.put(lasColumnas[14], pro.getSub_tit_ru());
			valores.put(lasColumnas[15], pro.getText_es());
			valores.put(lasColumnas[16], pro.getText_en());
			valores.put(lasColumnas[17], pro.getText_va());
			valores.put(lasColumnas[18], pro.getText_fr());
			valores.put(lasColumnas[19], pro.getText_de());
			valores.put(lasColumnas[20], pro.getText_ru());
			valores.put(lasColumnas[21], pro.getPho());
			valores.put(lasColumnas[22], pro.getEma());
			valores.put(lasColumnas[23], pro.getEma2());
			valores.put(lasColumnas[24], pro.getWeb());
			valores.put(lasColumnas[25], pro.getFace());
			valores.put(lasColumnas[26], pro.getTwit());
			valores.put(lasColumnas[27], pro.getVid());
			valores.put(lasColumnas[28], pro.getAud());
			valores.put(lasColumnas[29], pro.getLat());
			valores.put(lasColumnas[30], pro.getLng());
			valores.put(lasColumnas[31], pro.getOrd());
			valores.put(lasColumnas[32], pro.getAdr());
			valores.put(lasColumnas[33], pro.getDate_loc());
			valores.put(lasColumnas[34], pro.getVisits());
			valores.put(lasColumnas[35], pro.getImg());
			valores.put(lasColumnas[36], pro.getIdFace());
			valores.put(lasColumnas[37], pro.getDist());
			// The row is found by the Proyect's own id, bound as a string. If no row has that id,
			// cant is 0 and false is returned.
			int cant = bd.update("PROYECT", valores, "id = ?", new String[]{String.valueOf(pro.getId_proye())});
			if(cant == 1)
			{ 
				updateExitoso = true;
			}
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al updateProyect en la base de datos, DAO_Proyect!\n");
		}
		finally
		{ 
			cerrarBD();
		}
		return updateExitoso;
	}
	
	public boolean updateProyectVisitas(String idPro, int visitas) throws android.database.SQLException  
	{
		boolean updateExitoso = false;
		abrirBD();
		try 
		{
			ContentValues valores = new ContentValues();
			// Only the visits column (index 34) changes, and the value replaces the old one rather
			// than being added to it: passing 5 leaves visits at 5.
			valores.put(lasColumnas[34], visitas);
			int cant = bd.update("PROYECT", valores, "id = ?", new String[]{idPro});
			if(cant == 1)
			{ 
				updateExitoso = true;
			}
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al updateProyect en la base de datos, DAO_Proyect!\n");
		}
		finally
		{ 
			cerrarBD();
		}
		return updateExitoso;
	}
	
	public void comp_Guar_Actu(Proyect pro)
	{
		abrirBD();
		String sql = "SELECT * FROM PROYECT WHERE id = ?";
		
		try 
		{
			// Only the row count of this cursor is used. addProyect and updateProyect each call
			// abrirBD and cerrarBD themselves, so the count is read before dispatching. c is
			// closed afterwards, and this method's finally calls cerrarBD again.
			Cursor c = bd.rawQuery(sql, new String[]{String.valueOf(pro.getId_proye())});
			if(c.getCount() == 0)
			{
				// The boolean results of addProyect and updateProyect are not used, so callers of
				// comp_Guar_Actu get no success signal.
				addProyect(pro);
			}
			else
			{
				updateProyect(pro);
			}
			c.close();
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al comp_Guar_Actu en la base de datos, DAO_Proyect!\n");
		}
		finally 
		{
			cerrarBD();
		}
	}
	
	public ArrayList<Proyect> getProyectsToIdCat(int idCat)
	{
		abrirBD();
		ArrayList<Proyect> lista = new ArrayList<Proyect>();
		// idCat is concatenated into the SQL, and rows come back sorted by ord, smallest first.
		String sql = "SELECT * FROM PROYECT WHERE id_category = " + idCat + " ORDER BY ord ASC"; 
		Cursor c;
		try 
		{
			c = bd.rawQuery(sql, null);
			// On an empty result, isAfterLast is already true, so the loop never runs and the
			// returned list stays empty.
			c.moveToFirst();
			while(!c.isAfterLast())
			{
				Proyect aux = Proyect.cursorToProyect(c);
				lista.add(aux);  
				c.moveToNext();
			}
			c.close();
		}
		catch(Exception e)
		{
			// If an exception occurs partway through, the rows already added stay in the list that
			// is returned.
			Log.i("Error\n", "Error al getProyectsToIdCat en la base de datos, DAO_Proyect!\n");
		}
		finally
		{ 
			cerrarBD();
		}
		return lista;
	}
	
	public ArrayList<Proyect> getProyectsToIdSub(int idSub)
	{
		abrirBD();
		ArrayList<Proyect> lista = new ArrayList<Proyect>();
		// Same walk as getProyectsToIdCat, filtered on id_subcategory instead of id_category.
		String sql = "SELECT * FROM PROYECT WHERE id_subcategory = " + idSub + " ORDER BY ord ASC"; 
		Cursor c;
		try 
		{
			c = bd.rawQuery(sql, null);
			c.moveToFirst();
			while(!c.isAfterLast())
			{
				Proyect aux = Proyect.cursorToProyect(c);
				lista.add(aux);  
				c.moveToNext();
			}
			c.close();
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al getProyectsToIdSub en la base de datos, DAO_Proyect!\n");
		}
		finally
		{ 
			cerrarBD();
		}
		return lista;
	}
	
	/**
	 * With no matching row the cursor has no current row to read. Any exception while reading is
	 * caught, closes the cursor and turns into null.
	 */
	public Proyect getProyect(String id)
	{
		abrirBD();
		String sql = "SELECT * FROM PROYECT WHERE id = ?"; 
		Proyect proyect;
		Cursor c = null;
		try 
		{
			c = bd.rawQuery(sql, new String[]{id});
			// The id is bound as a string parameter, and only the first matching row is mapped.
			c.moveToFirst();
			proyect = Proyect.cursorToProyect(c);
			c.close();
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al getProyect en la base de datos, DAO_Proyect!\n");
			if (c != null) c.close();
			return null;
		}
		finally
		{ 
			cerrarBD();
		}
		return proyect;
	}
}
