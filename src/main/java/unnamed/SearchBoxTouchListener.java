/*
 * Resets the search box when it is touched while blank: after closing the activity menu and the
 * category panel, a box whose trimmed text is empty goes back to WRAP_CONTENT width, loses
 * focusability, drops the editing flag and hides the keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client182.view.WeShopShopHomeView;

public final class SearchBoxTouchListener implements View.OnTouchListener {
    private WeShopShopHomeView view;

    public SearchBoxTouchListener(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        WeShopShopHomeView.getActivity(view).hideMenu();
        WeShopShopHomeView.getCategoryPanel(view).hide();
        if ("".equals(WeShopShopHomeView.getSearchBox(view).getText().toString().trim())) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(view).getLayoutParams();
            // A box that still holds text keeps its current width.
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(view).setLayoutParams(params);
            WeShopShopHomeView.getSearchBox(view).setFocusable(false);
            WeShopShopHomeView.setSearchEditing(view, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService("input_method"))
                    .hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The touch is not consumed.
        return false;
    }
}
