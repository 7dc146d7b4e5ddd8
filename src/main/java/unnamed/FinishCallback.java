/*
 * When the action finishes, sets the result code of the finish view's activity to 1, which a
 * caller that started it for a result receives.
 */
package unnamed;

import cn.zhui.client182.view.WeShopFinishView;

public final class FinishCallback
        implements ActionCallback {

    public FinishCallback(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onFinish() {
        WeShopFinishView.getActivity(view).setResult(1);
    }

    private WeShopFinishView view;
}
