/*
 * Reads one goods item of an order from JSON; absent keys give 0 for the item id and empty strings
 * for the rest.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One goods item of an order.
 */
public final class OrderItemInfo {
	public long itemId;
	public String orderId;
	public String name;
	public String imageUrl;

	public OrderItemInfo(JSONObject json) {
		this.itemId = json.optLong("ItemID");
		this.orderId = json.optString("OID");
		this.name = json.optString("Name");
		this.imageUrl = json.optString("ImageUrl");
	}
}
