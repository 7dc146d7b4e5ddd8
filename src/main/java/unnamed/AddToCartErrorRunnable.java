/*
 * Shows the message of an exception caught while adding an item to the cart as a short toast on
 * the detail page's activity; AddToCartTask posts it to the page's UI handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client182.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable {
    private AddToCartTask task;
    private Exception exception;

    AddToCartErrorRunnable(AddToCartTask addToCartTask,
            Exception exception) {
        this.task = addToCartTask;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(task.listener.pageView),
                exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
