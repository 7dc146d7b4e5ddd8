package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status part of a server answer ("StatusInfo"): whether the request succeeded, and the
 * server's message. A refused page may offer actions to choose from instead, a part at a time;
 * a done action may offer the actions that follow it, with a code that says what its notice does.
 */
public final class ActionResult implements Serializable {
	public boolean success;
	public String message;
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	/**
	 * Stays true when "AllLoaded" is missing, so an answer that says nothing counts as complete.
	 */
	public boolean allLoaded = true;
	/**
	 * 0 when the answer has no "ReturnCode".
	 */
	public int returnCode;

	public ActionResult(JSONObject statusInfo) {
		this.success = statusInfo.optBoolean("Success");
		this.message = statusInfo.optString("Message");
		JSONArray list = statusInfo.optJSONArray("Items");
		// A missing "Items" array leaves the list empty; the null test is part of the loop
		// condition.
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new ActionItem(list.optJSONObject(i)));
		}
		this.allLoaded = statusInfo.optBoolean("AllLoaded", true);
		this.returnCode = statusInfo.optInt("ReturnCode");
	}
}
