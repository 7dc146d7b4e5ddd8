package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order's logistics as the server sends them: the parcels, each an action that queries its
 * way (the chosen one selected), and the steps of the chosen parcel's way, newest first.
 */
public final class LogisticResult implements Serializable {
	public ActionResult status;
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	public Track data = new Track();

	public LogisticResult(HttpResult answer) {
		// The status is the StatusInfo that HttpResult read already.
		this.status = answer.header;
		JSONArray list = answer.json.optJSONArray("Packages");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new ActionItem(list.optJSONObject(i)));
		}
		// Steps are kept in the answer's order, not sorted here, and their dayLabel stays empty.
		list = answer.json.optJSONArray("Track");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject step = list.optJSONObject(i);
			LogisticItem item = new LogisticItem();
			item.time = step.optString("Time");
			item.info = step.optString("Info");
			data.items.add(item);
		}
	}

	/** The steps of one parcel's way. */
	public static final class Track implements Serializable {
		public ArrayList<LogisticItem> items = new ArrayList<LogisticItem>();
	}
}
