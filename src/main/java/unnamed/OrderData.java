package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * One page of the user's orders as the server sends it: the status, the page's look, the orders
 * and how many pages there are.
 */
public final class OrderData {
	public ActionResult result;
	public PageInfo pageInfo;
	public ArrayList<OrderInfo> items = new ArrayList<OrderInfo>();
	public int pageCount;

	public OrderData(HttpResult answer) {
		this.result = new ActionResult(answer.getObject("StatusInfo"));
		this.pageInfo = new PageInfo(answer.getObject("PageInfo"));
		// PageCount is read from the top level, not from PageInfo, and is 0 where missing.
		this.pageCount = answer.json.optInt("PageCount");
		// A missing Orders array leaves items empty.
		JSONArray list = answer.json.optJSONArray("Orders");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new OrderInfo(list.optJSONObject(i)));
		}
	}
}
