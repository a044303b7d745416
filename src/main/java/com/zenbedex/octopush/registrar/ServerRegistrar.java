package com.zenbedex.octopush.registrar;

import android.app.Activity;
import android.provider.Settings;

import com.zenbedex.octopush.helpers.ConstantsOcto;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The push server's calls. Both block on the network, so they run in Octopush's background task.
 */
public class ServerRegistrar {

	/**
	 * True when the push server takes the device's registration id for the application.
	 */
	public static boolean serverRegister(String regid, String applicationID, String serial) {
		JSONObject answer = post(ConstantsOcto.sURL_new_one,
				"regid", regid, "application_id", applicationID, "serial", serial);
		return answer != null && answer.optBoolean("result", false);
	}

	/**
	 * The serial that the push server gives this device, or "" when it can't be had.
	 */
	public static String getSerial(Activity activity) {
		String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		JSONObject answer = post(ConstantsOcto.sURL_serial, "device", device == null ? "" : device);
		return answer == null ? "" : answer.optString("serial", "");
	}

	/**
	 * Posts the name and value pairs form-encoded; null when the request or the answer fails.
	 */
	private static JSONObject post(String url, String... pairs) {
		try {
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < pairs.length; i += 2) {
				if (i > 0) form.append('&');
				form.append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
			}
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = con.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = con.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
			in.close();
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			System.out.println("ServerRegistrar-> post-> " + url + ": " + e);
			return null;
		}
	}
}
