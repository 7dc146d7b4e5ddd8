package unnamed;

import org.json.JSONObject;

/**
 * A button of a person's page: its text, whether it can be used, and its action.
 */
public final class ActionButton {
	public String text;
	public boolean active;
	public ActionItem action;

	/** The button; null where the page has none. */
	static ActionButton read(JSONObject json) {
		// A null object gives a null button, so callers must check for it.
		if (json == null) {
			return null;
		}
		ActionButton button = new ActionButton();
		button.text = json.optString("Text");
		// A missing Active reads false and a missing Text reads "".
		button.active = json.optBoolean("Active");
		button.action = DynamicItem.action(json, "Action");
		return button;
	}
}
