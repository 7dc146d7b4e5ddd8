package unnamed;

/**
 * The server's answer to a buy-now order: whether it must be paid now, and its trade's id.
 */
public final class SubmitResult {
	public ActionResult status;
	public boolean needPay;
	public long tradeId;

	public SubmitResult(HttpResult http) {
		status = new ActionResult(http.getObject("StatusInfo"));
		needPay = http.json.optBoolean("NeedPay");
		// A missing or non-numeric "TradeID" reads as 0.
		tradeId = http.json.optLong("TradeID");
	}
}
