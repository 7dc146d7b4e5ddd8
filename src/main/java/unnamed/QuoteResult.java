package unnamed;

import org.json.JSONObject;

/**
 * The server's quote for a buy-now order: the shipping (how many parcels, the fee) and the
 * coupon's discount, null where there is none.
 */
public final class QuoteResult {
	public ActionResult status;
	public Shipping shipping;
	public Coupon coupon;

	public QuoteResult(HttpResult http) {
		// The status comes from StatusInfo, not from the answer's header.
		status = new ActionResult(http.getObject("StatusInfo"));
		// One top-level symbol serves both the fee and the discount.
		String symbol = http.json.optString("CurrencySymbol");
		// The answer must carry a Shipping object.
		JSONObject json = http.getObject("Shipping");
		shipping = new Shipping();
		shipping.count = json.optInt("Count");
		// A missing Fee gives null rather than a zero price.
		shipping.fee = json.has("Fee") ? new Price(json.optString("Fee"), symbol) : null;
		json = http.json.optJSONObject("Coupon");
		// Without a Coupon object, coupon stays null.
		if (json != null) {
			coupon = new Coupon();
			coupon.discount = new Price(json.optString("Discount"), symbol);
		}
	}

	public static final class Shipping {
		public int count;
		public Price fee;
	}

	public static final class Coupon {
		public Price discount;
	}
}
