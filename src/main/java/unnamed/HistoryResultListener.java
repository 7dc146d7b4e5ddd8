package unnamed;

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
    public final void onResult(int step) {
        // Only step 4 sets the result; every other step is ignored.
        if (step == 4) {
            WeShopMessageHistroyListView.getActivity(view).setResult(60235);
        }
    }
}
