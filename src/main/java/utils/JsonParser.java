package utils;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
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
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = httpClient.execute(httpPost);
			String json = EntityUtils.toString(response.getEntity(), "UTF-8");
			return new JSONObject(json);
		} catch (Exception e) {
			System.out.println("JsonParser-> " + url + ": " + e);
			return null;
		}
	}
}
