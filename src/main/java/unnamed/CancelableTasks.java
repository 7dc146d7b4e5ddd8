package unnamed;

/**
 * Told when the screen that shows a view goes away, to stop what runs for it.
 */
public interface CancelableTasks {
	/**
	 * Stops every task still running for the view.
	 */
	void cancelAll();
}
