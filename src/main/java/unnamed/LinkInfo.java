package unnamed;

/**
 * A parsed page link: its type, the value after the scheme, and whether the web view loads it
 * itself.
 */
public final class LinkInfo {
	public LinkType type;
	public String value;
	public boolean external;

	/**
	 * Stores the values as given; nothing is checked or copied.
	 */
	public LinkInfo(LinkType type, String value, boolean external) {
		this.type = type;
		this.value = value;
		this.external = external;
	}
}
