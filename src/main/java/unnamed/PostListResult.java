package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A page of a post's reposts or replies: the status, the rows, the page's number and where the
 * next page is (null on the last).
 */
public final class PostListResult {
	public ActionResult result;
	public ArrayList<ListItem> items = new ArrayList<ListItem>();
	public int page;
	public String nextPage;

	public PostListResult(HttpResult http) {
		result = http.header;
		JSONArray list = http.json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new ListItem(list.optJSONObject(i)));
		}
		// A missing CurrentPage counts as page 1.
		page = http.json.optInt("CurrentPage", 1);
		// Only a missing NextPage key gives null; an empty one still counts as a next page.
		nextPage = http.json.has("NextPage") ? http.json.optString("NextPage") : null;
	}
}
