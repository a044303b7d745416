package utils;

import com.priroVo.R;

import java.util.HashMap;

/**
 * The app's settings: the token that every request to the app's server sends, the push
 * service's sender and application ids, and the extra fields that the user can pick.
 */
public class AppConstants {

	public static final String TOKEN = "vergel-guia-2f7c91d4";
	public static final String SENDER_ID = "486301725519";
	public static final String APPLICATION_ID = "com.priroVo";

	/**
	 * Each checkbox of b14_extras_fields with the extra field it stands for.
	 */
	public static HashMap<Integer, String> getEXTRA_FIELDS() {
		HashMap<Integer, String> extraFields = new HashMap<Integer, String>();
		extraFields.put(R.id.b14_chk_gastronomia, "gastronomia");
		extraFields.put(R.id.b14_chk_alojamiento, "alojamiento");
		extraFields.put(R.id.b14_chk_cultura, "cultura");
		extraFields.put(R.id.b14_chk_ofertas, "ofertas");
		return extraFields;
	}
}
