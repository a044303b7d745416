package asynTask;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.priroVo.R;

import dao.DAO_Sub_categoria;

import java.util.ArrayList;

import listViews.AdapterSubCategoria;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pojo.Categoria;
import pojo.Sub_categoria;

import utils.JsonParser;
import utils.Utilidades;

/**
 * Downloads the subcategories of one category, stores them locally and fills the list. The params
 * are token, category id and date.
 */
public class CridarSubCategoriaFil extends
		AsyncTask<String, String, ArrayList<Sub_categoria>> {
	private String _idCat;
	// Per a descarregar el contingut del document JSON
	private JsonParser _jParser;
	private JSONObject _json;
	// per a rebre el camp concret del JSON
	private JSONArray _jArray = null;
	// Declaramos la activity
	private Activity act;
	private ListView listV_sub;
	// Declaramos la classe que contindra els items
	private Sub_categoria _sub;
	private Categoria _cat;
	private DAO_Sub_categoria _daoSub;
	private ArrayList<Sub_categoria> _lasSubCategorias;

	private ProgressBar _sub_proBar;
	private Utilidades uti;

	/**
	 * The progress bar is looked up in the activity, so its layout must hold R.id.sub_proBar.
	 */
	public CridarSubCategoriaFil(Activity act, ListView listV_sub) {
		_sub_proBar = (ProgressBar) act.findViewById(R.id.sub_proBar);

		this.act = act;
		this.listV_sub = listV_sub;
		_daoSub = new DAO_Sub_categoria(this.act);
		_lasSubCategorias = new ArrayList<Sub_categoria>();
		uti = new Utilidades();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		_sub_proBar.setVisibility(View.VISIBLE);
		_sub_proBar.setIndeterminate(true);
	}

	@Override
	protected ArrayList<Sub_categoria> doInBackground(String... parametros) {
		_jParser = new JsonParser();
		String token = parametros[0];
		_idCat = parametros[1];// Es l'id de la categoria a mostrar
		String date = parametros[2];

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("token", token));
		nameValuePairs.add(new BasicNameValuePair("id", _idCat));
		nameValuePairs.add(new BasicNameValuePair("date", date));

		_json = _jParser
				.getJSONFromUrl(
						"https://app.example/tourism/api/getSubcategoryWithIdCategory/",
						nameValuePairs);
		// On a JSONException the entries already handled stay stored, and null is returned so
		// that the date is not saved and the next sync asks for them all again.
		if (_json == null) return null;
		try {
			_jArray = _json.getJSONArray("result");

			// Ahora vamos a recorrer dicho array
			for (int i = 0; i < _jArray.length(); i++) {
				JSONObject objetoJsonSubCat = _jArray.getJSONObject(i);

				// An entry with exactly one field only carries the id of a subcategory deleted on
				// the server.
				if (objetoJsonSubCat.length() == 1) {
					int idbor = objetoJsonSubCat.getInt("borrados");
					// Si hi ha alguna dada borrada del seu ultim accés al
					// servidor,
					// borraré de la base de dades la dada corresponent
					_daoSub.deleteSubCategoria(idbor);
				} else {

					int id = objetoJsonSubCat.getInt("id");
					int idCate = objetoJsonSubCat.getInt("id_category");
					String tit_es = objetoJsonSubCat.getString("title_es");
					String tit_en = objetoJsonSubCat.getString("title_en");
					String tit_va = objetoJsonSubCat.getString("title_va");
					String tit_fr = objetoJsonSubCat.getString("title_fr");
					String tit_de = objetoJsonSubCat.getString("title_de");
					String tit_ru = objetoJsonSubCat.getString("title_rs");
					int ord = objetoJsonSubCat.getInt("ord");
					String img = objetoJsonSubCat.getString("img");

					_cat = new Categoria(idCate);

					_sub = new Sub_categoria(id, _cat, tit_es, tit_en, tit_va,
							tit_fr, tit_de,tit_ru, ord, img, date);

					// Guardem o actualitzem la sub categoria amb el dao
					_daoSub.comp_Guar_Actu(_sub);
					// This list holds only the entries of this download. The list that is shown is
					// read back from the database.
					_lasSubCategorias.add(_sub);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return _lasSubCategorias;
	}

	/**
	 * After completing background task
	 */
	@Override
	protected void onPostExecute(ArrayList<Sub_categoria> result) {
		super.onPostExecute(result);
		_sub_proBar.setIndeterminate(false);
		_sub_proBar.setVisibility(View.GONE);
		
		// Mostrem les sub categories
		// The stored list is shown even after a failed sync, whose date is not saved. parseInt
		// throws if the category id is not numeric.
		ArrayList<Sub_categoria> subCategorias = _daoSub.getSubCategoriaToIdCateOnLine(Integer.parseInt(_idCat));
		AdapterSubCategoria adapter = new AdapterSubCategoria(act,subCategorias);
		listV_sub.setAdapter(adapter);
		if (result != null) {
			// Guardem la nova la data en el shar
			uti.guardarDataSub(act, Integer.parseInt(_idCat), uti.getData());
			System.out.println("Guardamos la fecha de las Subcategorias con la data: "
							+ uti.getData() + " y el id: " + _idCat);
		}
	}
}
