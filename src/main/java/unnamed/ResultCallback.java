package unnamed;

import cn.zhui.client182.view.WeShopFinishView;

/**
 * Marks the activity result as 1, only when the callback value is 4.
 */
public final class ResultCallback
        implements IntCallback {

    public ResultCallback(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onResult(int keyCode) {
        // Any other value leaves the result unchanged.
        if (keyCode == 4)
            WeShopFinishView.getActivity(this.view).setResult(1);
    }

    private WeShopFinishView view;
}
