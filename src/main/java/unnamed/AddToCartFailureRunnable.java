/*
 * Shows the server's status message as a short toast when an add-to-cart reply reports no success;
 * AddToCartTask builds it from the parsed response and posts it to the page's UI handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client182.view.WeShopDetailPageView;

final class AddToCartFailureRunnable implements Runnable {
    private AddToCartTask task;
    private AddCartResponse response;

    AddToCartFailureRunnable(AddToCartTask addToCartTask,
            AddCartResponse addCartResponse) {
        this.task = addToCartTask;
        this.response = addCartResponse;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(task.listener.pageView),
                response.status.message, Toast.LENGTH_SHORT).show();
    }
}
