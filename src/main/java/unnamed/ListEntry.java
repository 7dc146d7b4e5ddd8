package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a list as the server sends it: its title, description and picture, the parameter
 * that loads what is under it, its actions, and its place on the map.
 */
public class ListEntry implements Serializable {
	public String title;
	public String description;
	public String imageUrl;
	public String actionParam;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public Info info = new Info();

	public ListEntry(JSONObject json) {
		title = json.optString("Title");
		description = json.optString("Description");
		imageUrl = json.optString("ImageUrl");
		actionParam = json.optString("ActionParam");
		JSONArray list = json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
		JSONObject place = json.optJSONObject("MapItem");
		// A missing MapItem gives empty coordinates and card fields, so mapItem is never null.
		info.mapItem = new MapItem(place != null ? place : new JSONObject());
	}

	/** Reads the entries of the list into the given one; an entry marked "More" stands for more rows. */
	static void readAll(JSONArray list, ArrayList<ListEntry> entries) {
		// A missing list adds nothing; entries already in the given list stay.
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject json = list.optJSONObject(i);
			// The More flag picks MoreEntry in place, so the entries keep the server's order, that
			// row included.
			entries.add(json.optBoolean("More") ? new MoreEntry(json) : new ListEntry(json));
		}
	}

	/** The action that a tap runs: the first marked default, else the first; null where there is none. */
	public ActionItem defaultAction() {
		// Example: with actions A, B (default), C, B runs; with none marked default, A.
		for (ActionItem action : actions) {
			if (action.isDefault) {
				return action;
			}
		}
		return actions.isEmpty() ? null : actions.get(0);
	}

	/** What the entry says besides its row. */
	public static final class Info implements Serializable {
		public MapItem mapItem;
	}

	/** The entry's place: its coordinates in degrees (empty where it has none) and its card. */
	public static final class MapItem implements Serializable {
		public String latitude;
		public String longitude;
		public String title;
		public String name;
		public String address;
		public String detail;
		public String phone;
		public String imageUrl;

		MapItem(JSONObject json) {
			// Coordinates stay text; they are not parsed here.
			latitude = json.optString("Latitude");
			longitude = json.optString("Longitude");
			title = json.optString("Title");
			name = json.optString("Name");
			address = json.optString("Address");
			detail = json.optString("Detail");
			phone = json.optString("Phone");
			imageUrl = json.optString("ImageUrl");
		}
	}
}
