package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the push server, not part of the app: gives each device a serial
 * (/devices/serial), registers a device's registration id for an application when its serial is
 * one that it gave (/devices/new_one), and serves the notifications' pictures.
 */
public class PushServer {

	private static final String PICTURES = "/images/companies/notifications/";
	private static final Map<String, String> serials = new HashMap<String, String>();
	private static final List<String[]> registrations = Collections.synchronizedList(new ArrayList<String[]>());

	/** Each registration taken: regid, application id and serial. */
	public static List<String[]> registrations() {
		return registrations;
	}

	static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith(PICTURES)) {
			// Untyped, as the JVM's URL.getContent() then gives the stream that the app reads,
			// where for an image type it would give an AWT image.
			StubServers.sendPicture(exchange, PICTURES, "application/octet-stream");
			return;
		}
		Map<String, String> form = StubServers.form(exchange);
		switch (path) {
			case "/devices/serial":
				String device = form.containsKey("device") && !form.get("device").isEmpty()
						? form.get("device") : "device-" + serials.size();
				synchronized (serials) {
					if (!serials.containsKey(device)) serials.put(device, "OCTO-" + (1000 + serials.size()));
					StubServers.sendJson(exchange, "{\"serial\":\"" + serials.get(device) + "\"}");
				}
				break;
			case "/devices/new_one":
				String regid = form.get("regid"), application = form.get("application_id"), serial = form.get("serial");
				boolean taken = regid != null && !regid.isEmpty() && application != null && !application.isEmpty()
						&& serials.containsValue(serial);
				if (taken) registrations.add(new String[] {regid, application, serial});
				StubServers.sendJson(exchange, "{\"result\":" + taken + "}");
				break;
			default:
				StubServers.send(exchange, 404, "text/plain", new byte[0]);
		}
	}
}
