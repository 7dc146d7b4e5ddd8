package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * What a shake found, as the server sends it: its status and the entries.
 */
public final class ShakeResult {
	public ActionResult result;
	public ArrayList<EntryItem> entries = new ArrayList<EntryItem>();

	public ShakeResult(HttpResult http) {
		result = http.header;
		// A missing Entries array leaves the list empty.
		JSONArray list = http.json.optJSONArray("Entries");
		for (int i = 0; list != null && i < list.length(); i++) {
			entries.add(new EntryItem(list.optJSONObject(i)));
		}
	}
}
