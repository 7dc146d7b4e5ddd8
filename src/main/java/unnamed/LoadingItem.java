package unnamed;

/**
 * The last row of a list that has more pages: a tap loads the next one.
 */
public final class LoadingItem extends ListItem {
	/**
	 * Name stays empty; only text is set.
	 */
	public LoadingItem(String text) {
		this.text = text;
	}
}
