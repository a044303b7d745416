package utils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;

/**
 * Posts a request to the app's server and reads its JSON answer.
 */
public class JsonParser {

	/**
	 * Posts the params form-encoded; null when the request or the parse fails.
	 */
	public JSONObject getJSONFromUrl(String url, List<NameValuePair> params) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = con.getOutputStream();
			out.write(URLEncodedUtils.format(params, "UTF-8").getBytes("UTF-8"));
			out.close();
			Scanner in = new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A");
			String json = in.hasNext() ? in.next() : "";
			in.close();
			return new JSONObject(json);
		} catch (Exception e) {
			System.out.println("JsonParser-> " + url + ": " + e);
			return null;
		}
	}
}
