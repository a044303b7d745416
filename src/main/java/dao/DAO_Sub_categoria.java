/*
 * Stores and reads sub-category rows in the SUBCATEGORIA table of the local SQLite database that
 * AsistenteBDD opens. Each public operation opens the database itself through abrirBD and closes
 * it in a finally block through cerrarBD, so callers need no open or close order, and every method
 * shares the single bd field. Errors are logged and turned into a false or empty result instead of
 * being thrown. comp_Guar_Actu checks whether the id exists and then calls the insert or the
 * update method.
 */
package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import pojo.Sub_categoria;

import utils.AsistenteBDD;

public class DAO_Sub_categoria {
	
	/**
	 * Column names in the order the insert and update code indexes them: 0 is the row id, 1 the
	 * parent category id, 2 to 7 the per-language titles, 8 the sort order, 9 the image name and
	 * 10 date_loc. Reordering the array changes which value lands in which column.
	 */
	private String[] lasColumnas = { 
			"id",
			"id_category",
			"title_es",
			"title_en", 
			"title_va", 
			"title_fr",
			"title_de",
			"title_rs",
			"ord",
			"img",
			"date_loc"
	};
	private AsistenteBDD asistente;
	private SQLiteDatabase bd;
	
	public DAO_Sub_categoria(Context context) {
		asistente = new AsistenteBDD(context, "VergelBDD", null, 1);
	}
	
	/**
	 * An open failure is only logged, not rethrown, so a later use of bd fails inside the caller's
	 * own try block and ends as a logged error.
	 */
	public void abrirBD() throws SQLException {
		try {
			bd = asistente.getWritableDatabase();
		} catch (Exception e) {
			Log.i("Error\n", "Error al abrirBD la base de datos, DAO_Sub_categoria!\n");
		}
	}
	
	public void cerrarBD() {
		try {
			bd.close();
		} catch (Exception e) {
			Log.i("Error\n", "Error al cerrarBD la base de datos, DAO_Sub_categoria!\n");
		}		
	}
	
	/**
	 * Writes all eleven columns and takes the category id from the nested category object. It
	 * returns true only when insert gives a positive row id, so a failed insert (-1) or any
	 * exception gives false.
	 */
	public boolean addSubCategoria(Sub_categoria c) throws SQLException {
		boolean inc = false;
		abrirBD();
		try {
			ContentValues valores = new ContentValues();
			valores.put(lasColumnas[0], c.getId_subCate());
			valores.put(lasColumnas[1], c.getId_cate().getId_cate());
			valores.put(lasColumnas[2], c.getTit_es());
			valores.put(lasColumnas[3], c.getTit_en());
			valores.put(lasColumnas[4], c.getTit_va());
			valores.put(lasColumnas[5], c.getTit_fr());
			valores.put(lasColumnas[6], c.getTit_de());
			// The title_rs column receives the getTit_ru value.
			valores.put(lasColumnas[7], c.getTit_ru());
			valores.put(lasColumnas[8], c.getOrd());
			valores.put(lasColumnas[9], c.getImg());
			valores.put(lasColumnas[10], c.getDate_loc());
			
			long resultado = bd.insert(
					 "SUBCATEGORIA" // Tabla a meter los datos
					, ""   // Columna para SQLite para insertar NULL
					, valores                 // Que vamos a insertar?			
							);
			if (resultado > 0) {
				inc = true; }
		} catch (Exception e) {
			Log.i("Error\n", 
			"Error al addSubCategoria en la base de datos, DAO_Sub_categoria!\n");
		} finally { 
			cerrarBD(); 
		}
		return inc;
	}
	
	/**
	 * Returns true only when exactly one row was removed; no match or an error gives false.
	 */
	public boolean deleteSubCategoria(int id) throws SQLException {
		boolean borrado = false;
		abrirBD();
	   try{
	    int cant = bd.delete(
	    		"SUBCATEGORIA"
	    		, lasColumnas[0] +" = "+ id 
	    		, null);
	    
	    if(cant == 1){
	    	borrado = true;
	    }
	   } catch ( Exception e ) {
        Log.i("Error\n", 
        "Error al deleteSubCategoria en la base de datos, DAO_Sub_categoria!\n"
        		+ e.getMessage());
	   } finally { 
			cerrarBD();
	   }
		return borrado;
	}	

	/**
	 * Rewrites every column except id for the row with c's id, which is used only in the WHERE
	 * clause. It returns true only when exactly one row changed.
	 */
	public boolean updateSubCategoria(Sub_categoria c) throws SQLException {
		boolean act = false;
		abrirBD();
	   try{
			ContentValues valores = new ContentValues();

			valores.put(lasColumnas[1], c.getId_cate().getId_cate());
			valores.put(lasColumnas[2], c.getTit_es());
			valores.put(lasColumnas[3], c.getTit_en());
			valores.put(lasColumnas[4], c.getTit_va());
			valores.put(lasColumnas[5], c.getTit_fr());
			valores.put(lasColumnas[6], c.getTit_de());
			valores.put(lasColumnas[7], c.getTit_ru());
			valores.put(lasColumnas[8], c.getOrd());
			valores.put(lasColumnas[9], c.getImg());
			valores.put(lasColumnas[10], c.getDate_loc());
			
	    int cant = bd.update(
	    		"SUBCATEGORIA" // Tabla en la que vamos a actualizar
	    		, valores	  
	    		, lasColumnas[0] +" = "+ c.getId_subCate() // Condicion
	    		, null);
	    
	    if(cant == 1){
	    	act = true;
	    }
	   } catch (Exception e) {
        Log.i("Error\n", 
        "Error al updateSubCategoria en la base de datos, DAO_Sub_categoria!\n");
	   } finally { 
			cerrarBD();
	   }
		return act;
	}
	
	/**
	 * No row for the id means c is new and gets inserted; one or more rows mean it gets updated.
	 * The nested call opens and closes the database on its own.
	 */
	public void comp_Guar_Actu(Sub_categoria c) {
		abrirBD();
		String sql = "SELECT * "
					+" FROM SUBCATEGORIA "
					+" WHERE "+ lasColumnas[0] +" = '"+ c.getId_subCate()+"'";
		try {
			Cursor cursor = bd.rawQuery(sql, null);
			if (cursor.getCount() == 0) {
				addSubCategoria(c);
			}else{
				updateSubCategoria(c);
			}
			cursor.close();
		} catch (Exception e) {
			Log.i("Error\n", 
			"Error al comp_Guar_Actu en la base de datos, DAO_Sub_categoria!\n");
		} finally { 
			cerrarBD();
		}
	}
	
	/**
	 * Rows of one category sorted by ord ascending, each built through
	 * Sub_categoria.cursorToSub_categorias. With no match or on an error the list is empty, never
	 * null.
	 */
	public ArrayList<Sub_categoria> getSubCategoriaToIdCateOffLine(int idCateSel) {
		abrirBD();
		ArrayList<Sub_categoria> listSub_categoria = new ArrayList<Sub_categoria>();
		String sql =  "SELECT * " 
					+ " FROM SUBCATEGORIA " 
					+ " WHERE "+ lasColumnas[1] +" = "+idCateSel+" "
					+ " ORDER BY " +lasColumnas[8]+ " ASC";
		try {
			Cursor cursor = bd.rawQuery(sql, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Sub_categoria aux = Sub_categoria.
						cursorToSub_categorias(cursor);
				listSub_categoria.add(aux);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			Log.i("Error\n",
						"Error al getSubCategoria en la base de datos, DAO_Sub_categoria!\n");
		} finally { 
			cerrarBD();
		}
		return listSub_categoria;
	}
	
	/**
	 * Same query as the offline variant, but the list starts with a synthetic entry of id 0, so
	 * query rows begin at index 1. For example, a category with two rows yields three entries: the
	 * synthetic one, then the two rows in ord order.
	 */
	public ArrayList<Sub_categoria> getSubCategoriaToIdCateOnLine(int idCateSel) {
		abrirBD();
		ArrayList<Sub_categoria> laSub_categoria = new ArrayList<Sub_categoria>();
		String sql =  "SELECT * " 
					+ " FROM SUBCATEGORIA " 
					+ " WHERE "+ lasColumnas[1] +" = "+idCateSel+" "
					+ " ORDER BY " +lasColumnas[8]+ " ASC";
		
		Sub_categoria s = new Sub_categoria(
				0,"+Cercano","+Nearly","+Proper"
				,"Dans les environs","+Umgebung", "Ближайший"
				);
		laSub_categoria.add(0, s);
		
		try {
			Cursor cursor = bd.rawQuery(sql, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Sub_categoria aux = Sub_categoria.
						cursorToSub_categorias(cursor);
				laSub_categoria.add(aux);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			Log.i("Error\n",
						"Error al getSubCategoria en la base de datos, DAO_Sub_categoria!\n");
		} finally { 
			cerrarBD();
		}
		return laSub_categoria;
	}

}
