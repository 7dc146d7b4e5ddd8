package unnamed;

import android.view.KeyEvent;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

/**
 * Marks the host activity with result 60235, which the last-message list uses as its reload
 * signal.
 */
public final class HistoryResultListener implements IntCallback {
    private WeShopMessageHistroyListView view;

    public HistoryResultListener(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onResult(int keyCode) {
        // Only the back key sets the result; every other key is ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WeShopMessageHistroyListView.getActivity(view).setResult(60235);
        }
    }
}
