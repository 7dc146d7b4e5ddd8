package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of actions under one id, such as a page's action groups.
 */
public final class NavItem implements Serializable {
	public int id;
	public String title;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public NavItem(JSONObject json) {
		this.id = json.optInt("ID");
		this.title = json.optString("Title");
		JSONArray list = json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
	}
}
