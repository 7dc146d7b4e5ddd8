/*
 * On finish, sets result code 60235 on the history view's activity; LastListResultListener answers
 * that code by reloading the conversation list.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

public final class HistoryFinishListener implements ActionCallback {
    private WeShopMessageHistroyListView view;

    public HistoryFinishListener(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onFinish() {
        WeShopMessageHistroyListView.getActivity(view).setResult(60235);
    }
}
