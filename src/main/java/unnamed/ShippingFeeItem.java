package unnamed;

/**
 * The shipping fee of one seller (id) of an order cart.
 */
public final class ShippingFeeItem {
	/**
	 * Read from the item's "ID"; the fee comes from the same object.
	 */
	public int id;
	public ShippingFee fee;
}
