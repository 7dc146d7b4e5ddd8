/*
 * Fetches the shopping cart through ApiClient for the cart view's activity. A successful result is
 * stored on the view and displayed. A failed status shows a notice dialog with the server's
 * message and an exit button handled by CartRetryClickListener. Exceptions are only printed, and
 * the view is left unchanged.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client182.view.WeShopCartView;

public final class CartLoadTask implements Runnable {
    private WeShopCartView cartView;

    public CartLoadTask(WeShopCartView cartView) {
        this.cartView = cartView;
    }

    public final void run() {
        try {
            CartResult cart = ApiClient.getShopCart(WeShopCartView
                    .getActivity(this.cartView));
            if (cart.status.success) {
                WeShopCartView.setCart(this.cartView, cart);
                WeShopCartView.showCart(this.cartView);
            } else {
                new AlertDialog.Builder(WeShopCartView.getActivity(this.cartView)).setIcon(R.drawable.dialog_icon)
                        .setTitle(R.string.dialog_title_notice).setMessage(cart.status.message)
                        .setNeutralButton(R.string.exit, new CartRetryClickListener(this)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
