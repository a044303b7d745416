/*
 * Keeps project gallery rows in the PROYECT_GALLERY table of the same local database, with the
 * same open, run and close pattern as the project DAO: each public method calls abrirBD, runs one
 * statement and closes bd in its finally block. Each gallery row points to its project through
 * id_proyect, which is read from the nested Proyect. comp_Guar_Actu inserts or updates by id,
 * while getCount and getProyectsGallerys read the whole table.
 */
package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import pojo.Proyect_gallery;

import utils.AsistenteBDD;

public class DAO_Proyect_gallery 
{
	private SQLiteDatabase bd;
	/**
	 * Order matters here. The add and update methods fill these columns by index, and
	 * getProyectsGallerys asks the query for exactly these columns in this order, so the cursor's
	 * column positions follow this array.
	 */
	private String[] lasColumnas = new String[]{
		"id",
		"id_proyect",
		"photo",
		"ord",
		"subtitle_es",
		"subtitle_en",
		"subtitle_va",
		"subtitle_fr",
		"subtitle_de",
		"subtitle_rs"
	};
	private AsistenteBDD asistente;
	
	public DAO_Proyect_gallery(Context context)
	{
		asistente =  new AsistenteBDD (context, "VergelBDD", null, 1);
	}

	public void abrirBD() throws android.database.SQLException 
	{ 
		try
		{
			bd = asistente.getWritableDatabase(); 
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al abrirBD la base de datos, DAO_Proyect_gallery!\n");
		}
	}
	public void cerrarBD() 
	{ 
		try
		{
			bd.close(); 
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al cerrarBD la base de datos, DAO_Proyect_gallery!\n");
		}
	}

	public boolean addProyectGallery(Proyect_gallery pro) throws android.database.SQLException 
	{
		long insCount = 0;
		abrirBD();
		try 
		{
			ContentValues valores = new ContentValues();
			valores.put(lasColumnas[0], pro.getId_proy_gall());
			// A null parent project throws here, is caught, and the method returns false.
			valores.put(lasColumnas[1], pro.getId_proy().getId_proye());
			valores.put(lasColumnas[2], pro.getPhoto());
			valores.put(lasColumnas[3], pro.getOrd());
			valores.put(lasColumnas[4], pro.getSub_title_es());
			valores.put(lasColumnas[5], pro.getSub_title_en());
			valores.put(lasColumnas[6], pro.getSub_title_va());
			valores.put(lasColumnas[7], pro.getSub_title_fr());
			valores.put(lasColumnas[8], pro.getSub_title_de());
			valores.put(lasColumnas[9], pro.getSub_title_ru());
			// insert returns -1 on failure rather than throwing, so only a positive row id counts
			// as success.
			insCount = bd.insert("PROYECT_GALLERY", "", valores);
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al addProyectGallery en la base de datos, DAO_Proyect_gallery!\n");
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
	
	public boolean deleteProyectGallery(Proyect_gallery pro) throws android.database.SQLException  
	{
		int delCount = 0;
		abrirBD();
		try 
		{
			// Deletes by the gallery row's own id, bound as a string; the method returns true only
			// when exactly one row is removed.
			delCount = bd.delete("PROYECT_GALLERY", "id = ?", new String[]{String.valueOf(pro.getId_proy_gall())});
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al deleteProyectGallery en la base de datos, DAO_Proyect_gallery!\n" + e.getMessage());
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
	
	public boolean updateProyectGallery(Proyect_gallery pro) throws android.database.SQLException  
	{
		boolean updateExitoso = false;
		abrirBD();
		try 
		{
			ContentValues valores = new ContentValues();
			valores.put(lasColumnas[0], pro.getId_proy_gall());
			valores.put(lasColumnas[1], pro.getId_proy().getId_proye());
			valores.put(lasColumnas[2], pro.getPhoto());
			valores.put(lasColumnas[3], pro.getOrd());
			valores.put(lasColumnas[4], pro.getSub_title_es());
			valores.put(lasColumnas[5], pro.getSub_title_en());
			valores.put(lasColumnas[6], pro.getSub_title_va());
			valores.put(lasColumnas[7], pro.getSub_title_fr());
			valores.put(lasColumnas[8], pro.getSub_title_de());
			valores.put(lasColumnas[9], pro.getSub_title_ru());
			// Rewrites all ten columns of the row whose id matches; if no row matches, 0 rows
			// change and the result stays false.
			int cant = bd.update("PROYECT_GALLERY", valores, "id = ?", new String[]{String.valueOf(pro.getId_proy_gall())});
			if(cant == 1)
			{ 
				updateExitoso = true;
			}
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al updateProyectGallery en la base de datos, DAO_Proyect_gallery!\n");
		}
		finally
		{ 
			cerrarBD();
		}
		return updateExitoso;
	}
	
	public int getCount() throws android.database.SQLException  
	{
		int count = 0;
		// The count is the cursor's row count over the whole table, not an SQL COUNT, and any
		// error yields 0.
		String countQuery = "SELECT * FROM PROYECT_GALLERY";
		abrirBD();
	    try 
	    {
	    	Cursor c = bd.rawQuery(countQuery, null);
	    	if(c != null && !c.isClosed())
	    	{
	    		count = c.getCount();
	    		c.close();
	    	}
	    }
	    catch(Exception e)
		{
			Log.i("Error\n", "Error al getCount en la base de datos, DAO_Proyect_gallery!\n");
			return count;
		} 
	    finally
	    {
	    	cerrarBD();
	    }
		return count;
	} 
	
	public ArrayList<Proyect_gallery> getProyectsGallerys()
	{
		abrirBD();
		ArrayList<Proyect_gallery> lista = new ArrayList<Proyect_gallery>();
		Cursor c;
		try 
		{
			// There is no selection or ORDER BY, so every row comes back in whatever order SQLite
			// returns. An empty table gives an empty list because isAfterLast is true straight
			// away.
			c = bd.query("PROYECT_GALLERY", lasColumnas, null, null, null, null, null);
			c.moveToFirst();
			while(!c.isAfterLast())
			{
				Proyect_gallery aux = Proyect_gallery.cursorToProyect_gallery(c);
				lista.add(aux);  
				c.moveToNext();
			}
			c.close();
		}
		catch(Exception e)
		{
			Log.i("Error\n", "Error al getProyectsGallerys en la base de datos, DAO_Proyect_gallery!\n");
		}
		finally
		{ 
			cerrarBD();
		}
		return lista;
	}
	
	public boolean comp_Guar_Actu(Proyect_gallery _proGall) 
	{
		abrirBD();
		String sql = "SELECT * FROM PROYECT_GALLERY WHERE id = ?";
		Cursor c;
		try 
		{
			// The count is read before dispatching because the add and update methods open and
			// close bd on their own.
			c = bd.rawQuery(sql, new String[]{String.valueOf(_proGall.getId_proy_gall())});
			if (c.getCount() == 0) 
			{
				addProyectGallery(_proGall);
			} 
			else 
			{
				updateProyectGallery(_proGall); 
			}  
			c.close();
			// true only means the lookup and the nested call ran without throwing. Both nested
			// methods catch their own errors, and their boolean results are not passed on.
			return true;
		} catch (Exception e) 
		{
			Log.i("Error\n", "Error al comp_Guar_Actu en la base de datos, DAO_Proyect_gallery!\n");
			return false;
		} finally {
			cerrarBD();
		}
	}
}
