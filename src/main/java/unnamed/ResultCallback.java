package unnamed;

import android.view.KeyEvent;

import cn.zhui.client182.view.WeShopFinishView;

/**
 * Marks the activity result as 1, only when the back key is pressed.
 */
public final class ResultCallback
        implements IntCallback {

    public ResultCallback(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onResult(int keyCode) {
        // Any other value leaves the result unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            WeShopFinishView.getActivity(this.view).setResult(1);
    }

    private WeShopFinishView view;
}
