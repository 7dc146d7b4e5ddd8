package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a personal center as the server sends it: the user's profile, and the goods or the
 * posts of one kind on this page, with the page's number and how many pages there are.
 */
public final class ListResult2 implements Serializable {
	public ActionResult status;
	public Page page = new Page();
	public ProfileResult profile;
	public ArrayList<ProductEntry> products;
	public ArrayList<DynamicItem> items;

	public ListResult2(HttpResult result) {
		status = result.header;
		// Page number and count default to 1, so an answer without them reads as a single first
		// page.
		page.index = result.json.optInt("CurrentPage", 1);
		page.count = result.json.optInt("PageCount", 1);
		// The profile is read from the same answer.
		profile = new ProfileResult(result);
		products = ProductEntry.readAll(result.json.optJSONArray("Products"));
		items = DynamicItem.readAll(result.json.optJSONArray("Items"));
	}

	/** Which page it is, from 1, and how many there are. */
	public static final class Page implements Serializable {
		public int index;
		public int count;
	}
}
