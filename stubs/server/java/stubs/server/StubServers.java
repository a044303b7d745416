package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in servers, not part of the app: starts the app's server (AppServer, http on port 80 and
 * https on 443) and the push server (PushServer, port 4000) on 127.0.0.1, once a JVM. The JVM
 * settings in pom.xml point the app's hosts and the push server's address here and trust the
 * certificate that the build makes (stubs.keystore); stubs.dir is the folder of the data file.
 */
public final class StubServers {

	static final String PASSWORD = "stubpass";
	private static boolean started;
	/** While true, the app's server answers every request with 503, as one out of reach. */
	public static volatile boolean appServerDown;

	private StubServers() {
	}

	public static synchronized void start() throws Exception {
		appServerDown = false;
		if (started) return;
		AppServer app = new AppServer(Paths.get(System.getProperty("stubs.dir"), "app-server-data.json"));
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		http.createContext("/", app::handle);
		http.start();
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		https.createContext("/", app::handle);
		https.start();
		HttpServer push = HttpServer.create(new InetSocketAddress("127.0.0.1", 4000), 0);
		push.createContext("/", PushServer::handle);
		push.start();
		started = true;
	}

	private static SSLContext sslContext() throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore"))) {
			keyStore.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, PASSWORD.toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		return context;
	}

	/** The request's form fields, from its query and its form-encoded body. */
	static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> fields = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"),
						URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
			}
		}
		return fields;
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static void sendJson(HttpExchange exchange, String json) throws IOException {
		send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	/** The placeholder picture, of the given type, for a non-empty name under prefix, else 404. */
	static void sendPicture(HttpExchange exchange, String prefix, String type) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(prefix.length());
		if (name.isEmpty() || name.equals("null")) {
			send(exchange, 404, "text/plain", new byte[0]);
		} else {
			send(exchange, 200, type,
					Files.readAllBytes(Paths.get(System.getProperty("stubs.dir"), "placeholder.png")));
		}
	}
}
