/*
 * Stores and reads category rows in the CATEGORIA table of the VergelBDD database, reached through
 * an AsistenteBDD helper at version 1. Each data method opens a writable connection itself and
 * closes it in a finally block, so callers need not call abrirBD or cerrarBD first. Errors inside
 * the try blocks are logged, not thrown, and reach the caller only as false or a shorter list.
 * comp_Guar_Actu combines the writes into an insert-or-update keyed on the category id.
 */
package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import pojo.Categoria;

import utils.AsistenteBDD;

/**
 * DAO para poder realizar instrucciones RVIP dentro de la tabla Categoria de la base de datos de VLF.<br/>
 *
 * <img height="600" width="600" src="../../../../img/doc/class_DAO_Categoria.png">
 */
public class DAO_Categoria {

    private AsistenteBDD asistente;
    private SQLiteDatabase bd;
    /**
     * Index 0 is the key column; both write methods map getters to indexes 1 to 10, so reordering
     * this array changes which value lands in which column.
     */
    private String[] lasColumnas = {"id","title_es", "title_en", "title_va",
            "title_fr", "title_de", "title_rs", "ord", "img", "date_loc", "type"};

    public DAO_Categoria(Context contexto){
        asistente = new AsistenteBDD(contexto, "VergelBDD", null, 1);
    }

    /**
     * A failure is only logged, so bd keeps its previous value, possibly null or closed, and the
     * caller's own try block then catches the resulting error.
     */
    public void abrirBD() throws SQLException {
        try {
            bd = asistente.getWritableDatabase();
        } catch (Exception e) {
            Log.i("Error\n", "Error al abrirBD la base de datos, DAO_Categoria!\n");
        }
    }

    public void cerrarBD() {
        try {
            bd.close();
        } catch (Exception e) {
            Log.i("Error\n", "Error al cerrarBD la base de datos, DAO_Categoria!\n");
        }
    }

    public boolean addCategoria(Categoria cat) throws SQLException {
        long resultado;
        abrirBD();
        try {
            ContentValues valores = new ContentValues();
            valores.put(lasColumnas[0],cat.getId_cate());
            valores.put(lasColumnas[1],cat.getTit_es());
            valores.put(lasColumnas[2],cat.getTit_en());
            valores.put(lasColumnas[3],cat.getTit_va());
            valores.put(lasColumnas[4],cat.getTit_fr());
            valores.put(lasColumnas[5],cat.getTit_de());
            valores.put(lasColumnas[6],cat.getTit_ru());
            valores.put(lasColumnas[7],cat.getOrd());
            valores.put(lasColumnas[8],cat.getImg());
            valores.put(lasColumnas[9],cat.getDate_loc());
            valores.put(lasColumnas[10],cat.getType());
            // insert returns the new row id, or -1 on failure, so a row id such as 5 gives true
            // and -1 gives false.
            resultado = bd.insert("CATEGORIA", "", valores);
            if(resultado>0){
                return true;
            } else {
                return false;
            }
        }catch(Exception e){
            Log.i("Error\n", "Error al insertarCategoria en la base de datos, DAO_Categoria!\n");
        } finally{
            cerrarBD();
        }
        return false;
    }

    public boolean deleteCategoria(int id) throws SQLException {
        abrirBD();
        try {
            // True only when exactly one row matched; an unknown id deletes 0 rows and yields
            // false.
            int cant = bd.delete("CATEGORIA", "id = "+ id, null);
            if(cant==1) {
                return true;
            } else {
                return false;
            }
        }catch(Exception e){
            Log.i("Error\n", "Error al deleteCategoria en la base de datos, DAO_Categoria!\n" +
                    e.getMessage());
        } finally{
            cerrarBD();
        }
        return false;
    }

    public boolean updateCategoria(Categoria cat) throws SQLException {
        abrirBD();
        try {
            // The id column is not written, so the key stays fixed and only the row whose id
            // equals the category's id is rewritten.
            ContentValues valores = new ContentValues();
            valores.put(lasColumnas[1],cat.getTit_es());
            valores.put(lasColumnas[2],cat.getTit_en());
            valores.put(lasColumnas[3],cat.getTit_va());
            valores.put(lasColumnas[4],cat.getTit_fr());
            valores.put(lasColumnas[5],cat.getTit_de());
            valores.put(lasColumnas[6],cat.getTit_ru());
            valores.put(lasColumnas[7],cat.getOrd());
            valores.put(lasColumnas[8],cat.getImg());
            valores.put(lasColumnas[9],cat.getDate_loc());
            valores.put(lasColumnas[10],cat.getType());
            int cant = bd.update("CATEGORIA", valores,
                    "id = " + cat.getId_cate(), null);
            if(cant==1) {
                return true;
            }
            return false;
        }catch(Exception e){
            Log.i("Error\n", "Error al updateCategoria en la base de datos, DAOCategoria!\n");
        } finally{
            cerrarBD();
        }
        return false;
    }

    public boolean comp_Guar_Actu(Categoria cat) {
        abrirBD();
        try {
            // The row count is read before branching; addCategoria and updateCategoria open and
            // close the connection on their own, and their result is dropped, so true here only
            // means the lookup and branch ran.
            String sql = "SELECT * FROM CATEGORIA WHERE id = '" + cat.getId_cate() + "'";
            Cursor c = bd.rawQuery(sql, null);
            if (c.getCount() == 0) {
                addCategoria(cat);
            } else {
                updateCategoria(cat);
            }
            c.close();
            return true;
        } catch (Exception e) {
            Log.i("Error\n", "Error al comp_Guar_Actu en la base de datos, DAO_Categoria!\n");
        } finally{
            cerrarBD();
        }
        return false;
    }

    public ArrayList<Categoria> getCategorias() {
        abrirBD();
        ArrayList<Categoria> lista = new ArrayList<>();
        try {
            String sql = "SELECT * FROM CATEGORIA ORDER BY ord ASC";
            Cursor c = bd.rawQuery(sql, null);
            // On an empty table the cursor is already after the last row, so the loop is skipped
            // and an empty list returns; if an exception stops the loop, the rows read so far are
            // still returned.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                Categoria aux = Categoria.cursorToCategorias(c);
                lista.add(aux);
                c.moveToNext();
            }
            c.close();
        } catch (Exception e) {
            Log.i("Error\n", "Error al getCategorias en la base de datos, DAOCategorias!\n");
        } finally{
            cerrarBD();
        }
        return lista;
    }
}
