package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the posts of the user's friends, newest first, with the page's number and how many
 * pages there are.
 */
public final class DynamicPage implements Serializable {
	public ActionResult status;
	public ListResult2.Page paging = new ListResult2.Page();
	public ArrayList<DynamicItem> items;

	public DynamicPage(HttpResult result) {
		// The status is the answer's header, not parsed from StatusInfo here.
		status = result.header;
		// Missing paging fields default to page 1 of 1.
		paging.index = result.json.optInt("CurrentPage", 1);
		paging.count = result.json.optInt("PageCount", 1);
		items = DynamicItem.readAll(result.json.optJSONArray("Items"));
	}
}
