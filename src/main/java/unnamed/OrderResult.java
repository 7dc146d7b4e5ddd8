package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The server's order confirmation: the default receiver (null where the account has none), the
 * sellers with the goods that their orders will hold, the shipping fee for that receiver, and
 * what a submit sends back (the order identity, the cart id). An order of one goods item (buy
 * now) has it as item.
 */
public final class OrderResult implements Serializable {
	public ActionResult status;
	public String orderIdentity;
	public boolean hasAddress;
	public ReceiverInfo receiver;
	/** Opens the account's receiver addresses. */
	public ActionItem addressAction;
	public String currencySymbol;
	public Price shippingFee;
	public String cartId;
	public String deliver;
	public ArrayList<Seller> sellers = new ArrayList<Seller>();
	public BuyItem item;
	/** The labels that goods lines show, by their group's id. */
	public HashMap<Integer, ArrayList<String>> tagGroups = new HashMap<Integer, ArrayList<String>>();

	public OrderResult(HttpResult http) {
		status = new ActionResult(http.getObject("StatusInfo"));
		JSONObject json = http.json;
		orderIdentity = json.optString("OrderIdentity");
		hasAddress = json.optBoolean("HasAddress");
		// receiver is null where the answer has no Receiver; hasAddress is a separate flag.
		receiver = json.has("Receiver") ? new ReceiverInfo(json.optJSONObject("Receiver")) : null;
		addressAction = new ActionItem(http.getObject("AddressAction"));
		currencySymbol = json.optString("CurrencySymbol");
		// The fee defaults to "0.00" and takes the order's currency symbol, as the sellers' and
		// the item's prices do.
		shippingFee = new Price(json.optString("ShippingFee", "0.00"), currencySymbol);
		cartId = json.optString("CartID");
		deliver = json.optString("Deliver");
		JSONArray list = json.optJSONArray("Sellers");
		for (int i = 0; list != null && i < list.length(); i++) {
			sellers.add(new Seller(list.optJSONObject(i), currencySymbol));
		}
		// item is null unless the answer has Item.
		item = json.has("Item") ? new BuyItem(json.optJSONObject("Item"), currencySymbol) : null;
		JSONObject tags = http.getObject("TagGroups");
		// TagGroups keys must be integers as text: "3" maps to 3, and any other key throws
		// NumberFormatException.
		for (Iterator<String> keys = tags.keys(); keys.hasNext();) {
			String key = keys.next();
			tagGroups.put(Integer.valueOf(key), ItemInfo.strings(tags.optJSONArray(key)));
		}
	}

	/** The goods item of a buy-now order: how many to buy, at most, and its price. */
	public static final class BuyItem implements Serializable {
		public long itemId;
		public long skuId;
		public String title;
		public int buyCount;
		public int maxCount;
		public Price price;
		public long shopId;

		BuyItem(JSONObject json, String currencySymbol) {
			itemId = json.optLong("ItemID");
			// SkuID defaults to -1, not 0, so a missing SKU stands apart from SKU 0.
			skuId = json.optLong("SkuID", -1);
			title = json.optString("Title");
			buyCount = json.optInt("BuyCount");
			maxCount = json.optInt("MaxCount");
			price = new Price(json.optString("Price"), currencySymbol);
			shopId = json.optLong("ShopID");
		}
	}
}
