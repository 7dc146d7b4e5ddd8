package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods item of a personal center's grid: its name, price and pictures, and the action that
 * opens it.
 */
public final class ProductEntry implements Serializable {
	public String name;
	/**
	 * Price and currency symbol are kept as the server's text, not as numbers.
	 */
	public ItemInfo.PriceInfo price = new ItemInfo.PriceInfo();
	public ArrayList<String> imageUrls;
	public ActionItem action;

	public ProductEntry(JSONObject json) {
		name = json.optString("Name");
		price.price = json.optString("Price");
		price.currencySymbol = json.optString("CurrencySymbol");
		imageUrls = DynamicItem.strings(json.optJSONArray("Images"));
		action = DynamicItem.action(json, "Action");
	}

	/**
	 * A null array gives an empty list; every element must be a JSON object.
	 */
	static ArrayList<ProductEntry> readAll(JSONArray list) {
		ArrayList<ProductEntry> entries = new ArrayList<ProductEntry>();
		for (int i = 0; list != null && i < list.length(); i++) {
			entries.add(new ProductEntry(list.optJSONObject(i)));
		}
		return entries;
	}
}
