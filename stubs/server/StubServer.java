// Stand-in for the app's back-end server, which can't be had here. A plain Java program on the
// JDK's HTTP server: it keeps its state in memory, seeded at start from data.json beside it, and
// computes each answer from that state and the request. It listens on 127.0.0.1 at the port of the
// app's server setting (res/values/strings.xml, server_url).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server: one handler for every path, answering by the path's last part.
 */
public final class StubServer {
	public static final int PORT = 18182;

	/** The seed data: the pages, the notice and the accounts that exist from the start. */
	public final JSONObject data;
	/** Accounts by login string. */
	public final Map<String, JSONObject> accounts = new LinkedHashMap<String, JSONObject>();
	/** Page visits by page URL. */
	public final Map<String, Integer> visits = new HashMap<String, Integer>();
	/** Whether automatic registration is open. */
	public boolean registrationOpen = true;
	private final File folder;
	private HttpServer http;

	public StubServer(File folder) throws IOException, JSONException {
		this.folder = folder;
		this.data = new JSONObject(new String(Files.readAllBytes(new File(folder, "data.json").toPath()),
				StandardCharsets.UTF_8));
		JSONArray seeded = data.getJSONArray("Accounts");
		for (int i = 0; i < seeded.length(); i++) {
			accounts.put(seeded.getJSONObject(i).getString("LoginStr"), seeded.getJSONObject(i));
		}
	}

	/** Starts listening on 127.0.0.1 at the given port. */
	public StubServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith("/images/")) {
				File file = new File(folder, path.substring(1));
				if (file.isFile()) {
					send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
				} else {
					send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
				}
				return;
			}
			Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
			if ("POST".equals(exchange.getRequestMethod())) {
				query.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
			}
			String name = path.substring(path.lastIndexOf('/') + 1);
			name = name.indexOf('.') == -1 ? name : name.substring(0, name.indexOf('.'));
			JSONObject answer = answer(name, query, exchange);
			if (answer == null) {
				send(exchange, 404, "text/plain", ("no such page: " + path).getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** The answer to one request, null for a path that the server doesn't have. */
	private JSONObject answer(String name, Map<String, String> query, HttpExchange exchange) throws JSONException {
		JSONObject account = accounts.get(query.getOrDefault("LoginStr", ""));
		switch (name) {
		case "UserRegAuto":
			if (!registrationOpen || query.getOrDefault("DevName", "").equals("")) {
				return status(false, "Registration is closed");
			}
			String loginStr = UUID.randomUUID().toString();
			account = new JSONObject().put("LoginStr", loginStr)
					.put("UserName", "user" + (accounts.size() + 1))
					.put("PassWord", Long.toString(Math.abs(UUID.randomUUID().getLeastSignificantBits()) % 1000000))
					.put("Cart", new JSONArray());
			accounts.put(loginStr, account);
			exchange.getResponseHeaders().add("Set-Cookie", "session=" + loginStr + "; Path=/");
			return status(true, "Registered").put("LoginStr", loginStr)
					.put("UserName", account.getString("UserName")).put("PassWord", account.getString("PassWord"));
		case "Home":
			if (account == null) {
				return status(false, "Please log in first");
			}
			JSONObject home = data.getJSONObject("Home");
			return status(true, "").put("PageInfo", home.getJSONObject("PageInfo"))
					.put("Actions", home.getJSONArray("Actions")).put("Groups", home.getJSONArray("Groups"));
		case "Notice":
			JSONObject notice = data.getJSONObject("Notice");
			return status(true, "").put("NotifyID", notice.getString("NotifyID"))
					.put("Message", notice.getString("Message")).put("Url", notice.getString("Url"))
					.put("CheckDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		case "Search":
			String word = query.getOrDefault("Word", "").toLowerCase();
			JSONArray found = new JSONArray();
			JSONArray goods = data.getJSONArray("Goods");
			for (int i = 0; i < goods.length(); i++) {
				if (goods.getJSONObject(i).getString("Title").toLowerCase().contains(word)) {
					found.put(new JSONObject(goods.getJSONObject(i).toString()).put("Actions", new JSONArray()));
				}
			}
			JSONObject results = new JSONObject().put("Kind", 1).put("IconSizeMode", 2).put("Items", found);
			return status(true, "").put("PageInfo", new JSONObject().put("Title", "Search: " + word)
					.put("Modules", new JSONArray().put(results)));
		case "Visit":
			visits.merge(query.getOrDefault("Url", ""), 1, Integer::sum);
			return status(true, "");
		case "Bind":
			if (account == null) {
				return status(false, "Please log in first");
			}
			account.put("Token", query.getOrDefault("TOKEN", ""));
			return status(true, "");
		case "WsShopCartListSimple":
			if (account == null) {
				return status(false, "Please log in first");
			}
			int count = 0;
			JSONArray cart = account.getJSONArray("Cart");
			for (int i = 0; i < cart.length(); i++) {
				count += cart.getJSONObject(i).getInt("Count");
			}
			return status(true, "").put("Count", count);
		default:
			JSONObject page = data.getJSONObject("Pages").optJSONObject(name);
			if (page == null) {
				return null;
			}
			if (page.has("Refused")) {
				return new JSONObject().put("StatusInfo", new JSONObject(page.getJSONObject("Refused").toString())
						.put("Success", false));
			}
			return status(true, "").put("PageInfo", page.getJSONObject("PageInfo"))
					.put("Actions", page.optJSONArray("Actions") == null ? new JSONArray() : page.getJSONArray("Actions"));
		}
	}

	private static JSONObject status(boolean success, String message) throws JSONException {
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
	}

	private static Map<String, String> parse(String query) {
		Map<String, String> map = new HashMap<String, String>();
		if (query == null) {
			return map;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return map;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Runs the server until the process is stopped: java server.StubServer [folder]. */
	public static void main(String[] args) throws Exception {
		new StubServer(new File(args.length > 0 ? args[0] : "stubs/server")).start(PORT);
		System.out.println("stand-in server on http://127.0.0.1:" + PORT);
	}
}
