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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
	/** The addresses asked for, with their queries, as a server's access log keeps them. */
	public final List<String> requested = Collections.synchronizedList(new ArrayList<String>());
	/** The codes that the phone login sent, by phone number; no text message leaves here. */
	public final Map<String, String> phoneCodes = new HashMap<String, String>();
	/** The last id given to a like or a comment. */
	private long lastId = 1000;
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
			requested.add(exchange.getRequestURI().toString());
			if (path.startsWith("/images/") || path.startsWith("/media/")) {
				File file = new File(folder, path.substring(1));
				if (file.isFile()) {
					send(exchange, 200, path.endsWith(".png") ? "image/png" : "video/mp4", Files.readAllBytes(file.toPath()));
				} else {
					send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
				}
				return;
			}
			Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
			if ("POST".equals(exchange.getRequestMethod())
					&& !String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) {
				query.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
			}
			String name = path.substring(path.lastIndexOf('/') + 1);
			name = name.indexOf('.') == -1 ? name : name.substring(0, name.indexOf('.'));
			if (path.startsWith("/web/")) {
				String html = data.getJSONObject("WebPages").optString(name, null);
				send(exchange, html == null ? 404 : 200, "text/html; charset=utf-8",
						(html == null ? "no such page: " + path : html).getBytes(StandardCharsets.UTF_8));
				return;
			}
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
	private JSONObject answer(String name, Map<String, String> query, HttpExchange exchange) throws JSONException, IOException {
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
		case "WsItemFavList":
			return account == null ? status(false, "Please log in first") : favourites(account, query);
		case "List":
			return list(query);
		case "WsUserLogout":
			if (account == null) {
				return status(false, "Please log in first");
			}
			// The session ends with its login string; the account stays, for a login to find.
			accounts.remove(account.getString("LoginStr"));
			account.put("LoginStr", UUID.randomUUID().toString());
			accounts.put(account.getString("LoginStr"), account);
			return status(true, "Logged out");
		case "Update":
			JSONObject update = data.optJSONObject("Update");
			if (update == null) {
				return status(false, "This is the newest version");
			}
			return status(true, "").put("Version", update.getString("Version"))
					.put("Notes", update.getString("Notes")).put("Url", update.getString("Url"));
		case "WsReceiverList":
			if (account == null) {
				return status(false, "Please log in first");
			}
			return status(true, "").put("Receivers", receivers(account));
		case "WsReceiverAdd":
		case "WsReceiverEdit":
			if (account == null) {
				return status(false, "Please log in first");
			}
			JSONArray receivers = receivers(account);
			JSONObject receiver = null;
			int receiverId = 0;
			for (int i = 0; i < receivers.length(); i++) {
				if (name.equals("WsReceiverEdit") && query.getOrDefault("ReceiverID", "").equals(receivers.getJSONObject(i).optString("ReceiverID"))) {
					receiver = receivers.getJSONObject(i);
				}
				receiverId = Math.max(receiverId, receivers.getJSONObject(i).getInt("ReceiverID"));
			}
			String province = cityName(query.get("Province")), city = cityName(query.get("City")),
					district = cityName(query.get("District"));
			if (province == null || city == null || district == null) {
				return status(false, "Please choose the region");
			}
			if (receiver == null && name.equals("WsReceiverEdit")) {
				return status(false, "No such address");
			} else if (receiver == null) {
				receiver = new JSONObject().put("ReceiverID", receiverId + 1);
				receivers.put(receiver);
			}
			for (String key : new String[] {"Province", "City", "District", "postCode", "address", "receiverName",
					"mobileNumber", "areaCode", "phoneNumber", "phoneExt"}) {
				receiver.put(key, query.getOrDefault(key, ""));
			}
			receiver.put("FullAddress", province + " " + city + " " + district + " " + receiver.getString("address"));
			boolean isDefault = Boolean.parseBoolean(query.get("IsDefault"));
			for (int i = 0; isDefault && i < receivers.length(); i++) {
				receivers.getJSONObject(i).put("IsDefault", false);
			}
			receiver.put("IsDefault", isDefault);
			return status(true, "Saved").put("ReceiverID", receiver.getInt("ReceiverID"));
		case "WsCityList":
			JSONArray cities = data.getJSONArray("Cities"), children = new JSONArray();
			for (int i = 0; i < cities.length(); i++) {
				if (cities.getJSONObject(i).getString("ParentID").equals(query.getOrDefault("ParentID", ""))) {
					children.put(new JSONObject().put("ID", cities.getJSONObject(i).getInt("ID"))
							.put("Name", cities.getJSONObject(i).getString("Name")));
				}
			}
			return status(true, "").put("Cities", children);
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
		case "Execute":
			if (account == null) {
				return status(false, "Please log in first");
			}
			JSONObject task = data.getJSONObject("Tasks").optJSONObject(query.getOrDefault("SourceID", ""));
			if (task == null) {
				return status(false, "This picture has no task");
			}
			task.put("Runs", task.optInt("Runs") + 1);
			return status(true, task.getString("Title") + ": done, " + task.getInt("Runs") + " times so far");
		case "WsOrderList":
			if (account == null) {
				return status(false, "Please log in first");
			}
			JSONArray orders = data.getJSONObject("Orders").optJSONArray(account.getString("LoginStr"));
			orders = orders != null ? orders : new JSONArray();
			int size = Integer.parseInt(query.getOrDefault("PageSize", "20"));
			int current = Integer.parseInt(query.getOrDefault("CurrentPage", "1"));
			JSONArray shown = new JSONArray();
			for (int i = (current - 1) * size; i < Math.min(current * size, orders.length()); i++) {
				shown.put(orders.get(i));
			}
			return status(true, "").put("PageInfo", new JSONObject().put("Title", "My orders"))
					.put("PageCount", (orders.length() + size - 1) / size).put("Orders", shown);
		case "share2aiidnew":
			if (account == null) {
				return status(false, "Please log in first");
			}
			if (!account.has("Shares")) {
				account.put("Shares", new JSONArray());
			}
			account.getJSONArray("Shares").put(new JSONObject().put("ActionItem", query.getOrDefault("ActionItem", ""))
					.put("Title", query.getOrDefault("title", "")).put("ShareType", query.getOrDefault("sharetype", "")));
			return status(true, "Shared");
		case "HtmlMode":
			if (account == null) {
				return status(false, "Please log in first");
			}
			return status(true, "").put("AutoHide", data.getJSONObject("HtmlMode").getBoolean("AutoHide"))
					.put("Icon", splashAd(exchange));
		case "SplashAd":
			return status(true, "").put("Ad", splashAd(exchange));
		case "WsItemDetails":
			return itemDetails(query.getOrDefault("itemId", ""), account, exchange);
		case "ItemComments": {
			JSONObject item = goods(query.getOrDefault("ItemID", ""));
			JSONArray list = new JSONArray();
			for (int i = 0; item != null && i < item.getJSONArray("Comments").length(); i++) {
				JSONObject comment = item.getJSONArray("Comments").getJSONObject(i);
				list.put(new JSONObject().put("Title", comment.getString("UserName")).put("Description", comment.getString("Content"))
						.put("ImageUrl", comment.getString("AvatarUrl")));
			}
			return item == null ? status(false, "This item is no longer on sale") : status(true, "").put("PageInfo",
					new JSONObject().put("Title", "Comments: " + item.getString("Title")).put("Modules",
							new JSONArray().put(new JSONObject().put("Kind", 1).put("IconSizeMode", 1).put("Items", list))));
		}
		case "WsShopCartAdd": {
			JSONObject item = goods(query.getOrDefault("ItemID", ""));
			if (account == null || item == null) {
				return status(false, account == null ? "Please log in first" : "This item is no longer on sale");
			}
			long skuId = Long.parseLong(query.getOrDefault("SkuId", "-1"));
			int num = Integer.parseInt(query.getOrDefault("Num", "0"));
			JSONObject sku = null;
			JSONArray skus = item.optJSONArray("Skus");
			for (int i = 0; skus != null && i < skus.length(); i++) {
				sku = skus.optJSONObject(i) != null && skus.getJSONObject(i).getLong("SkuID") == skuId ? skus.getJSONObject(i) : sku;
			}
			if (skus != null && sku == null) {
				return status(false, "Please choose the colour and size");
			}
			if (num < 1) {
				return status(false, "Please choose how many");
			}
			JSONArray lines = account.getJSONArray("Cart");
			JSONObject line = null;
			int total = 0;
			for (int i = 0; i < lines.length(); i++) {
				total += lines.getJSONObject(i).getInt("Count");
				if (lines.getJSONObject(i).getInt("ItemID") == item.getInt("ID") && lines.getJSONObject(i).optLong("SkuID", -1) == skuId) {
					line = lines.getJSONObject(i);
				}
			}
			int stock = sku != null ? sku.getInt("Stock") : item.getInt("Stock");
			if (num + (line == null ? 0 : line.getInt("Count")) > stock) {
				return status(false, "Only " + stock + " left");
			}
			if (line == null) {
				lines.put(line = new JSONObject().put("ItemID", item.getInt("ID")).put("SkuID", skuId).put("Count", 0));
			}
			line.put("Count", line.getInt("Count") + num);
			return status(true, "Added").put("CartCount", total + num);
		}
		case "WsUserFavAdd":
		case "WsUserFavDel":
		case "WsCommentAdd":
		case "WsCommentDel": {
			JSONObject item = name.equals("WsCommentDel") ? commentItem(query.getOrDefault("CommentId", ""))
					: goods(query.getOrDefault("ItemId", ""));
			if (account == null || item == null) {
				return status(false, account == null ? "Please log in first" : "This is no longer there");
			}
			return name.startsWith("WsUserFav") ? favorite(item, name.equals("WsUserFavAdd"), userId(account))
					: comment(item, name.equals("WsCommentAdd"), account, query);
		}
		case "WsOrderDetail":
		case "WsOrderCancel":
		case "WsOrderReceive":
		case "WsOrderLogistic":
		case "WsOrderFinish": {
			JSONArray own = account == null ? null : data.getJSONObject("Orders").optJSONArray(account.getString("LoginStr"));
			for (int i = 0; own != null && i < own.length(); i++) {
				if (own.getJSONObject(i).get("OID").toString().equals(query.get("OID"))) {
					return order(name, own.getJSONObject(i), account, query);
				}
			}
			return status(false, account == null ? "Please log in first" : "No such order");
		}
		case "PicUpload": {
			if (account == null) {
				return status(false, "Please log in first");
			}
			byte[] upload = readAll(exchange.getRequestBody());
			if (!new String(upload, StandardCharsets.ISO_8859_1).contains("filename=")) {
				return status(false, "No picture was sent");
			}
			if (!account.has("Pictures")) {
				account.put("Pictures", new JSONObject());
			}
			account.getJSONObject("Pictures").put(String.valueOf(++lastId), upload.length);
			return status(true, "").put("PicInfos", new JSONArray().put(new JSONObject().put("PicID", lastId)));
		}
		case "WsCommentList":
		case "WsCommentPollList":
			return comments(goods(query.getOrDefault("ItemID", "")), name.equals("WsCommentPollList"), account, query);
		case "WsCommentHelpful": {
			JSONObject item = commentItem(query.getOrDefault("CommentId", ""));
			if (account == null || item == null) {
				return status(false, account == null ? "Please log in first" : "This is no longer there");
			}
			for (int i = 0; i < item.getJSONArray("Comments").length(); i++) {
				JSONObject comment = item.getJSONArray("Comments").getJSONObject(i);
				if (String.valueOf(comment.getLong("CommentID")).equals(query.get("CommentId"))) {
					if (voted(comment, userId(account))) {
						return status(false, "You have voted for it already");
					}
					helpful(comment).put(userId(account));
				}
			}
			return status(true, "Thank you");
		}
		case "WsMsgLastList":
		case "WsMsgList":
		case "WsMsgAdd":
			return account == null ? status(false, "Please log in first") : messages(name, account, query);
		case "WsShake": {
			JSONArray entries = data.getJSONArray("Shake");
			if (account == null) {
				return status(false, "Please log in first");
			}
			int shakes = account.optInt("Shakes");
			account.put("Shakes", shakes + 1);
			return status(true, "").put("Entries", new JSONArray().put(entries.get(shakes % entries.length())));
		}
		case "WsUserHome":
		case "WsUserDynamics": {
			JSONObject person = data.getJSONObject("People").optJSONObject(query.getOrDefault("hpUid", "" + userId(account)));
			if (account == null || person == null) {
				return status(false, account == null ? "Please log in first" : "No such person");
			}
			String uid = query.getOrDefault("hpUid", "" + userId(account));
			JSONArray rows = new JSONArray();
			for (int i = 0; name.equals("WsUserHome") && i < person.getJSONArray("Goods").length(); i++) {
				rows.put(goodsEntry(person.getJSONArray("Goods").getString(i)));
			}
			for (String id : name.equals("WsUserHome") ? new ArrayList<String>() : posts(uid, query.getOrDefault("kid", "0"))) {
				rows.put(dynamic(id));
			}
			JSONObject answer = page(rows, query);
			return answer.put(name.equals("WsUserHome") ? "Products" : "Items", answer.remove("Entries"))
					.put("CurrentPage", query.getOrDefault("CurrentPage", "1")).put("Profile", profile(uid, account));
		}
		case "WsUserLike":
		case "WsFollowDel": {
			String uid = query.getOrDefault(name.equals("WsUserLike") ? "hpUid" : "FollowUid", "");
			JSONObject person = data.getJSONObject("People").optJSONObject(uid);
			if (account == null || person == null) {
				return status(false, account == null ? "Please log in first" : "No such person");
			}
			JSONArray users = person.getJSONArray(name.equals("WsUserLike") ? "Likes" : "Followers");
			for (int i = users.length() - 1; i >= 0; i--) {
				if (users.getLong(i) == userId(account)) {
					users.remove(i);
				}
			}
			if (name.equals("WsUserLike")) {
				users.put(userId(account));
			}
			return status(true, "").put("Profile", profile(uid, account));
		}
		case "ActionPage": {
			String type = query.getOrDefault("Type", "");
			JSONObject post = data.getJSONObject("Posts").optJSONObject(query.getOrDefault("SourceID", ""));
			JSONObject person = data.getJSONObject("People").optJSONObject(query.getOrDefault("hpUid", ""));
			if (type.equals("251") && post != null) {
				return status(true, "").put("PageInfo", new JSONObject().put("Title", post.getString("Content"))
						.put("Html", post.optString("Html", "<p>" + post.getString("Content") + "</p>")))
						.put("Actions", new JSONArray().put(new JSONObject().put("Type", 102)));
			}
			if (!type.equals("200009") || person == null) {
				return status(false, type.equals("251") ? "This post was deleted" : "No such person");
			}
			String uid = query.get("hpUid");
			JSONObject center = new JSONObject().put("Type", 252).put("Title", person.getString("Name"))
					.put("ActionParam", "&hpUid=" + uid);
			JSONArray stats = new JSONArray();
			String[] labels = {"Posts", "Followers", "Goods"};
			int[] counts = {posts(uid, "3").size(), person.getJSONArray("Followers").length(), person.getJSONArray("Goods").length()};
			for (int i = 0; i < 3; i++) {
				stats.put(new JSONObject().put("Count", counts[i]).put("Label", labels[i]).put("Action", center));
			}
			JSONArray related = new JSONArray();
			for (int i = 0; i < person.getJSONArray("Related").length(); i++) {
				related.put(user(person.getJSONArray("Related").getString(i)));
			}
			return status(true, "").put("PageInfo", new JSONObject().put("Title", person.getString("Name")))
					.put("Actions", new JSONArray().put(new JSONObject().put("Type", 102)))
					.put("Person", new JSONObject(person.toString()).put("Stats", stats))
					.put("PrimaryButton", new JSONObject().put("Text", "Personal center").put("Active", true).put("Action", center))
					.put("SecondaryButton", new JSONObject().put("Text", "Friends' posts")
							.put("Active", profile(uid, account).getBoolean("Followed"))
							.put("Action", new JSONObject().put("Type", 262).put("Title", "Friends' posts")))
					.put("Related", new JSONObject().put("Users", related));
		}
		case "WsWeiboList": {
			JSONObject post = data.getJSONObject("Posts").optJSONObject(query.getOrDefault("WeiboID", ""));
			if (post == null) {
				return status(false, "This post was deleted");
			}
			JSONArray rows = new JSONArray();
			JSONArray all = post.optJSONArray(query.getOrDefault("Kind", "Replies"));
			for (int i = 0; all != null && i < all.length(); i++) {
				rows.put(new JSONObject().put("Name", user(all.getJSONObject(i).getString("UserID")).getString("Name"))
						.put("Text", all.getJSONObject(i).getString("Text")));
			}
			JSONObject answer = page(rows, query);
			int listPage = Integer.parseInt(query.getOrDefault("CurrentPage", "1"));
			if (listPage < answer.getInt("PageCount")) {
				answer.put("NextPage", "/weshop/user/WsWeiboList.aspx?CurrentPage=" + (listPage + 1));
			}
			return answer.put("Items", answer.remove("Entries")).put("CurrentPage", listPage);
		}
		case "WsFriendDynamic": {
			if (account == null) {
				return status(false, "Please log in first");
			}
			List<String> ids = new ArrayList<String>();
			for (Iterator<String> people = data.getJSONObject("People").keys(); people.hasNext();) {
				String uid = people.next();
				if (profile(uid, account).getBoolean("Followed")) {
					ids.addAll(posts(uid, "0"));
				}
			}
			ids.sort((a, b) -> post(b).optString("Time").compareTo(post(a).optString("Time")));
			JSONArray rows = new JSONArray();
			for (String id : ids) {
				rows.put(dynamic(id));
			}
			JSONObject answer = page(rows, query);
			return answer.put("Items", answer.remove("Entries")).put("CurrentPage", query.getOrDefault("CurrentPage", "1"));
		}
		case "UserLogin":
			account = named(query.getOrDefault("u", ""));
			if (account == null || !account.getString("PassWord").equals(query.getOrDefault("p", ""))) {
				return status(false, "Wrong user name or password");
			}
			return login(account, exchange, "Logged in");
		case "UserReg":
			if (named(query.getOrDefault("UserName", "")) != null) {
				return status(false, "This user name is taken");
			}
			if (!query.getOrDefault("UserEmail", "@").contains("@")) {
				return status(false, "Please enter a valid e-mail address");
			}
			account = new JSONObject().put("LoginStr", UUID.randomUUID().toString())
					.put("UserName", query.get("UserName")).put("PassWord", query.getOrDefault("PassWord", ""))
					.put("Phone", query.getOrDefault("UserPhone", "")).put("Cart", new JSONArray());
			accounts.put(account.getString("LoginStr"), account);
			return login(account, exchange, "Registered");
		case "UserPswEdit":
		case "UserNameEdit": {
			String password = query.getOrDefault(name.equals("UserPswEdit") ? "OldPassWord" : "PassWord", "");
			String value = query.getOrDefault(name.equals("UserPswEdit") ? "NewPassWord" : "NewUserName", "");
			if (account == null || !account.getString("PassWord").equals(password)) {
				return status(false, account == null ? "Please log in first" : "Wrong password");
			}
			if (value.equals("")) {
				return status(false, "Please enter the new value");
			}
			if (name.equals("UserPswEdit")) {
				account.put("PassWord", value);
				return status(true, "The password is changed");
			}
			if (named(value) != null) {
				return status(false, "This user name is taken");
			}
			account.put("UserName", value);
			return status(true, "The user name is changed").put("LoginStr", account.getString("LoginStr"));
		}
		case "WsUserLoginSendPhoneCode":
			if (!query.getOrDefault("phone", "").matches("\\d{11}")) {
				return status(false, "Please enter an 11-digit phone number");
			}
			phoneCodes.put(query.get("phone"), String.format("%04d", (int) (Math.random() * 10000)));
			return status(true, "The code is sent");
		case "WsUserLoginByPhone":
			return phoneLogin(account, query);
		case "WsUserInfo":
			return account == null ? status(false, "Please log in first") : userInfo(account);
		case "WsAction":
			if (account == null || !query.getOrDefault("Type", "").matches("232|240")) {
				return status(false, account == null ? "Please log in first" : "This action is not available");
			}
			return query.get("Type").equals("240") ? seller(query.getOrDefault("toUID", "")) : ordersInState(account, query.getOrDefault("FilterType", ""));
		case "Form":
		case "Catalog":
		case "Submit": {
			JSONObject form = data.getJSONObject("Forms").optJSONObject(query.getOrDefault("ActionID", ""));
			if (account == null || form == null) {
				return status(false, account == null ? "Please log in first" : "This form is no longer there");
			}
			if (!account.has("Messages")) {
				account.put("Messages", new JSONArray());
			}
			JSONArray sent = account.getJSONArray("Messages");
			if (name.equals("Form")) {
				return status(true, form.getString("Title") + ": " + sent.length() + " sent so far")
						.put("SourceID", query.getOrDefault("SourceID", "")).put("Pictures", form.getJSONArray("Pictures"))
						.put("Fields", form.getJSONArray("Fields")).put("Actions", form.getJSONArray("Actions"));
			}
			if (name.equals("Catalog")) {
				JSONArray choices = form.getJSONObject("Catalogs").getJSONObject(query.getOrDefault("CataLogID", ""))
						.optJSONArray(query.getOrDefault("CataValue", ""));
				return choices == null ? status(false, "Nothing to choose from") : status(true, "").put("Items", choices);
			}
			if (form.has("Refused")) {
				return new JSONObject().put("StatusInfo", new JSONObject(form.getJSONObject("Refused").toString()).put("Success", false));
			}
			String text = query.getOrDefault("Msg", "").trim();
			if (text.equals("")) {
				return status(false, "Please write a message");
			}
			JSONObject message = new JSONObject();
			for (String key : new String[] {"SourceID", "ShareType", "Msg", "Topics", "Area", "City"}) {
				message.put(key, query.getOrDefault(key, ""));
			}
			sent.put(message);
			JSONObject answer = status(true, "Thanks, that is message " + sent.length());
			answer.getJSONObject("StatusInfo").put("ReturnCode", 1).put("Items", form.optJSONArray("Then"));
			return answer;
		}
		case "Picture": {
			JSONObject picture = data.getJSONObject("SourcePictures").optJSONObject(query.getOrDefault("SourceID", ""));
			return picture == null ? status(false, "This picture is no longer there")
					: status(true, "").put("Title", picture.getString("Title")).put("ImageUrl", picture.getString("ImageUrl"));
		}
		case "CheckNew": {
			// The push service names the device by the token that was bound to its account.
			for (JSONObject bound : accounts.values()) {
				if (!query.getOrDefault("TOKEN", "").equals("") && query.get("TOKEN").equals(bound.optString("Token"))) {
					account = bound;
				}
			}
			if (account == null) {
				return status(false, "Please log in first");
			}
			JSONArray news = data.getJSONArray("PushNews");
			JSONObject newest = null;
			for (int i = 0; i < news.length(); i++) {
				if (news.getJSONObject(i).getLong("NewLastID") > Long.parseLong(query.getOrDefault("LastID", "0"))
						&& (newest == null || news.getJSONObject(i).getLong("NewLastID") > newest.getLong("NewLastID"))) {
					newest = news.getJSONObject(i);
				}
			}
			JSONObject answer = status(true, "").put("NewLastID", Long.parseLong(query.getOrDefault("LastID", "0")));
			for (Iterator<String> keys = newest == null ? null : newest.keys(); keys != null && keys.hasNext();) {
				String key = keys.next();
				answer.put(key, newest.get(key));
			}
			return answer;
		}
		case "wsindex":
		case "WsSearchItems": {
			JSONObject shop = data.getJSONObject("ShopInfo").getJSONObject("Shop");
			if (!query.getOrDefault("shopId", "").equals(String.valueOf(shop.getLong("ShopID")))) {
				return status(false, "No such shop");
			}
			if (name.equals("wsindex")) {
				return status(true, "").put("Shop", shop).put("Categories", data.getJSONArray("ShopCategories"));
			}
			String keywords = query.getOrDefault("keywords", "").toLowerCase();
			JSONArray rows = new JSONArray();
			JSONArray all = data.getJSONArray("Goods");
			for (int i = 0; i < all.length(); i++) {
				JSONObject item = goods(all.getJSONObject(i).optString("ID"));
				if (item != null && item.getString("Title").toLowerCase().contains(keywords)
						&& inCategory(data.getJSONArray("ShopCategories"), query.getOrDefault("cid", "0"), item.getInt("ID"), false)) {
					rows.put(new JSONObject().put("Title", item.getString("Title")).put("ImageUrl", item.getString("ImageUrl"))
							.put("Description", data.getJSONObject("ShopInfo").getString("CurrencySymbol") + item.getString("Price"))
							.put("Actions", new JSONArray().put(new JSONObject().put("Type", 220).put("Title", item.getString("Title"))
									.put("SourceID", String.valueOf(item.getInt("ID"))))));
				}
			}
			JSONObject onPage = page(rows, query);
			return onPage.put("PageInfo", new JSONObject().put("CurrentPage", Integer.parseInt(query.getOrDefault("CurrentPage", "1")))
					.put("PageCount", onPage.getInt("PageCount")));
		}
		case "WsCommodity": {
			JSONObject item = goods(query.getOrDefault("ItemID", ""));
			if (item == null) {
				return status(false, "This item is no longer on sale");
			}
			String html = "<h1>" + item.getString("Title") + "</h1><img src=\"images/" + item.getString("ImageUrl") + "\"/><p>"
					+ data.getJSONObject("ShopInfo").getString("CurrencySymbol") + item.getString("Price") + "</p><p>"
					+ item.getString("Description") + "</p>";
			return status(true, "").put("Title", item.getString("Title")).put("Content", html)
					.put("Actions", data.getJSONArray("CommodityActions"));
		}
		case "WsShopCartList":
		case "WsShopCartEdit":
		case "WsOrderCart":
		case "WsOrderConfirm":
		case "WsOrderCartYunfeiCalculator":
		case "WsOrderQuote":
		case "WsOrderCartSubmit":
		case "WsOrderSubmit":
		case "WsOrderPay":
			return account == null ? status(false, "Please log in first") : order(name, account, query, exchange);
		case "WsPayNotify": {
			// The payment service says that the trades (out_trade_no, comma-separated) are paid.
			String trades = "," + query.getOrDefault("out_trade_no", "") + ",";
			for (Iterator<String> logins = data.getJSONObject("Orders").keys(); logins.hasNext() && "TRADE_SUCCESS".equals(query.get("trade_status"));) {
				JSONArray list = data.getJSONObject("Orders").getJSONArray(logins.next());
				for (int i = 0; i < list.length(); i++) {
					JSONObject order = list.getJSONObject(i);
					if (trades.contains("," + order.getString("OID") + ",")) {
						order.put("Paid", true).put("Status", "Paid, <b>" + money(order.optDouble("Amount", 0)) + "</b>").put("Actions", new JSONArray());
					}
				}
			}
			return status(true, "success");
		}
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
					.put("Actions", page.optJSONArray("Actions") == null ? new JSONArray() : page.getJSONArray("Actions"))
					.put("Groups", page.optJSONArray("Groups"));
		}
	}

	/**
	 * An order's detail (its goods with the actions that its state allows, the receiver, the
	 * remark, the order's actions), its parcels' ways, or an operation on it: cancel, confirm
	 * receipt, evaluate goods with the account's uploaded pictures.
	 */
	private JSONObject order(String name, JSONObject order, JSONObject account, Map<String, String> query) throws JSONException {
		String state = order.getString("State"), oid = "OID=" + order.get("OID");
		JSONArray items = order.getJSONArray("Items"), packages = order.optJSONArray("Packages");
		boolean sent = state.equals("Shipped") || state.equals("Received");
		switch (name) {
		case "WsOrderCancel":
			if (!state.equals("Unpaid")) {
				return status(false, "This order can no longer be cancelled");
			}
			order.put("State", "Cancelled").put("Status", "Cancelled");
			return status(true, "The order was cancelled");
		case "WsOrderReceive":
			if (!state.equals("Shipped")) {
				return status(false, "This order is not on its way");
			}
			order.put("State", "Received").put("Status", order.getString("Status").replaceFirst("^[^,]*", "Received"));
			return status(true, "Receipt confirmed");
		case "WsOrderLogistic": {
			if (!sent || packages == null) {
				return status(false, "This order has not been sent");
			}
			int chosen = Integer.parseInt(query.getOrDefault("Package", "0"));
			JSONArray list = new JSONArray();
			for (int i = 0; i < packages.length(); i++) {
				list.put(new JSONObject().put("Title", packages.getJSONObject(i).getString("Title"))
						.put("ActionParam", oid + "&Package=" + i).put("Selected", i == chosen));
			}
			return status(true, "").put("Packages", list).put("Track", packages.getJSONObject(chosen).getJSONArray("Track"));
		}
		case "WsOrderFinish": {
			JSONObject item = null;
			for (int i = 0; i < items.length(); i++) {
				item = items.getJSONObject(i).get("ItemID").toString().equals(query.get("itemid")) ? items.getJSONObject(i) : item;
			}
			if (item == null || !state.equals("Received") || item.has("Evaluation")) {
				return status(false, "These goods can't be evaluated");
			}
			for (String picId : query.getOrDefault("PicIds", "").split(",")) {
				if (!picId.equals("") && (!account.has("Pictures") || !account.getJSONObject("Pictures").has(picId))) {
					return status(false, "No such picture: " + picId);
				}
			}
			item.put("Evaluation", new JSONObject().put("Msg", query.getOrDefault("msg", "")).put("PicIds", query.get("PicIds")));
			return status(true, "Evaluated");
		}
		default:
			JSONArray entries = new JSONArray(), actions = new JSONArray();
			for (int i = 0; i < items.length(); i++) {
				JSONObject entry = new JSONObject(items.getJSONObject(i).toString()).put("Actions", new JSONArray())
						.put("CurrencySymbol", data.getJSONObject("ShopInfo").getString("CurrencySymbol"));
				if (sent) {
					entry.getJSONArray("Actions").put(new JSONObject().put("Type", 244).put("Title", "Logistics")
							.put("ActionParam", oid + "&Package=" + entry.optInt("Package")));
				}
				if (state.equals("Received") && !entry.has("Evaluation")) {
					entry.getJSONArray("Actions").put(new JSONObject().put("Type", 245).put("Title", "Evaluate")
							.put("ActionParam", "itemid=" + entry.get("ItemID") + "&" + oid));
				}
				entries.put(entry);
			}
			if (state.equals("Unpaid")) {
				actions.put(new JSONObject().put("Type", 242).put("Title", "Cancel order").put("ActionParam", oid)
						.put("RequestUrl", "/weshop/order/WsOrderCancel.aspx").put("ConfirmFirst", true));
			} else if (state.equals("Shipped")) {
				actions.put(new JSONObject().put("Type", 244).put("Title", "Logistics").put("ActionParam", oid));
				actions.put(new JSONObject().put("Type", 243).put("Title", "Confirm receipt").put("ActionParam", oid)
						.put("RequestUrl", "/weshop/order/WsOrderReceive.aspx").put("ConfirmFirst", true));
			}
			return status(true, "").put("Order", new JSONObject().put("Entries", entries.put(new JSONObject()))
					.put("Receiver", order.get("Receiver")).put("Remark", order.get("Remark")).put("Actions", actions));
		}
	}

	/** The user of that id as posts and lists show them: id, name and picture. */
	private JSONObject user(String id) throws JSONException {
		JSONObject person = data.getJSONObject("People").getJSONObject(id);
		return new JSONObject().put("UserID", Long.parseLong(id)).put("Name", person.getString("Name"))
				.put("AvatarUrl", person.getString("AvatarUrl"));
	}

	/**
	 * A user's profile as the account sees it: followed and liked by the account or not, the
	 * counts, who liked it, and the addresses of its like and its lists.
	 */
	private JSONObject profile(String id, JSONObject account) throws JSONException {
		JSONObject person = data.getJSONObject("People").getJSONObject(id);
		String likes = "";
		boolean liked = false;
		for (int i = 0; i < person.getJSONArray("Likes").length(); i++) {
			likes += (i == 0 ? "" : ", ") + user(person.getJSONArray("Likes").getString(i)).getString("Name");
			liked |= person.getJSONArray("Likes").getLong(i) == userId(account);
		}
		boolean followed = false;
		for (int i = 0; i < person.getJSONArray("Followers").length(); i++) {
			followed |= person.getJSONArray("Followers").getLong(i) == userId(account);
		}
		return user(id).put("Followed", followed).put("FollowerCount", person.getJSONArray("Followers").length())
				.put("Liked", liked).put("LikeCount", person.getJSONArray("Likes").length()).put("LikeData", likes)
				.put("LikeAction", new JSONObject().put("RequestUrl", "/weshop/user/WsUserLike.aspx?hpUid=" + id))
				.put("ListAction", new JSONObject().put("RequestUrl", "/weshop/user/WsUserDynamics.aspx?hpUid=" + id));
	}

	private JSONObject post(String id) {
		return data.optJSONObject("Posts").optJSONObject(id);
	}

	/** The ids of the user's posts of a kind: 2 goods, 3 goods and pictures, 4 pictures, else all; newest first. */
	private List<String> posts(String userId, String kid) throws JSONException {
		List<String> ids = new ArrayList<String>();
		for (Iterator<String> keys = data.getJSONObject("Posts").keys(); keys.hasNext();) {
			String id = keys.next();
			int type = post(id).getInt("Type");
			if (post(id).getString("UserID").equals(userId) && (kid.equals("2") ? type == 3 : kid.equals("3")
					? type == 3 || type == 4 : kid.equals("4") ? type == 4 : true)) {
				ids.add(id);
			}
		}
		ids.sort((a, b) -> post(b).optString("Time").compareTo(post(a).optString("Time")));
		return ids;
	}

	/** Goods as a grid shows them: name, price, pictures, and the action that opens them. */
	private JSONObject goodsEntry(String id) throws JSONException {
		JSONObject item = goods(id);
		return new JSONObject().put("Name", item.getString("Title")).put("Price", item.getString("Price"))
				.put("CurrencySymbol", data.getJSONObject("ShopInfo").getString("CurrencySymbol"))
				.put("Images", item.getJSONArray("Pictures")).put("Action", new JSONObject().put("Type", 220)
						.put("Title", item.getString("Title")).put("SourceID", id));
	}

	/**
	 * A post as lists show it: its kind, writer, words and time; its own part (text, replies,
	 * pictures, the action that opens it) and what it shows besides (goods, or a video).
	 */
	private JSONObject dynamic(String id) throws JSONException {
		JSONObject post = post(id);
		JSONObject text = new JSONObject().put("Text", post.opt("Text")).put("ShowIcon", post.has("Images"))
				.put("Summary", post.optJSONArray("Replies") == null ? "" : post.getJSONArray("Replies").length() + " replies")
				.put("Images", post.opt("Images")).put("Action", new JSONObject().put("Type", 251)
						.put("Title", post.getString("Content")).put("SourceID", id));
		JSONArray goods = new JSONArray();
		String names = "";
		for (int i = 0; post.has("Goods") && i < post.getJSONArray("Goods").length(); i++) {
			goods.put(goodsEntry(post.getJSONArray("Goods").getString(i)));
			names += (i == 0 ? "" : ", ") + goods.getJSONObject(i).getString("Name");
		}
		JSONObject product = goods.length() > 0 ? new JSONObject(goods.getJSONObject(0).toString()) : new JSONObject();
		product.put("Summary", names).put("Goods", goods);
		if (post.has("Video")) {
			product.put("Images", post.get("Images")).put("Action", new JSONObject().put("Type", 303)
					.put("Title", post.getString("Content")).put("RequestUrl", post.getString("Video")));
		}
		return new JSONObject().put("Type", post.getInt("Type")).put("User", user(post.getString("UserID")))
				.put("Content", post.getString("Content")).put("Time", post.getString("Time")).put("Text", text)
				.put("Product", product);
	}

	/**
	 * The cart and orders of the account: the cart by seller ("Sellers"), a change of a cart line's
	 * count (0 takes it out), the order of the cart (kept as the account's "Checkout") or of one
	 * goods item, shipping ("Shipping": a fee for each seller's parcel, free to some cities), the
	 * placing of the orders (each order identity once) and what the account pays for its trades.
	 */
	private JSONObject order(String name, JSONObject account, Map<String, String> query, HttpExchange exchange) throws JSONException {
		String symbol = data.getJSONObject("ShopInfo").getString("CurrencySymbol");
		JSONObject checkout = account.optJSONObject("Checkout");
		boolean cartChanged = checkout == null || !checkout.getString("CartID").equals(query.getOrDefault(name.equals("WsOrderCartSubmit") ? "CartID" : "cartId", ""));
		JSONObject receiver = receiver(account, query.getOrDefault(name.equals("WsOrderCartYunfeiCalculator") ? "receiverId" : "ReceiverId", null));
		JSONArray sellers;
		switch (name) {
		case "WsShopCartList":
			return status(true, "").put("CurrencySymbol", symbol).put("Groups", cartBySeller(account));
		case "WsShopCartEdit": {
			JSONArray lines = account.getJSONArray("Cart");
			int num = Integer.parseInt(query.getOrDefault("Num", "-1"));
			for (int i = 0; i < lines.length(); i++) {
				JSONObject line = lines.getJSONObject(i);
				if (line.getString("ItemID").equals(query.get("ItemID")) && line.optString("SkuID", "-1").equals(query.get("SkuID"))) {
					int stock = cartLine(line).getInt("Stock");
					if (num < 0 || num > stock) {
						return status(false, num < 0 ? "Please choose how many" : "Only " + stock + " left");
					}
					if (num == 0) {
						lines.remove(i);
					} else {
						line.put("Count", num);
					}
					return status(true, num == 0 ? "Removed" : "Changed");
				}
			}
			return status(false, "This is no longer in the cart");
		}
		case "WsOrderCart":
		case "WsOrderConfirm": {
			JSONObject answer = status(true, "").put("CurrencySymbol", symbol).put("HasAddress", receivers(account).length() > 0)
					.put("AddressAction", new JSONObject().put("Type", 210).put("Title", "My addresses")).put("Deliver", "express");
			if (name.equals("WsOrderCart")) {
				sellers = cartBySeller(account);
				if (sellers.length() == 0) {
					return status(false, "Your cart is empty");
				}
				account.put("Checkout", new JSONObject().put("CartID", "C" + (++lastId)).put("Sellers", sellers));
				JSONObject tags = new JSONObject();
				for (int i = 0; i < sellers.length(); i++) {
					for (int j = 0; j < sellers.getJSONObject(i).getJSONArray("Items").length(); j++) {
						String group = sellers.getJSONObject(i).getJSONArray("Items").getJSONObject(j).optString("TagGroup", null);
						if (group != null) {
							tags.put(group, data.getJSONObject("CartTags").getJSONArray(group));
						}
					}
				}
				answer.put("CartID", account.getJSONObject("Checkout").getString("CartID")).put("TagGroups", tags);
			} else {
				JSONObject seller = buyNow(query);
				if (seller.has("Refused")) {
					return status(false, seller.getString("Refused"));
				}
				sellers = new JSONArray().put(seller);
				JSONObject line = seller.getJSONArray("Items").getJSONObject(0);
				answer.put("Item", new JSONObject(line.toString()).put("BuyCount", line.getInt("Count"))
						.put("MaxCount", line.getInt("Stock")).put("ShopID", seller.getInt("ID")));
			}
			String identity = UUID.randomUUID().toString();
			account.put("Identities", account.optString("Identities") + identity + ",");
			return (receiver != null ? answer.put("Receiver", receiver) : answer).put("OrderIdentity", identity)
					.put("Sellers", sellers).put("ShippingFee", money(shipping(receiver) * sellers.length()));
		}
		case "WsOrderQuote":
		case "WsOrderCartYunfeiCalculator": {
			if (receiver == null || (name.equals("WsOrderCartYunfeiCalculator") && cartChanged)) {
				return status(false, receiver == null ? "Please choose the receiver" : "The cart has changed, please check out again");
			}
			String fee = money(shipping(receiver));
			if (name.equals("WsOrderQuote")) {
				return status(true, "").put("CurrencySymbol", symbol).put("Shipping", new JSONObject().put("Count", 1).put("Fee", fee));
			}
			JSONArray items = new JSONArray();
			sellers = checkout.getJSONArray("Sellers");
			for (int i = 0; i < sellers.length(); i++) {
				items.put(new JSONObject().put("ID", sellers.getJSONObject(i).getInt("ID")).put("Status", 1)
						.put("Text", "Express to " + cityName(receiver.getString("City"))).put("Price", fee));
			}
			return status(true, "").put("CurrencySymbol", symbol).put("Items", items);
		}
		case "WsOrderSubmit":
		case "WsOrderCartSubmit": {
			String identity = query.getOrDefault("OrderIdentity", "") + ",";
			sellers = name.equals("WsOrderSubmit") ? new JSONArray().put(buyNow(query)) : cartChanged ? null : checkout.getJSONArray("Sellers");
			String refused = !account.optString("Identities").contains(identity) ? "This order was submitted already"
					: receiver == null ? "Please choose the receiver" : sellers == null ? "The cart has changed, please check out again"
					: sellers.getJSONObject(0).optString("Refused", null);
			if (refused != null) {
				return status(false, refused);
			}
			account.put("Identities", account.getString("Identities").replace(identity, ""));
			JSONObject all = data.getJSONObject("Orders");
			JSONArray orders = all.has(account.getString("LoginStr")) ? all.getJSONArray(account.getString("LoginStr")) : new JSONArray();
			all.put(account.getString("LoginStr"), orders);
			String trades = "";
			for (int i = 0; i < sellers.length(); i++) {
				JSONObject seller = sellers.getJSONObject(i);
				long oid = 1000;
				for (Iterator<String> logins = all.keys(); logins.hasNext();) {
					JSONArray list = all.getJSONArray(logins.next());
					for (int j = 0; j < list.length(); j++) {
						oid = Math.max(oid, list.getJSONObject(j).getLong("OID"));
					}
				}
				oid++;
				JSONArray items = new JSONArray();
				int count = 0;
				for (int j = 0; j < seller.getJSONArray("Items").length(); j++) {
					JSONObject line = seller.getJSONArray("Items").getJSONObject(j);
					items.put(new JSONObject().put("ItemID", line.getInt("ItemID")).put("OID", oid).put("Name", line.getString("Title"))
							.put("ImageUrl", line.getString("ImageUrl")));
					count += line.getInt("Count");
					for (int k = account.getJSONArray("Cart").length() - 1; k >= 0 && name.equals("WsOrderCartSubmit"); k--) {
						JSONObject ordered = account.getJSONArray("Cart").getJSONObject(k);
						if (ordered.getInt("ItemID") == line.getInt("ItemID") && ordered.optLong("SkuID", -1) == line.getLong("SkuID")) {
							account.getJSONArray("Cart").remove(k);
						}
					}
				}
				double amount = seller.getDouble("Amount") + shipping(receiver);
				insert(orders, new JSONObject().put("OID", oid).put("Title", "Order " + oid).put("SubTitle", seller.getString("Name"))
						.put("Status", "Awaiting payment, <b>" + money(amount) + "</b>").put("Count", count).put("SellerUID", seller.getLong("UID"))
						.put("PayeeUID", seller.getLong("PayeeUID")).put("Amount", amount).put("ReceiverID", receiver.getInt("ReceiverID"))
						.put("Comment", query.getOrDefault("sellerComment_" + seller.getInt("ID"), query.getOrDefault("BuyComment", "")))
						.put("Items", items).put("Actions", new JSONArray().put(new JSONObject().put("Type", 246).put("Title", "Pay").put("ActionParam", "TID=" + oid)))
						.put("Action", new JSONObject().put("Type", 241).put("Title", "Order " + oid).put("ActionParam", "OID=" + oid)));
				trades += (i == 0 ? "" : ",") + oid;
			}
			account.remove("Checkout");
			return status(true, "Placed").put("NeedPay", true).put("TradeID", Long.parseLong(trades.split(",")[0])).put("TradeIDs", trades);
		}
		default: {
			// WsOrderPay: the trades that TIDs or TID name, or where none is named the open ones with the payee toUID.
			JSONArray orders = data.getJSONObject("Orders").optJSONArray(account.getString("LoginStr"));
			String trades = "," + query.getOrDefault("TIDs", "") + "," + query.getOrDefault("TID", "") + ",", paying = "";
			// The pay screen sends TID=0 and TIDs=null for what it was not handed.
			boolean named = !query.getOrDefault("TIDs", "").matches("null|") || !query.getOrDefault("TID", "").matches("0|");
			double amount = 0;
			boolean paid = true;
			for (int i = 0; orders != null && i < orders.length(); i++) {
				JSONObject order = orders.getJSONObject(i);
				if (trades.contains("," + order.getString("OID") + ",")
						|| (!named && !order.optBoolean("Paid") && order.optString("PayeeUID").equals(query.get("toUID")))) {
					paying += (paying.equals("") ? "" : ",") + order.getString("OID");
					amount += order.optDouble("Amount", 0);
					paid &= order.optBoolean("Paid");
				}
			}
			if (paying.equals("")) {
				return status(false, "No such order");
			}
			return status(true, "").put("Title", "Order " + paying).put("Amount", symbol + money(amount)).put("Paid", paid)
					.put("PayInfo", "out_trade_no=\"" + paying + "\"&subject=\"Order " + paying + "\"&total_fee=\"" + money(amount)
							+ "\"&notify_url=\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/weshop/order/WsPayNotify.aspx\"");
		}
		}
	}

	/** The account's cart lines by seller: each seller with its lines ("Items") and their sum ("Amount"). */
	private JSONArray cartBySeller(JSONObject account) throws JSONException {
		JSONArray sellers = data.getJSONArray("Sellers"), lines = account.getJSONArray("Cart"), groups = new JSONArray();
		for (int i = 0; i < sellers.length(); i++) {
			JSONArray items = new JSONArray();
			double amount = 0;
			for (int j = 0; j < lines.length(); j++) {
				JSONObject line = cartLine(lines.getJSONObject(j));
				if (line != null && sellerOf(line.getInt("ItemID")) == sellers.getJSONObject(i)) {
					items.put(line);
					amount += line.getDouble("Price") * line.getInt("Count");
				}
			}
			if (items.length() > 0) {
				groups.put(new JSONObject(sellers.getJSONObject(i).toString()).put("Title", sellers.getJSONObject(i).getString("Name"))
						.put("Items", items).put("Amount", money(amount)));
			}
		}
		return groups;
	}

	/** The seller of one goods item to buy now (ItemID, SkuID, BuyCount) with the line and its sum, or why not ("Refused"). */
	private JSONObject buyNow(Map<String, String> query) throws JSONException {
		JSONObject item = goods(query.getOrDefault("ItemID", query.getOrDefault("ItemId", "")));
		JSONObject line = item == null ? null : cartLine(new JSONObject().put("ItemID", item.getInt("ID"))
				.put("SkuID", Long.parseLong(query.getOrDefault("SkuID", query.getOrDefault("SkuId", "-1"))))
				.put("Count", Integer.parseInt(query.getOrDefault("BuyCount", "0"))));
		String refused = line == null ? "This item is no longer on sale"
				: item.has("Skus") && line.getString("Spec").equals("") ? "Please choose the colour and size"
				: line.getInt("Count") < 1 || line.getInt("Count") > line.getInt("Stock") ? "Only " + line.getInt("Stock") + " left" : null;
		if (refused != null) {
			return new JSONObject().put("Refused", refused);
		}
		return new JSONObject(sellerOf(item.getInt("ID")).toString()).put("Items", new JSONArray().put(line))
				.put("Amount", money(line.getDouble("Price") * line.getInt("Count")));
	}

	/** A cart line with its goods' title, picture, price, stock and spec (by its sku), and its labels' group; null for goods no longer there. */
	private JSONObject cartLine(JSONObject line) throws JSONException {
		JSONObject item = goods(line.getString("ItemID"));
		if (item == null) {
			return null;
		}
		long skuId = line.optLong("SkuID", -1);
		JSONObject out = new JSONObject().put("ItemID", item.getInt("ID")).put("SkuID", skuId).put("Title", item.getString("Title"))
				.put("ImageUrl", item.getString("ImageUrl")).put("Count", line.getInt("Count")).put("Price", item.getString("Price"))
				.put("Stock", item.optInt("Stock", 99)).put("Spec", "");
		JSONArray skus = item.optJSONArray("Skus");
		for (int i = 0; skus != null && i < skus.length(); i++) {
			if (skus.optJSONObject(i) != null && skus.getJSONObject(i).getLong("SkuID") == skuId) {
				JSONArray sizes = item.getJSONArray("SecondSpecs");
				out.put("Price", skus.getJSONObject(i).getString("Price")).put("Stock", skus.getJSONObject(i).getInt("Stock"))
						.put("Spec", item.getJSONArray("FirstSpecs").getString(i / sizes.length()) + " " + sizes.getString(i % sizes.length()));
			}
		}
		return data.getJSONObject("CartTags").has(item.getString("ID")) ? out.put("TagGroup", item.getInt("ID")) : out;
	}

	/** The seller ("Sellers") whose goods these are. */
	private JSONObject sellerOf(int itemId) throws JSONException {
		JSONArray sellers = data.getJSONArray("Sellers");
		for (int i = 0; i < sellers.length(); i++) {
			for (int j = 0; j < sellers.getJSONObject(i).getJSONArray("Goods").length(); j++) {
				if (sellers.getJSONObject(i).getJSONArray("Goods").getInt(j) == itemId) {
					return sellers.getJSONObject(i);
				}
			}
		}
		return null;
	}

	/** The account's receiver with this id, or for null its default one (else its first); null where there is none. */
	private JSONObject receiver(JSONObject account, String id) throws JSONException {
		JSONArray receivers = receivers(account);
		JSONObject found = null;
		for (int i = 0; i < receivers.length(); i++) {
			JSONObject receiver = receivers.getJSONObject(i);
			if (id == null ? found == null || receiver.optBoolean("IsDefault") : receiver.getString("ReceiverID").equals(id)) {
				found = receiver;
			}
		}
		return found;
	}

	/** The fee of one parcel to the receiver: none to the cities that "Shipping" ships to for free. */
	private double shipping(JSONObject receiver) throws JSONException {
		JSONObject shipping = data.getJSONObject("Shipping");
		for (int i = 0; receiver != null && i < shipping.getJSONArray("FreeCities").length(); i++) {
			if (shipping.getJSONArray("FreeCities").getInt(i) == receiver.optInt("City")) {
				return 0;
			}
		}
		return receiver == null ? 0 : shipping.getDouble("Fee");
	}

	private static String money(double amount) {
		return String.format("%.2f", amount);
	}

	/** The splash ad of the seed data, its picture at this server's address. */
	private JSONObject splashAd(HttpExchange exchange) throws JSONException {
		JSONObject ad = new JSONObject(data.getJSONObject("SplashAd").toString());
		return ad.put("ImageUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/" + ad.getString("Image"));
	}

	/** Goods by id with their detail, which the detail's state (likes, comments) is part of. */
	private JSONObject goods(String id) throws JSONException {
		JSONArray goods = data.getJSONArray("Goods");
		for (int i = 0; i < goods.length(); i++) {
			JSONObject detail = data.getJSONObject("GoodsDetail").optJSONObject(id);
			if (String.valueOf(goods.getJSONObject(i).getInt("ID")).equals(id) && detail != null) {
				for (Iterator<String> keys = goods.getJSONObject(i).keys(); keys.hasNext();) {
					String key = keys.next();
					detail.put(key, goods.getJSONObject(i).get(key));
				}
				return detail;
			}
		}
		return null;
	}

	/**
	 * Whether the goods are in the category with this id ("0" for all) of the shop's categories, or
	 * in one under it; within says the categories are under it already.
	 */
	private static boolean inCategory(JSONArray categories, String id, int goodsId, boolean within) throws JSONException {
		for (int i = 0; i < categories.length(); i++) {
			JSONObject category = categories.getJSONObject(i);
			boolean here = within || id.equals("0") || id.equals(String.valueOf(category.getLong("ID")));
			JSONArray goods = category.getJSONArray("Goods");
			for (int j = 0; here && j < goods.length(); j++) {
				if (goods.getInt(j) == goodsId) {
					return true;
				}
			}
			if (inCategory(category.getJSONArray("Children"), id, goodsId, here)) {
				return true;
			}
		}
		return false;
	}

	/** The goods that hold the comment. */
	private JSONObject commentItem(String commentId) throws JSONException {
		for (Iterator<String> ids = data.getJSONObject("GoodsDetail").keys(); ids.hasNext();) {
			String id = ids.next();
			JSONArray comments = goods(id).getJSONArray("Comments");
			for (int i = 0; i < comments.length(); i++) {
				if (String.valueOf(comments.getJSONObject(i).getLong("CommentID")).equals(commentId)) {
					return goods(id);
				}
			}
		}
		return null;
	}

	/** The account with this user name, null where none has it. */
	private JSONObject named(String userName) throws JSONException {
		for (JSONObject account : accounts.values()) {
			if (account.optString("UserName").equals(userName)) {
				return account;
			}
		}
		return null;
	}

	/** Answers a login or a registration: the session's cookie, the login string and the id. */
	private JSONObject login(JSONObject account, HttpExchange exchange, String message) throws JSONException {
		exchange.getResponseHeaders().add("Set-Cookie", "session=" + account.getString("LoginStr") + "; Path=/");
		return status(true, message).put("LoginStr", account.getString("LoginStr")).put("UserID", userId(account));
	}

	/**
	 * Logs the session in with the phone and the code sent to it: the session's account takes the
	 * phone, or, where another account has it, the session signs in as that account.
	 */
	private JSONObject phoneLogin(JSONObject account, Map<String, String> query) throws JSONException {
		String phone = query.getOrDefault("phone", "");
		if (account == null || !query.getOrDefault("code", "").equals(phoneCodes.get(phone))) {
			return status(false, account == null ? "Please log in first" : "Wrong code");
		}
		phoneCodes.remove(phone);
		for (JSONObject owner : new ArrayList<JSONObject>(accounts.values())) {
			if (owner != account && owner.optString("Phone").equals(phone)) {
				String session = account.getString("LoginStr");
				accounts.remove(session);
				accounts.remove(owner.getString("LoginStr"));
				account.put("LoginStr", UUID.randomUUID().toString());
				accounts.put(account.getString("LoginStr"), account);
				account = owner.put("LoginStr", session);
				accounts.put(session, account);
				break;
			}
		}
		account.put("Phone", phone).put("PhoneLogin", true);
		return status(true, "Logged in").put("UserID", userId(account));
	}

	/** The account's orders whose status starts with the state's title. */
	private JSONArray ordersIn(JSONObject account, JSONObject state) throws JSONException {
		JSONArray orders = data.getJSONObject("Orders").optJSONArray(account.getString("LoginStr"));
		JSONArray found = new JSONArray();
		for (int i = 0; orders != null && i < orders.length(); i++) {
			if (orders.getJSONObject(i).getString("Status").startsWith(state.getString("Title"))) {
				found.put(orders.getJSONObject(i));
			}
		}
		return found;
	}

	/** The user info: the user, the order states with their counts, and whether to hide the account. */
	private JSONObject userInfo(JSONObject account) throws JSONException {
		JSONArray states = data.getJSONArray("OrderStates");
		JSONArray filters = new JSONArray();
		for (int i = 0; i < states.length(); i++) {
			filters.put(new JSONObject(states.getJSONObject(i).toString()).put("Count", ordersIn(account, states.getJSONObject(i)).length()));
		}
		JSONObject user = new JSONObject().put("UserID", userId(account)).put("Name", account.getString("UserName"))
				.put("AvatarUrl", account.optString("AvatarUrl", "icon_help.png"));
		return status(true, "").put("User", user).put("Filters", filters)
				.put("HideAccount", account.optBoolean("PhoneLogin") ? "1" : "0");
	}

	/** A page that lists the account's orders in the state of this filter type; for 0, all of them. */
	private JSONObject ordersInState(JSONObject account, String filterType) throws JSONException {
		JSONArray states = new JSONArray().put(new JSONObject().put("FilterType", 0).put("Title", ""));
		for (int i = 0; i < data.getJSONArray("OrderStates").length(); i++) {
			states.put(data.getJSONArray("OrderStates").get(i));
		}
		for (int i = 0; i < states.length(); i++) {
			if (String.valueOf(states.getJSONObject(i).getInt("FilterType")).equals(filterType)) {
				JSONArray orders = ordersIn(account, states.getJSONObject(i));
				JSONArray items = new JSONArray();
				for (int j = 0; j < orders.length(); j++) {
					JSONObject order = orders.getJSONObject(j);
					items.put(new JSONObject().put("Title", order.getString("Title")).put("Description", order.getString("Status"))
							.put("ImageUrl", order.getJSONArray("Items").getJSONObject(0).getString("ImageUrl"))
							.put("Actions", new JSONArray().put(order.getJSONObject("Action"))));
				}
				JSONObject list = new JSONObject().put("Kind", 1).put("IconSizeMode", 1).put("Items", items);
				return status(true, "").put("PageInfo", new JSONObject().put("Title", i == 0 ? "All orders" : states.getJSONObject(i).getString("Title"))
						.put("Modules", new JSONArray().put(list))).put("Actions", new JSONArray());
			}
		}
		return status(false, "No such order state");
	}

	/** A page of the seller ("Sellers") whose user or payee this is, with the way to a conversation with it. */
	private JSONObject seller(String uid) throws JSONException {
		JSONArray sellers = data.getJSONArray("Sellers");
		for (int i = 0; i < sellers.length(); i++) {
			JSONObject seller = sellers.getJSONObject(i);
			if (seller.getString("UID").equals(uid) || seller.getString("PayeeUID").equals(uid)) {
				JSONObject item = new JSONObject().put("Title", "Send a message").put("Description", seller.getString("Name"))
						.put("ImageUrl", seller.getString("ImageUrl")).put("Actions", new JSONArray().put(new JSONObject()
								.put("Type", 271).put("Title", seller.getString("Name")).put("ActionParam", "ToUid=" + seller.getLong("UID"))));
				JSONObject list = new JSONObject().put("Kind", 1).put("IconSizeMode", 1).put("Items", new JSONArray().put(item));
				return status(true, "").put("PageInfo", new JSONObject().put("Title", seller.getString("Name"))
						.put("Modules", new JSONArray().put(list))).put("Actions", new JSONArray());
			}
		}
		return status(false, "No such seller");
	}

	/** An account's user id: its place among the accounts, from 1. */
	private long userId(JSONObject account) {
		return account == null ? 0 : new ArrayList<JSONObject>(accounts.values()).indexOf(account) + 1;
	}

	private JSONObject itemDetails(String id, JSONObject account, HttpExchange exchange) throws JSONException {
		JSONObject item = goods(id);
		if (item == null) {
			return status(false, "This item is no longer on sale");
		}
		JSONObject shopInfo = data.getJSONObject("ShopInfo");
		JSONObject goods = new JSONObject(item.toString()).put("ItemID", item.getInt("ID"))
				.put("CurrencySymbol", shopInfo.getString("CurrencySymbol"));
		JSONArray likes = (JSONArray) goods.remove("Likes");
		JSONArray users = new JSONArray();
		for (int i = 0; i < likes.length(); i++) {
			goods.put("Favorited", goods.optBoolean("Favorited") || likes.getJSONObject(i).getLong("UserID") == userId(account));
			if (i < 6) {
				users.put(likes.getJSONObject(i).put("ImageUrl", "http://" + exchange.getRequestHeaders().getFirst("Host")
						+ "/images/" + likes.getJSONObject(i).getString("ImageUrl")));
			}
		}
		goods.put("FavoriteCount", likes.length()).put("FavoriteUsers", users);
		JSONArray all = (JSONArray) goods.remove("Comments");
		JSONObject comments = new JSONObject().put("Items", new JSONArray());
		for (int i = 0; i < all.length() && i < 3; i++) {
			comments.getJSONArray("Items").put(shown(all.getJSONObject(i), account));
		}
		if (all.length() > 3) {
			comments.put("MoreAction", new JSONObject().put("Type", 1).put("Title", "All comments")
					.put("RequestUrl", "/weshop/item/ItemComments.aspx?ItemID=" + id));
		}
		return status(true, "").put("Goods", goods).put("Shop", shopInfo.getJSONObject("Shop")).put("Comments", comments)
				.put("Links", shopInfo.getJSONArray("Links")).put("ContactAction", shopInfo.getJSONObject("ContactAction"));
	}

	/** A comment as the user sees it: deletable where the user wrote it; a reply goes to its writer. */
	private JSONObject shown(JSONObject comment, JSONObject account) throws JSONException {
		return new JSONObject(comment.toString()).put("Deletable", comment.getLong("UserID") == userId(account))
				.put("ReplyTargetID", comment.getLong("UserID"));
	}

	/** Adds the user's like of the goods, or takes it away. */
	private JSONObject favorite(JSONObject item, boolean add, long userId) throws JSONException {
		JSONArray likes = item.getJSONArray("Likes");
		for (int i = 0; i < likes.length(); i++) {
			if (likes.getJSONObject(i).getLong("UserID") == userId) {
				return add ? status(false, "It is in your favorites already")
						: status(true, "Removed").put("Entry", likes.remove(i));
			}
		}
		if (!add) {
			return status(false, "It is not in your favorites");
		}
		JSONObject entry = new JSONObject().put("ID", ++lastId).put("UserID", userId).put("ImageUrl", "");
		insert(likes, entry);
		return status(true, "Added").put("Entry", entry);
	}

	/** Posts a comment on the goods, a reply where it names one, or deletes the user's own. */
	private JSONObject comment(JSONObject item, boolean add, JSONObject account, Map<String, String> query) throws JSONException {
		JSONArray comments = item.getJSONArray("Comments");
		if (add) {
			if (query.getOrDefault("Msg", "").trim().equals("")) {
				return status(false, "Please write something");
			}
			JSONObject comment = new JSONObject().put("CommentID", ++lastId).put("UserID", userId(account))
					.put("UserName", account.getString("UserName")).put("AvatarUrl", "").put("UserType", 0)
					.put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("Content", query.get("Msg"))
					.put("Images", new JSONArray()).put("ReplyID", Long.parseLong(query.getOrDefault("ReplyId", "0")))
					.put("ReplyUid", Long.parseLong(query.getOrDefault("ReplyUid", "0")));
			insert(comments, comment);
			return status(true, "Posted").put("Comment", shown(comment, account));
		}
		for (int i = 0; i < comments.length(); i++) {
			if (String.valueOf(comments.getJSONObject(i).getLong("CommentID")).equals(query.get("CommentId"))) {
				if (comments.getJSONObject(i).getLong("UserID") != userId(account)) {
					return status(false, "You can delete only your own comments");
				}
				comments.remove(i);
			}
		}
		return status(true, "Deleted");
	}

	/** The users that vote a comment helpful, kept on the comment as "Helpful". */
	private static JSONArray helpful(JSONObject comment) throws JSONException {
		if (!comment.has("Helpful")) {
			comment.put("Helpful", new JSONArray());
		}
		return comment.getJSONArray("Helpful");
	}

	private static boolean voted(JSONObject comment, long userId) throws JSONException {
		for (int i = 0; i < helpful(comment).length(); i++) {
			if (helpful(comment).getLong(i) == userId) {
				return true;
			}
		}
		return false;
	}

	/** A page of the comments on the goods, newest first or the most voted first, with the user's right to vote. */
	private JSONObject comments(JSONObject item, boolean byVotes, JSONObject account, Map<String, String> query) throws JSONException {
		if (item == null) {
			return status(false, "This item is no longer on sale");
		}
		ArrayList<JSONObject> all = new ArrayList<JSONObject>();
		for (int i = 0; i < item.getJSONArray("Comments").length(); i++) {
			JSONObject comment = item.getJSONArray("Comments").getJSONObject(i);
			all.add(shown(comment, account).put("Polls", helpful(comment).length())
					.put("CanMarkHelpful", !voted(comment, userId(account))));
		}
		if (byVotes) {
			all.sort((a, b) -> b.optInt("Polls") - a.optInt("Polls"));
		}
		JSONObject page = page(new JSONArray(all), query);
		return status(true, "").put("ItemID", item.getInt("ID")).put("Comments", page.get("Entries")).put("PageInfo",
				new JSONObject().put("CurrentPage", Integer.parseInt(query.getOrDefault("CurrentPage", "1")))
						.put("PageCount", page.getInt("PageCount")));
	}

	/**
	 * The account's conversations ("Messages" by login string, oldest first, with the people of
	 * "Users"): the last message of each and how many are unread; one conversation, newest first,
	 * which is then read; or a message sent in one.
	 */
	private JSONObject messages(String name, JSONObject account, Map<String, String> query) throws JSONException {
		JSONObject all = data.getJSONObject("Messages");
		if (!all.has(account.getString("LoginStr"))) {
			all.put(account.getString("LoginStr"), new JSONArray());
		}
		JSONArray messages = all.getJSONArray(account.getString("LoginStr"));
		Map<Long, JSONObject> users = new HashMap<Long, JSONObject>();
		for (int i = 0; i < data.getJSONArray("Users").length(); i++) {
			users.put(data.getJSONArray("Users").getJSONObject(i).getLong("UserID"), data.getJSONArray("Users").getJSONObject(i));
		}
		JSONObject contact = users.get(Long.parseLong(query.getOrDefault("ToUid", "0")));
		if (name.equals("WsMsgLastList")) {
			LinkedHashMap<Long, JSONObject> rows = new LinkedHashMap<Long, JSONObject>();
			for (int i = messages.length() - 1; i >= 0; i--) {
				JSONObject message = messages.getJSONObject(i);
				JSONObject user = users.get(message.getLong("UserID"));
				if (!rows.containsKey(user.getLong("UserID"))) {
					rows.put(user.getLong("UserID"), new JSONObject().put("ID", user.getLong("UserID"))
							.put("Title", user.getString("UserName")).put("AvatarUrl", user.getString("AvatarUrl"))
							.put("LastMessage", message.getString("Content")).put("DateTime", message.getString("Time")));
				}
				JSONObject row = rows.get(user.getLong("UserID"));
				row.put("UnreadCount", row.optInt("UnreadCount") + (message.optBoolean("Read", true) ? 0 : 1));
			}
			JSONObject page = page(new JSONArray(rows.values()), query);
			return status(true, "").put("Conversations", page.get("Entries"))
					.put("PageInfo", new JSONObject().put("PageCount", page.getInt("PageCount")));
		}
		if (contact == null) {
			return status(false, "No such person");
		}
		if (name.equals("WsMsgAdd")) {
			if (query.getOrDefault("Msg", "").trim().equals("")) {
				return status(false, "Please write something");
			}
			JSONObject message = new JSONObject().put("ID", ++lastId).put("UserID", contact.getLong("UserID")).put("IsSelf", true)
					.put("Content", query.get("Msg")).put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
			messages.put(message);
			return status(true, "Sent").put("Message", new JSONObject(message.toString()).put("UserID", 0));
		}
		JSONArray conversation = new JSONArray();
		for (int i = messages.length() - 1; i >= 0; i--) {
			JSONObject message = messages.getJSONObject(i);
			if (message.getLong("UserID") == contact.getLong("UserID")) {
				message.put("Read", true);
				boolean self = message.optBoolean("IsSelf");
				conversation.put(new JSONObject(message.toString()).put("UserID", self ? 0 : contact.getLong("UserID"))
						.put("AvatarUrl", self ? "" : contact.getString("AvatarUrl")));
			}
		}
		JSONObject page = page(conversation, query);
		return status(true, "").put("Messages", page.get("Entries")).put("Users", new JSONArray().put(contact))
				.put("PageInfo", new JSONObject().put("PageCount", page.getInt("PageCount"))
						.put("LastTime", conversation.length() > 0 ? conversation.getJSONObject(0).getString("Time") : ""));
	}

	/** Puts the entry first in the list. */
	private static void insert(JSONArray list, JSONObject entry) throws JSONException {
		for (int i = list.length(); i > 0; i--) {
			list.put(i, list.get(i - 1));
		}
		list.put(0, entry);
	}

	/** The account's receiver addresses, kept in the data by login string. */
	private JSONArray receivers(JSONObject account) throws JSONException {
		JSONObject all = data.getJSONObject("Receivers");
		if (!all.has(account.getString("LoginStr"))) {
			all.put(account.getString("LoginStr"), new JSONArray());
		}
		return all.getJSONArray(account.getString("LoginStr"));
	}

	/** The name of the province, city or district with this id, null for none. */
	private String cityName(String id) throws JSONException {
		JSONArray cities = data.getJSONArray("Cities");
		for (int i = 0; i < cities.length(); i++) {
			if (cities.getJSONObject(i).getString("ID").equals(id)) {
				return cities.getJSONObject(i).getString("Name");
			}
		}
		return null;
	}

	/**
	 * The goods that the account keeps as favourites ("Favourites" by login string), a page of them,
	 * and the refresh entry of their menu.
	 */
	private JSONObject favourites(JSONObject account, Map<String, String> query) throws JSONException {
		JSONArray ids = data.getJSONObject("Favourites").optJSONArray(account.getString("LoginStr"));
		JSONArray goods = data.getJSONArray("Goods");
		JSONArray rows = new JSONArray();
		for (int i = 0; ids != null && i < ids.length(); i++) {
			for (int j = 0; j < goods.length(); j++) {
				if (goods.getJSONObject(j).getInt("ID") == ids.getInt(i)) {
					JSONObject item = goods.getJSONObject(j);
					rows.put(new JSONObject(item.toString()).put("Actions", new JSONArray().put(new JSONObject()
							.put("Type", 220).put("Title", item.getString("Title")).put("SourceID", item.getInt("ID")))));
				}
			}
		}
		return page(rows, query).put("Title", "Favourites").put("Header", rows.length() + " favourites")
				.put("Actions", new JSONArray().put(new JSONObject().put("Type", 102)));
	}

	/**
	 * A page of the list "Lists" holds under the query's Name: its entries whose fields match the
	 * query's other parameters (as Category=men), with the list's title, header, categories and
	 * actions (its menu).
	 */
	private JSONObject list(Map<String, String> query) throws JSONException {
		JSONObject list = data.getJSONObject("Lists").optJSONObject(query.getOrDefault("Name", ""));
		if (list == null) {
			return status(false, "No such list");
		}
		Set<String> paging = Set.of("Name", "CurrentPage", "PageSize", "LoginStr", "Location");
		JSONArray all = list.getJSONArray("Entries");
		JSONArray rows = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			boolean matches = true;
			for (String key : query.keySet()) {
				matches &= paging.contains(key) || query.get(key).equals(all.getJSONObject(i).optString(key));
			}
			if (matches) {
				rows.put(all.getJSONObject(i));
			}
		}
		return page(rows, query).put("Title", list.optString("Title")).put("Header", list.optString("Header"))
				.put("Categories", list.optJSONArray("Categories")).put("Actions", list.optJSONArray("Actions"));
	}

	/** The rows of the page that the query asks for (CurrentPage, PageSize), and how many pages and rows there are. */
	private static JSONObject page(JSONArray rows, Map<String, String> query) throws JSONException {
		int size = Math.max(1, Integer.parseInt(query.getOrDefault("PageSize", "20")));
		int from = (Integer.parseInt(query.getOrDefault("CurrentPage", "1")) - 1) * size;
		JSONArray entries = new JSONArray();
		for (int i = Math.max(0, from); i < Math.min(rows.length(), from + size); i++) {
			entries.put(rows.get(i));
		}
		return status(true, "").put("Entries", entries).put("TotalCount", rows.length())
				.put("PageCount", Math.max(1, (rows.length() + size - 1) / size));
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
