package unnamed;

/**
 * Told a number: the key that was pressed on the screen that shows a view.
 */
public interface IntCallback {
	/**
	 * Called once per key press, with that key's number.
	 */
	void onResult(int value);
}
