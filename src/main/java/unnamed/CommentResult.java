package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the comments on goods as the server sends it: its status, the goods' id, the comments
 * and which page of how many it is.
 */
public final class CommentResult implements Serializable {
	public ActionResult result;
	public long itemId;
	public ArrayList<Comment> comments = new ArrayList<Comment>();
	public Paging paging = new Paging();

	public CommentResult(HttpResult http) {
		// Status comes from the parsed header, not from StatusInfo.
		result = http.header;
		itemId = http.json.optLong("ItemID");
		JSONArray list = http.json.optJSONArray("Comments");
		for (int i = 0; list != null && i < list.length(); i++) {
			comments.add(new Comment(list.optJSONObject(i)));
		}
		// A missing CurrentPage or PageCount reads as 1, so an answer without them counts as page
		// 1 of 1.
		paging.page = http.getObject("PageInfo").optInt("CurrentPage", 1);
		paging.pageCount = http.getObject("PageInfo").optInt("PageCount", 1);
	}

	/** Which page this is, and how many there are. */
	public static final class Paging implements Serializable {
		public int page;
		public int pageCount;
	}
}
