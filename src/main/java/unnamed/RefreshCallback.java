package unnamed;

/**
 * Loads what a view shows again.
 */
public interface RefreshCallback {
	/**
	 * Called to load the view's content again.
	 */
	void refresh();
}
