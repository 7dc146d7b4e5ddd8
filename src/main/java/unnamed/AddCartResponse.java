package unnamed;

/**
 * The answer to an add to cart: its status and how many goods the cart now holds.
 */
public final class AddCartResponse {
	public ActionResult status;
	public int cartCount;

	public AddCartResponse(HttpResult result) {
		status = new ActionResult(result.getObject("StatusInfo"));
		// CartCount sits at the top level of the answer, next to StatusInfo; it is 0 when missing.
		cartCount = result.json.optInt("CartCount");
	}
}
