package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item of a page: a group of actions under one id, or an entry of a module with its title,
 * picture and actions. The items of a picture-and-text page are the actions that it plays.
 */
public final class NavItem implements Serializable {
	public int id;
	public String title;
	public String description;
	public String imageUrl;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	/** What the item links to; its picture stands in where the item has none. */
	public Target target = new Target();

	/**
	 * Missing fields read as 0 or empty strings, and missing lists stay empty.
	 */
	public NavItem(JSONObject json) {
		this.id = json.optInt("ID");
		this.title = json.optString("Title");
		this.description = json.optString("Description");
		this.imageUrl = json.optString("ImageUrl");
		JSONArray list = json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
		list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new ActionItem(list.optJSONObject(i)));
		}
		// Without Target, target keeps type 0 and a null detail, so readers must check detail.
		JSONObject target = json.optJSONObject("Target");
		if (target != null) {
			this.target.type = target.optInt("Type");
			JSONObject detail = target.optJSONObject("Detail");
			if (detail != null) {
				this.target.detail = new Detail();
				this.target.detail.thumbUrl = detail.optString("ThumbUrl");
				// poster stays null where Poster is missing; then only thumbUrl is set.
				if (detail.optJSONObject("Poster") != null) {
					this.target.detail.poster = new Poster();
					this.target.detail.poster.posterUrl = detail.optJSONObject("Poster").optString("PosterUrl");
				}
			}
		}
	}

	/** The content that an item links to: type 2 is a video, with a poster or a thumbnail. */
	public static final class Target implements Serializable {
		public int type;
		public Detail detail;
	}

	/**
	 * Set only when Target has a Detail. thumbUrl is empty, never null, until it is read.
	 */
	public static final class Detail implements Serializable {
		public String thumbUrl = "";
		public Poster poster;
	}

	public static final class Poster implements Serializable {
		public String posterUrl = "";
	}
}
