package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One row of the cart: a seller's header (groupId, title and image set) or one goods line of the
 * seller, with its spec, price and count.
 */
public final class CartItem implements Serializable {
	public long groupId;
	public String title;
	public String image;
	public long itemId;
	public long skuId;
	public String spec;
	public Price price;
	public int count;

	public CartItem() {
	}

	/**
	 * Never sets groupId, so every parsed line has groupId 0 and counts as a goods line in the
	 * cart total.
	 */
	public CartItem(JSONObject json, String currencySymbol) {
		itemId = json.optLong("ItemID");
		// A missing SkuID reads as -1, while a missing ItemID reads as 0.
		skuId = json.optLong("SkuID", -1);
		title = json.optString("Title");
		image = json.optString("ImageUrl");
		spec = json.optString("Spec");
		price = new Price(json.optString("Price"), currencySymbol);
		count = json.optInt("Count");
	}
}
