package unnamed;

import java.io.Serializable;

/**
 * Goes with an action that was picked out of several: the group or item whose other actions the
 * opened page may offer.
 */
public final class InnerItem implements Serializable {
	public boolean hasMore;
	public NavItem group;
	public NavItem item;

	/**
	 * Stores what it is given; nothing is checked, so group and item may be null.
	 */
	public InnerItem(boolean hasMore, NavItem group, NavItem item) {
		this.hasMore = hasMore;
		this.group = group;
		this.item = item;
	}
}
