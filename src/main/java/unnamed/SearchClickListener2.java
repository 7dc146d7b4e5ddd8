/*
 * Click handler that posts the typed comment. With a network connection it shows the page's
 * progress dialog and starts a new thread running SearchTask, which dismisses the dialog; offline,
 * the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

public final class SearchClickListener2
        implements android.view.View.OnClickListener {

    public SearchClickListener2(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
            WeShopDetailPageView.getProgressDialog(view).show();
            (new Thread(new SearchTask(this))).start();
        }
    }

    /**
     * The field is package-visible so that SearchTask and the runnables it posts can reach the
     * page through owner.view.
     */
    final WeShopDetailPageView view;
}
