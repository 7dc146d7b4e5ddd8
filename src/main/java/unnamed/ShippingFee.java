package unnamed;

import org.json.JSONObject;

/**
 * A shipping fee: its status (1 a fee that applies, 0 or -1 none that can be given), the text
 * that words it and its price.
 */
public final class ShippingFee {
	public int status;
	public String text;
	public Price price;

	public ShippingFee(JSONObject json, String currencySymbol) {
		status = json.optInt("Status");
		text = json.optString("Text");
		// Price stays null only when the key is absent; an empty "Price" value still makes a
		// Price.
		price = json.has("Price") ? new Price(json.optString("Price"), currencySymbol) : null;
	}
}
