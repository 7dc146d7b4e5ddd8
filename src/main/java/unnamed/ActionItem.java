package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One thing a user can do: its type picks what ActionHelper runs, its parameter and request URL
 * say what to load.
 */
public final class ActionItem implements Serializable {
	public int actionType;
	public String title = "";
	public int zid;
	public int actionId;
	public int sourceId;
	public String actionParam = "";
	public String requestUrl = "";
	public boolean keepHistory = true;

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		this.actionType = json.optInt("Type");
		this.title = json.optString("Title");
		this.zid = json.optInt("ZID");
		this.actionId = json.optInt("ActionID");
		this.sourceId = json.optInt("SourceID");
		this.actionParam = json.optString("ActionParam");
		this.requestUrl = json.optString("RequestUrl");
		this.keepHistory = json.optBoolean("KeepHistory", true);
	}
}
