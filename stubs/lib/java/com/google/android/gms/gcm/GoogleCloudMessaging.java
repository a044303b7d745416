package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the push service's client, which no registry serves. register gives the device a
 * registration id made from the app's package and the sender ids, so it stays the same for the
 * same app and sender; the messages themselves reach the app as RECEIVE broadcasts.
 */
public class GoogleCloudMessaging {

	private final String packageName;

	private GoogleCloudMessaging(Context context) {
		this.packageName = context.getPackageName();
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	public String register(String... senderIds) throws IOException {
		if (senderIds == null || senderIds.length == 0) {
			throw new IOException("MISSING_SENDER");
		}
		StringBuilder key = new StringBuilder(packageName);
		for (String sender : senderIds) {
			if (sender == null || sender.isEmpty()) {
				throw new IOException("INVALID_SENDER");
			}
			key.append(':').append(sender);
		}
		return "APA91" + UUID.nameUUIDFromBytes(key.toString().getBytes(StandardCharsets.UTF_8));
	}
}
