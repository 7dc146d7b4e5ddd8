package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client182.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * A TimerTask, so it runs on a timer thread; flips the keyboard with HIDE_NOT_ALWAYS.
 */
public final class ShowKeyboardTask extends TimerTask {
    private WeShopShopHomeView view;

    public ShowKeyboardTask(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService("input_method"))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
