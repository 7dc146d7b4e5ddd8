package unnamed;

import java.util.ArrayList;

/**
 * A page of the shop's goods that a search found: the status, the goods and which page of how many
 * it is.
 */
public final class SearchItemsResponse {
	public ActionResult status;
	public ArrayList<ListEntry> items = new ArrayList<ListEntry>();
	public PageInfo pageInfo;

	public SearchItemsResponse(HttpResult http) {
		status = new ActionResult(http.getObject("StatusInfo"));
		// Entries are read into items; PageInfo must be present.
		ListEntry.readAll(http.json.optJSONArray("Entries"), items);
		pageInfo = new PageInfo(http.getObject("PageInfo"));
	}
}
