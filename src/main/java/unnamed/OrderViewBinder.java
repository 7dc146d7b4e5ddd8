/*
 * Holds an order view and forwards order data to its showOrder method.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMyOrderView;

public class OrderViewBinder {
    public final WeShopMyOrderView view;

    public OrderViewBinder(WeShopMyOrderView orderView) {
        this.view = orderView;
    }

    public void showOrder(OrderData orderData) {
        view.showOrder(orderData);
    }
}
