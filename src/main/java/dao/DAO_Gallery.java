/*
 * Keeps photo entries of the GALLERY table in the VergelBDD database, opened through an
 * AsistenteBDD helper at version 1. Each data method opens a writable connection itself and closes
 * it in a finally block, so no separate opening call is needed beforehand. Errors are logged
 * rather than thrown, and callers see them only as false, a count of zero or a partial list.
 */
package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import pojo.Gallery;

import utils.AsistenteBDD;

/**
 * DAO para poder realizar instrucciones RVIP dentro de la tabla Gallery de la base de datos de VLF.<br/>
 *
 * <img height="600" width="600" src="../../../../img/doc/class_DAO_Gallery.png">
 */
public class DAO_Gallery {


    private AsistenteBDD asistente;
    private SQLiteDatabase bd;
    /**
     * Index 0 is the id used in every WHERE clause; getGallerys passes the whole array as its
     * projection, so the cursor's columns follow this order.
     */
    private String[] lasColumnas = {"id", "photo", "slogan_es", "slogan_en", "slogan_va", "slogan_fr", "slogan_de", "slogan_ru", "ord"};

    public DAO_Gallery(Context contexto){
        asistente = new AsistenteBDD(contexto, "VergelBDD", null, 1);
    }

    /**
     * Exceptions are caught and logged, leaving bd at its previous value, so a failed open
     * surfaces later inside the calling method's try block.
     */
    public void abrirBD() throws SQLException {
        try {
            bd = asistente.getWritableDatabase();
        } catch (Exception e) {
            Log.i("Error\n", "Error al abrirBD la base de datos, DAO_Gallery!\n");
        }
    }

    public void cerrarBD() {
        try {
            bd.close();
        } catch (Exception e) {
            Log.i("Error\n", "Error al cerrarBD la base de datos, DAO_Gallery!\n");
        }
    }

    public boolean addGallery(Gallery gal) throws SQLException {
        long resultado;
        abrirBD();
        try {
            ContentValues valores = new ContentValues();
            valores.put(lasColumnas[0],gal.getId_gall());
            valores.put(lasColumnas[1],gal.getPhoto());
            valores.put(lasColumnas[2],gal.getSlog_es());
            valores.put(lasColumnas[3],gal.getSlog_en());
            valores.put(lasColumnas[4],gal.getSlog_va());
            valores.put(lasColumnas[5],gal.getSlog_fr());
            valores.put(lasColumnas[6],gal.getSlog_de());
            valores.put(lasColumnas[7],gal.getSlog_ru());
            valores.put(lasColumnas[8],gal.getOrd());
            // insert reports failure as -1, so only a positive row id counts as success.
            resultado = bd.insert("GALLERY", "", valores);
            if(resultado>0){
                return true;
            } else {
                return false;
            }
        }catch(Exception e){
            Log.i("Error\n", "Error al addGallery en la base de datos, DAO_Gallery!\n");
        } finally{
            cerrarBD();
        }

        return false;
    }

    public boolean deleteGallery(Gallery gal) throws SQLException {
        abrirBD();
        try {
            // Only the id of the given gallery is used; success means exactly one row was removed,
            // and an unmatched id removes 0 and gives false.
            int cant = bd.delete("GALLERY", "id = "+ gal.getId_gall(), null);
            if(cant==1) {
                return true;
            } else {
                return false;
            }
        }catch(Exception e){
            Log.i("Error\n", "Error al deleteGallery en la base de datos, DAO_Gallery!\n" +
                    e.getMessage());
        } finally{
            cerrarBD();
        }
        return false;
    }

    public boolean updateGallery(Gallery gal) throws SQLException {
        abrirBD();
        try {
            ContentValues valores = new ContentValues();
            // The id is written back with its own value, so the row keeps its key while the other
            // eight columns are replaced.
            valores.put(lasColumnas[0],gal.getId_gall());
            valores.put(lasColumnas[1],gal.getPhoto());
            valores.put(lasColumnas[2],gal.getSlog_es());
            valores.put(lasColumnas[3],gal.getSlog_en());
            valores.put(lasColumnas[4],gal.getSlog_va());
            valores.put(lasColumnas[5],gal.getSlog_fr());
            valores.put(lasColumnas[6],gal.getSlog_de());
            valores.put(lasColumnas[7],gal.getSlog_ru());
            valores.put(lasColumnas[8],gal.getOrd());
            int cant = bd.update("GALLERY", valores,
                    "id = " + gal.getId_gall(), null);
            if(cant==1) {
                return true;
            }
            return false;
        }catch(Exception e){
            Log.i("Error\n", "Error al updateGallery en la base de datos, DAO_Gallery!\n");
        } finally{
            cerrarBD();
        }
        return false;
    }

    public int getCount() throws SQLException {
        // Every row is selected and the cursor's row count is taken, so 12 stored photos give 12;
        // if the query throws, count stays 0.
        String countQuery = "SELECT * FROM GALLERY";
        int count=0;
        abrirBD();
        try{
            Cursor c = bd.rawQuery(countQuery, null);
            if (c != null && !c.isClosed()){
                count = c.getCount();
                c.close();
            }
        }catch (Exception e){
            Log.i("Error\n", "Error al getCount en la base de datos, DAO_Gallery!\n");
        } finally{
            cerrarBD();
        }
        return count;
    }

    public ArrayList<Gallery> getGallerys() {
        abrirBD();
        ArrayList<Gallery> lista = new ArrayList<>();
        try {
            // No ordering is requested, so rows come back in the order SQLite returns them, not
            // sorted by ord; an empty table yields an empty list.
            Cursor c = bd.query("GALLERY", lasColumnas, null, null, null, null,
                    null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                Gallery aux = Gallery.cursorToGallery(c);
                lista.add(aux);
                c.moveToNext();
            }
            c.close();
        } catch (Exception e) {
            Log.i("Error\n", "Error al getGallerys en la base de datos, DAO_Gallery!\n");
        } finally{
            cerrarBD();
        }
        return lista;
    }
}
