package unnamed;

/**
 * Told of each new quantity that a number input holds.
 */
public interface QuantityListener {
	/**
	 * Called with the whole quantity, not the change.
	 */
	void onQuantityChanged(int quantity);
}
