package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The server's shipping fees for an order cart and a receiver, one for each seller.
 */
public final class ShippingFeeResponse {
	public ActionResult result;
	public ArrayList<ShippingFeeItem> items = new ArrayList<ShippingFeeItem>();

	public ShippingFeeResponse(HttpResult http) {
		result = new ActionResult(http.getObject("StatusInfo"));
		JSONArray list = http.json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			ShippingFeeItem item = new ShippingFeeItem();
			item.id = list.optJSONObject(i).optInt("ID");
			// The seller id and the fee come from the same item, while the currency symbol is read
			// once from the top level and shared by all.
			item.fee = new ShippingFee(list.optJSONObject(i), http.json.optString("CurrencySymbol"));
			items.add(item);
		}
	}
}
