package unnamed;

/**
 * Told where a list is scrolled to, to load more at its end.
 */
public interface OnScrollEndListener {
	/**
	 * firstVisible is a row index; visibleCount and totalCount are row counts.
	 */
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}
