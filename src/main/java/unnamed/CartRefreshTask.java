/*
 * Rebuilds the cart screen from the cart stored on the view. An empty cart shows the empty
 * placeholder and hides the payment, settlement and pay-option areas. Otherwise the groups are
 * flattened into one item list and a new CartAdapter is attached to the list view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefreshTask implements Runnable {
    private WeShopCartView cartView;

    public CartRefreshTask(WeShopCartView cartView) {
        this.cartView = cartView;
    }

    public final void run() {
        if ((WeShopCartView.getCart(this.cartView).groups == null)
                || ((WeShopCartView.getCart(this.cartView).status.success) && (WeShopCartView.getCart(
                this.cartView).groups.size() == 0))) {
            this.cartView.findViewById(R.id.empty_cart)
                    .setVisibility(View.VISIBLE);
            this.cartView.findViewById(R.id.cart_payment).setVisibility(View.GONE);
            this.cartView.findViewById(R.id.cart_settlement)
                    .setVisibility(View.GONE);
            this.cartView.findViewById(R.id.cart_payoptions)
                    .setVisibility(View.GONE);
        } else {
            ArrayList groups = WeShopCartView.getCart(this.cartView).groups;
            WeShopCartView
                    .setItems(this.cartView, new ArrayList());
            // Flatten the groups: a header entry followed by the group's items
            for (int i = 0; i < groups.size(); i++) {
                // Group A with items a1 and a2, plus group B with b1, become five rows: A, a1, a2,
                // B, b1. Header rows are CartItems that carry only the group's id, title and
                // image.
                CartItem cartItem = new CartItem();
                cartItem.groupId = ((CartGroup) groups.get(i)).id;
                cartItem.title = ((CartGroup) groups.get(i)).title;
                cartItem.image = ((CartGroup) groups.get(i)).image;
                WeShopCartView.getItems(this.cartView).add(cartItem);
                for (int k = 0; k < ((CartGroup) groups.get(i)).items.size(); k++) {
                    WeShopCartView.getItems(this.cartView).add(
                            (CartItem) ((CartGroup) groups.get(i)).items.get(k));
                }
            }
            // The total starts at 0.00 on each rebuild. The adapter is kept through the static
            // setCartAdapter and read back from there for the list view.
            WeShopCartView.getTotalText(this.cartView).setText("0.00");
            WeShopCartView
                    .setCartAdapter(new CartAdapter(this.cartView, WeShopCartView.getActivity(this.cartView), WeShopCartView.getItems(this.cartView)));
            WeShopCartView.getListView(this.cartView).setAdapter(WeShopCartView.getCartAdapter());
        }
    }
}
