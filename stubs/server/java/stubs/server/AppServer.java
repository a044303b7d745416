/*
 * Answers each request from the loaded JSON data: 503 while StubServers.appServerDown is set, the
 * placeholder picture for paths under thumb/ or big/, an "error" object when the form's token
 * differs from the data's, 404 for an unknown path, and 500 on a JSON failure. Otherwise the path
 * picks a table. Rows and deletions count as changed when their date string sorts after the
 * request's date (date, else data), so dates must share one sortable format, and a request with no
 * date gets everything. Place lists also get a haversine distance in km with four decimals.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's server, not part of the app: answers the app's requests from the data
 * file app-server-data.json. A request without the data's token gets no "result"; a dated request
 * gets what changed after its date and a {"borrados": id} entry for what was deleted after it.
 */
public class AppServer {

	private static final String API = "/tourism/api/";
	private static final String PICTURES = "/assets/images/tablet/";

	private final JSONObject data;

	public AppServer(Path dataFile) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
	}

	public void handle(HttpExchange exchange) throws IOException {
		try {
			if (StubServers.appServerDown) {
				StubServers.send(exchange, 503, "text/plain", new byte[0]);
				return;
			}
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith(PICTURES + "thumb/") || path.startsWith(PICTURES + "big/")) {
				StubServers.sendPicture(exchange, path.substring(0, path.indexOf('/', PICTURES.length()) + 1), "image/png");
				return;
			}
			Map<String, String> form = StubServers.form(exchange);
			JSONObject answer = new JSONObject();
			if (!data.getString("token").equals(form.get("token"))) {
				answer.put("error", "invalid token");
			} else {
				JSONArray result = answer(path.replaceAll("/+$", ""), form);
				if (result == null) {
					StubServers.send(exchange, 404, "text/plain", new byte[0]);
					return;
				}
				answer.put("result", result);
			}
			StubServers.sendJson(exchange, answer.toString());
		} catch (JSONException e) {
			StubServers.send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private JSONArray answer(String path, Map<String, String> form) throws JSONException {
		String date = form.containsKey("date") ? form.get("date") : form.get("data");
		int id = form.containsKey("id") ? Integer.parseInt(form.get("id")) : 0;
		switch (path) {
			case "/api/getCategory":
				return changed("categories", null, 0, date, "categories");
			case API + "getSubcategoryWithIdCategory":
				return changed("subcategories", "id_category", id, date, "subcategories");
			case API + "getItemsWithIdSubcategory":
				return withDistance(changed("places", "id_subcategory", id, date, "places"), form);
			case API + "getItemsWithIdCategory":
				return withDistance(changed("places", "id_category", id, date, "places"), form);
			case API + "getItemWithId":
				return item(id, date);
			case API + "getGalleryWithIdItem":
				return select("place_gallery", "id_proyect", id);
			case API + "getOfferWithIdItem":
				return select("offers", "id_proyect", id);
			case "/api/getInformation":
				// The information and its links change together.
				JSONArray info = new JSONArray();
				if (after(data.getJSONObject("information").getString("date"), date)) {
					info.put(data.getJSONObject("information")).put(data.getJSONObject("links"));
				}
				return info;
			case "/api/getGallery":
				return data.getJSONArray("gallery");
			default:
				return null;
		}
	}

	private static boolean after(String changed, String since) {
		return since == null || changed.compareTo(since) > 0;
	}

	/** The rows of a table, all of them or those whose field equals value. */
	private JSONArray select(String table, String field, int value) throws JSONException {
		JSONArray rows = data.getJSONArray(table);
		JSONArray result = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			if (field == null || rows.getJSONObject(i).getInt(field) == value) result.put(rows.getJSONObject(i));
		}
		return result;
	}

	/** The selected rows changed after since, then the deletions after since. */
	private JSONArray changed(String table, String field, int value, String since, String deletions)
			throws JSONException {
		JSONArray result = new JSONArray();
		JSONArray rows = select(table, field, value);
		for (int i = 0; i < rows.length(); i++) {
			if (after(rows.getJSONObject(i).getString("date"), since)) result.put(copy(rows.getJSONObject(i)));
		}
		JSONArray deleted = data.getJSONObject("deleted").getJSONArray(deletions);
		for (int i = 0; i < deleted.length(); i++) {
			if (after(deleted.getJSONObject(i).getString("date"), since)) {
				result.put(new JSONObject().put("borrados", deleted.getJSONObject(i).getInt("id")));
			}
		}
		return result;
	}

	/** One place: whole when it changed after since, else its id and visits. */
	private JSONArray item(int id, String since) throws JSONException {
		JSONArray result = new JSONArray();
		JSONArray places = select("places", "id", id);
		if (places.length() == 0) {
			JSONArray deleted = data.getJSONObject("deleted").getJSONArray("places");
			for (int i = 0; i < deleted.length(); i++) {
				if (deleted.getJSONObject(i).getInt("id") == id) result.put(new JSONObject().put("borrados", id));
			}
		} else if (after(places.getJSONObject(0).getString("date"), since)) {
			result.put(places.getJSONObject(0));
		} else {
			result.put(new JSONObject().put("id", id).put("visits", places.getJSONObject(0).getInt("visits")));
		}
		return result;
	}

	/** Adds to each place its distance in km from the lat and lng sent, "" where either lacks. */
	private static JSONArray withDistance(JSONArray places, Map<String, String> form) throws JSONException {
		for (int i = 0; i < places.length(); i++) {
			JSONObject place = places.getJSONObject(i);
			if (place.has("borrados")) continue;
			String distance = "";
			try {
				double lat1 = Math.toRadians(Double.parseDouble(form.get("lat")));
				double lng1 = Math.toRadians(Double.parseDouble(form.get("lng")));
				double lat2 = Math.toRadians(Double.parseDouble(place.getString("lat")));
				double lng2 = Math.toRadians(Double.parseDouble(place.getString("lng")));
				double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
						+ Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
				distance = String.format(Locale.ROOT, "%.4f", 2 * 6371.0 * Math.asin(Math.sqrt(h)));
			} catch (NullPointerException | NumberFormatException e) {
				// No position sent, or the place has none.
			}
			place.put("distance", distance);
		}
		return places;
	}

	private static JSONObject copy(JSONObject row) throws JSONException {
		JSONObject copy = new JSONObject();
		for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
			String key = keys.next();
			copy.put(key, row.get(key));
		}
		return copy;
	}
}
