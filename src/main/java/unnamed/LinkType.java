package unnamed;

/**
 * What a link in a page stands for.
 */
public enum LinkType {
	/** One of the page's actions, by index. */
	ACTION,
	/** A group of the page's actions, by id. */
	ACTIONGROUP,
	/** Any other link. */
	URL
}
