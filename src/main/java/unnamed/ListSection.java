package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A titled part of a list and its entries.
 */
public class ListSection implements Serializable {
	public String title;
	public ArrayList<ListEntry> entries = new ArrayList<ListEntry>();

	ListSection(JSONObject json) {
		title = json.optString("Title");
		// Entries read like a list's, so a More entry becomes a MoreEntry.
		ListEntry.readAll(json.optJSONArray("Entries"), entries);
	}
}
