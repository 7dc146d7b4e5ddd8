package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One row of an order's detail: goods bought, with their spec, price, quantity and actions, or,
 * where it names no goods, the row of the receiver and the remark.
 */
public final class OrderEntry {
	public OrderItemInfo goods;
	public String imagePath, label, name, spec;
	public ItemInfo.PriceInfo price = new ItemInfo.PriceInfo();
	public int quantity;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public OrderEntry(JSONObject json) {
		// Only a row with ItemID gets goods. The receiver-and-remark row has null goods, which
		// tells the two kinds apart.
		this.goods = json.has("ItemID") ? new OrderItemInfo(json) : null;
		this.imagePath = json.optString("ImageUrl");
		this.label = json.optString("Label");
		this.name = json.optString("Name");
		this.spec = json.optString("Spec");
		// The price stays text as sent, with its currency symbol beside it; nothing parses it.
		this.price.price = json.optString("Price");
		this.price.currencySymbol = json.optString("CurrencySymbol");
		this.quantity = json.optInt("Quantity");
		JSONArray list = json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
	}
}
