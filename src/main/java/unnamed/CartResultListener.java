/*
 * Refreshes the cart when returning from two other screens. Request 60123 refreshes only when that
 * screen answered with result code 10009. Request 60234 refreshes whenever the view's refresh flag
 * is set, whatever the result code.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.view.WeShopCartView;

public final class CartResultListener implements ActivityResultListener {
    private WeShopCartView cartView;

    public CartResultListener(WeShopCartView cartView) {
        this.cartView = cartView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 60123) && (resultCode == 10009)) {
            WeShopCartView.refreshCart(this.cartView);
        }
        if ((requestCode == 60234) && (WeShopCartView.needsRefresh(this.cartView))) {
            // The flag is cleared first, so a later return does not refresh again unless the flag
            // is set once more.
            WeShopCartView.setNeedsRefresh(this.cartView, false);
            WeShopCartView.refreshCart(this.cartView);
            WeShopCartView.getToggleIcon(this.cartView).setImageDrawable(
                    WeShopCartView.getActivity(this.cartView).getResources().getDrawable(R.drawable.cart_toggle));
        }
    }
}
