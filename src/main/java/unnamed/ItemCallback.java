package unnamed;

/**
 * Told when what a view shows is there, to bring the view in step with it.
 */
public interface ItemCallback {
	/**
	 * Takes no arguments; the implementer reads what it needs itself.
	 */
	void onCallback();
}
