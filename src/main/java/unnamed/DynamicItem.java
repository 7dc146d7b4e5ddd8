package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One post of a user or of the user's friends: its kind (1 text, 2 video, 3 goods, 4 text with
 * pictures), who wrote it and when, its words, and the parts that its kind shows.
 */
public final class DynamicItem implements Serializable {
	public int type;
	public UserInfo user;
	public String content;
	public String time;
	/** The post's own part: its text (null where it has none), pictures, likes line and action. */
	public Part textContent;
	/** What the post shows besides: goods, a card or a video, with its pictures and action. */
	public Part productContent;

	public DynamicItem(JSONObject json) {
		type = json.optInt("Type");
		// A missing User object gives a user with id 0 and an empty name and picture, never a null
		// user.
		user = user(json.optJSONObject("User") != null ? json.optJSONObject("User") : new JSONObject());
		content = json.optString("Content");
		time = json.optString("Time");
		// Part copes with a missing object by itself, so both parts are always present.
		textContent = new Part(json.optJSONObject("Text"));
		productContent = new Part(json.optJSONObject("Product"));
	}

	static ArrayList<DynamicItem> readAll(JSONArray list) {
		ArrayList<DynamicItem> items = new ArrayList<DynamicItem>();
		// A missing list gives an empty list, not null.
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new DynamicItem(list.optJSONObject(i)));
		}
		return items;
	}

	/** The strings of the list; null where there is no list. */
	static ArrayList<String> strings(JSONArray list) {
		// A missing key gives null, but an empty array gives an empty list, so the two stay apart.
		if (list == null) {
			return null;
		}
		ArrayList<String> strings = new ArrayList<String>();
		for (int i = 0; i < list.length(); i++) {
			strings.add(list.optString(i));
		}
		return strings;
	}

	/** The user that the object names: id, name and picture. */
	static UserInfo user(JSONObject json) {
		UserInfo user = new UserInfo();
		// A missing id reads as 0.
		user.userId = json.optLong("UserID");
		user.nickname = json.optString("Name");
		user.avatarUrl = json.optString("AvatarUrl");
		return user;
	}

	/** The action of that name; an empty one (type 0) where there is none. */
	static ActionItem action(JSONObject json, String name) {
		// A missing action object is read as an empty one, so this never returns null.
		return new ActionItem(json.optJSONObject(name) != null ? json.optJSONObject(name) : new JSONObject());
	}

	/** A part of a post: its text and summary, an icon, its pictures and goods, and its action. */
	public static final class Part implements Serializable {
		public String text;
		public String summary;
		public boolean showIcon;
		public ArrayList<String> imageUrls;
		public ArrayList<ProductEntry> entries;
		public ActionItem action;

		Part(JSONObject json) {
			json = json != null ? json : new JSONObject();
			// isNull is true for a missing key and for JSON null alike, so both give null. Any
			// other value becomes a string, an empty one included.
			text = json.isNull("Text") ? null : json.optString("Text");
			summary = json.optString("Summary");
			showIcon = json.optBoolean("ShowIcon");
			imageUrls = strings(json.optJSONArray("Images"));
			entries = ProductEntry.readAll(json.optJSONArray("Goods"));
			action = action(json, "Action");
		}
	}
}
