/*
 * On any touch it closes the activity menu and the category panel, and if the search box is empty
 * or only whitespace it collapses the box, stops it taking focus, clears the editing flag and
 * hides the keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client182.view.WeShopShopHomeView;

public final class SearchBoxClearTouchListener implements View.OnTouchListener {
    private WeShopShopHomeView view;

    public SearchBoxClearTouchListener(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        WeShopShopHomeView.getActivity(view).hideMenu();
        // hide returns at once unless the panel is expanded and idle.
        WeShopShopHomeView.getCategoryPanel(view).hide();
        if ("".equals(WeShopShopHomeView.getSearchBox(view).getText().toString().trim())) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(view).getLayoutParams();
            // WRAP_CONTENT is the box's collapsed width.
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(view).setLayoutParams(params);
            WeShopShopHomeView.getSearchBox(view).setFocusable(false);
            WeShopShopHomeView.setSearchEditing(view, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService("input_method"))
                    .hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the touch unconsumed, so the box still gets its normal touch
        // handling.
        return false;
    }
}
