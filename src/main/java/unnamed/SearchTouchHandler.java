/*
 * Reacts to touches passed through the OnTouchCallback interface: it closes the activity menu,
 * prints the search text to standard output, and if the box is blank collapses it to WRAP_CONTENT
 * width, makes it unfocusable, clears the editing flag and hides the keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client182.view.WeShopShopHomeView;

public final class SearchTouchHandler implements OnTouchCallback {
    private WeShopShopHomeView view;

    public SearchTouchHandler(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        WeShopShopHomeView.getActivity(view).hideMenu();
        System.out.println("search_et ==" + WeShopShopHomeView.getSearchBox(view).getText());
        // Unlike the touch listeners, it leaves the category panel as it is; whitespace-only text
        // counts as blank because of trim.
        if ("".equals(WeShopShopHomeView.getSearchBox(view).getText().toString().trim())) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(view).getLayoutParams();
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(view).setLayoutParams(params);
            WeShopShopHomeView.getSearchBox(view).setFocusable(false);
            WeShopShopHomeView.setSearchEditing(view, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService("input_method"))
                    .hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
