package unnamed;

/**
 * A page address that an action opens, such as a search with its words filled in.
 */
public final class UrlSource {
	public final String url;

	/**
	 * The address is kept as given; nothing here encodes or checks it.
	 */
	public UrlSource(String url) {
		this.url = url;
	}
}
