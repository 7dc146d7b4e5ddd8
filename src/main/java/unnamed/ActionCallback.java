package unnamed;

/**
 * Told when the screen that shows a view is closed, to leave its result.
 */
public interface ActionCallback {
	/**
	 * Takes no arguments; the implementer keeps whatever the result needs.
	 */
	void onFinish();
}
