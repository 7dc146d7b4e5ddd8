package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One thing a shake found, by type: 11 goods on a poster, 12 a person's post, 18 a coupon, 19 a
 * banner; with its actions, the first of which a tap runs.
 */
public final class EntryItem {
	public int type;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public Detail detail = new Detail();

	/**
	 * Only the type is read here. All three parts are built whatever the type.
	 */
	EntryItem(JSONObject json) {
		type = json.optInt("Type");
		JSONArray list = json.optJSONArray("Actions");
		// A missing Actions array leaves the list empty.
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
		detail.poster = new Part(json.optJSONObject("Poster"));
		detail.timeline = new Part(json.optJSONObject("Timeline"));
		detail.coupon = new Part(json.optJSONObject("Coupon"));
	}

	/** What the entry shows, in the part of its type. */
	public static final class Detail {
		public Part poster;
		public Part timeline;
		public Part coupon;
	}

	/** A picture with its texts: title and slogan, or a person's name, text and picture, or a coupon's value and note. */
	public static final class Part {
		public String imageUrl;
		public String title;
		public String slogan;
		public String avatarUrl;
		public String userName;
		public String content;
		public boolean usesPoints;
		public String valueText;
		public String noteText;

		Part(JSONObject json) {
			// A missing object gives empty strings and false, so no field is ever null.
			json = json != null ? json : new JSONObject();
			imageUrl = json.optString("ImageUrl");
			title = json.optString("Title");
			slogan = json.optString("Slogan");
			avatarUrl = json.optString("AvatarUrl");
			userName = json.optString("UserName");
			content = json.optString("Content");
			usesPoints = json.optBoolean("UsesPoints");
			valueText = json.optString("Value");
			noteText = json.optString("Note");
		}
	}
}
