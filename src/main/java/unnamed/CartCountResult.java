package unnamed;

/**
 * The answer to the cart count request: the number of goods in the cart.
 */
public final class CartCountResult {
	public ActionResult status;
	public int count;

	public CartCountResult(HttpResult result) {
		this.status = new ActionResult(result.getObject("StatusInfo"));
		// A missing Count reads as 0.
		this.count = result.json.optInt("Count");
	}
}
