/*
 * Confirms a successful add-to-cart with a toast, shows the page's cart count badge with the new
 * total and copies that total into MyApplication.cartCount, then closes the progress dialog;
 * AddToCartTask posts it to the page's UI handler.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client182.MyApplication;
import cn.zhui.client182.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable {
    private AddToCartTask task;
    private AddCartResponse response;

    AddToCartSuccessRunnable(AddToCartTask addToCartTask,
            AddCartResponse addCartResponse) {
        this.task = addToCartTask;
        this.response = addCartResponse;
    }

    @Override
    public final void run() {
        Toast.makeText(
                WeShopDetailPageView.getActivity(task.listener.pageView),
                WeShopDetailPageView.getActivity(task.listener.pageView).getResources().getString(R.string.add_to_cart_success),
                Toast.LENGTH_SHORT).show();
        // The badge is made visible here because AddToCartTask posts this runnable only when the
        // returned cart count is above zero.
        WeShopDetailPageView.getCartCountView(task.listener.pageView).setVisibility(View.VISIBLE);
        WeShopDetailPageView.getCartCountView(task.listener.pageView)
                .setText("" + response.cartCount);
        // The shared static field is kept in step with the badge text set just above.
        MyApplication.cartCount = response.cartCount;
        WeShopDetailPageView.getProgressDialog(task.listener.pageView).dismiss();
    }
}
