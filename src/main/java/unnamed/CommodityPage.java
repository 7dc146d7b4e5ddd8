package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A commodity page as the server sends it: the status, the page's title and HTML, and the actions
 * of its menu.
 */
public final class CommodityPage {
	public ActionResult result;
	public Detail detail = new Detail();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public CommodityPage(HttpResult http) {
		result = new ActionResult(http.getObject("StatusInfo"));
		// Keys missing from the answer read as empty strings, never null.
		detail.title = http.json.optString("Title");
		detail.content = http.json.optString("Content");
		// A missing Actions array leaves the menu empty rather than null.
		JSONArray list = http.json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
	}

	/** What the page shows. */
	public static final class Detail {
		public String title;
		public String content;
	}
}
