/*
 * Holder for a title and value string pair; the order-submit view passed in is not stored.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderSubmitView;

public final class OrderSubmitInfo {
    public String title;
    public String value;

    public OrderSubmitInfo(WeShopOrderSubmitView view) {}
}
