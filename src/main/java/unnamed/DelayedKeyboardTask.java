/*
 * Flips the soft keyboard's state when its Timer fires, reaching the input method service through
 * the view's activity.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client182.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Runs on a timer thread; toggles the soft keyboard with HIDE_NOT_ALWAYS.
 */
public final class DelayedKeyboardTask extends TimerTask {
    private WeShopShopHomeView view;

    public DelayedKeyboardTask(WeShopShopHomeView view) {
        this.view = view;
    }

    /**
     * With no show flags, toggleSoftInput shows a hidden keyboard and hides a shown one.
     */
    @Override
    public final void run() {
        ((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService("input_method"))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
