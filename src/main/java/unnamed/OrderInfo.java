package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One order in the list of the user's orders: its goods, its state, the actions that its row
 * offers and the action that opens its detail.
 */
public final class OrderInfo {
	public String title;
	public String subtitle;
	public OrderStatus status;
	public int count;
	public long sellerUid;
	public ArrayList<OrderItemInfo> items = new ArrayList<OrderItemInfo>();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ActionItem action;

	public OrderInfo(JSONObject json) {
		this.title = json.optString("Title");
		this.subtitle = json.optString("SubTitle");
		// The status is kept as HTML and rendered only when shown.
		this.status = new OrderStatus(json.optString("Status"));
		this.count = json.optInt("Count");
		this.sellerUid = json.optLong("SellerUID");
		// A missing Items or Actions array leaves that list empty.
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new OrderItemInfo(list.optJSONObject(i)));
		}
		list = json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
		JSONObject detail = json.optJSONObject("Action");
		// A missing Action becomes an action built from an empty object, so action is never null
		// when the row is tapped.
		this.action = new ActionItem(detail != null ? detail : new JSONObject());
	}
}
