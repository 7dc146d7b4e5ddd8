/*
 * Builds one seller's group of cart lines from its JSON. The id, title and image are read, then
 * each entry of "Items" becomes a CartItem priced in the currency symbol that the caller passes.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The goods lines of the cart that one seller sells.
 */
public final class CartGroup implements Serializable {
	public long id;
	public String title;
	public String image;
	public ArrayList<CartItem> items = new ArrayList<CartItem>();

	public CartGroup(JSONObject json, String currencySymbol) {
		id = json.optLong("ID");
		title = json.optString("Title");
		image = json.optString("ImageUrl");
		JSONArray list = json.optJSONArray("Items");
		// When "Items" is missing, the list check ends the loop at once, so items stays empty
		// rather than null.
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new CartItem(list.optJSONObject(i), currencySymbol));
		}
	}
}
