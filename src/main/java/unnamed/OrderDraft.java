/*
 * Holds a status and a comment that starts empty. The cart view argument is ignored.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderCartView;

public final class OrderDraft
{
	public int status;
	
	String comment = "";

	public OrderDraft(final WeShopOrderCartView cartView) {}
}
