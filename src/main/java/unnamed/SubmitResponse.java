package unnamed;

/**
 * The server's answer to the order of a cart: whether the orders must be paid now, and their
 * trades' ids, comma-separated.
 */
public final class SubmitResponse {
	public ActionResult result;
	public boolean payRequired;
	public String tids;

	public SubmitResponse(HttpResult http) {
		result = new ActionResult(http.getObject("StatusInfo"));
		payRequired = http.json.optBoolean("NeedPay");
		// Kept as one string, as sent; a missing key gives an empty string.
		tids = http.json.optString("TradeIDs");
	}
}
