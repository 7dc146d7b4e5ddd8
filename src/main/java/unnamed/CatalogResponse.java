package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The server's answer to a catalog request: its status and the choices of the list that it
 * fills ("Items").
 */
public final class CatalogResponse {
	public final ActionResult status;
	public final ArrayList<TagItem> items = new ArrayList<TagItem>();

	public CatalogResponse(HttpResult result) {
		// Status comes from the parsed header, not from a StatusInfo object.
		this.status = result.header;
		JSONArray list = result.json.optJSONArray("Items");
		// A missing Items array leaves the list empty.
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new TagItem(list.optJSONObject(i)));
		}
	}
}
