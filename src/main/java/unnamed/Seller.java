package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A seller of an order: its shop's id and name, the user who sells and the one who is paid, the
 * sum of its goods and their lines.
 */
public final class Seller implements Serializable {
	public int id;
	public String name;
	public long uid;
	public long payeeUid;
	public Price amount;
	public ArrayList<CartEntry> entries = new ArrayList<CartEntry>();

	public Seller(JSONObject json, String currencySymbol) {
		id = json.optInt("ID");
		name = json.optString("Name");
		uid = json.optLong("UID");
		payeeUid = json.optLong("PayeeUID");
		// A missing Amount counts as "0.00".
		amount = new Price(json.optString("Amount", "0.00"), currencySymbol);
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			// A missing Items array leaves the seller with no lines; each line gets the same
			// currency symbol.
			entries.add(new CartEntry(list.optJSONObject(i), currencySymbol));
		}
	}
}
