package unnamed;

import org.json.JSONObject;

/**
 * One row of a post's reposts or replies: who wrote it and what.
 */
public class ListItem {
	public String name = "";
	public String text = "";

	/**
	 * Leaves name and text empty, not null.
	 */
	public ListItem() {
	}

	public ListItem(JSONObject json) {
		name = json.optString("Name");
		text = json.optString("Text");
	}
}
