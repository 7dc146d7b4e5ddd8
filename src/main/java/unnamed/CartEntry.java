package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One row of the order cart: a seller's header (title, the sum of its goods as price, and the
 * draft that holds the buyer's comment to it), or one goods line (sku, count, attribute, price as
 * stock, labels, note and hint; a type of 0 hides the note or the hint).
 */
public final class CartEntry implements Serializable {
	public String title;
	public double price;
	public OrderDraft draft;
	public String sku;
	public int count;
	public String attribute;
	public Price stock;
	public boolean hasTags;
	public int tagGroupId;
	public int noteType;
	public String note;
	public int hintType;
	public String hint;

	public CartEntry() {
	}

	/**
	 * Fills only the goods-line fields. title, price and draft stay unset for the caller.
	 */
	public CartEntry(JSONObject json, String currencySymbol) {
		// The server's keys differ from these fields: Title fills sku, and Price fills stock.
		sku = json.optString("Title");
		count = json.optInt("Count");
		attribute = json.optString("Spec");
		stock = new Price(json.optString("Price"), currencySymbol);
		tagGroupId = json.optInt("TagGroup");
		// A missing or 0 TagGroup means no labels.
		hasTags = tagGroupId != 0;
		noteType = json.optInt("NoteType");
		note = json.optString("Note");
		hintType = json.optInt("HintType");
		hint = json.optString("Hint");
	}
}
