package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A link of the goods detail page: its title and the action that a tap runs.
 */
public final class LinkItem implements Serializable {
	public String title;
	public ActionItem action;

	LinkItem(JSONObject json) {
		title = json.optString("Title");
		// A missing Action gives an action read from an empty object, so action is never null.
		action = new ActionItem(json.optJSONObject("Action") != null ? json.optJSONObject("Action") : new JSONObject());
	}
}
