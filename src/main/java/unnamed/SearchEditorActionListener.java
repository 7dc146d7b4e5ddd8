/*
 * Turns the keyboard's search action into a keyword search: it marks a new search, hides the
 * keyboard, resets the category to 0, calls search with the box's text, then empties and collapses
 * the box.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopShopHomeView view;

    public SearchEditorActionListener(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Any other action is ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // SearchItemsUpdater clears the new-search flag again once results reach an existing
            // adapter.
            WeShopShopHomeView.setNewSearch(view, true);
            WeShopShopHomeView.setSearchEditing(view, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService("input_method"))
                    .hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Setting category 0 replaces any category chosen from the panel before this search.
            WeShopShopHomeView.setCategoryId(view, 0);
            if (!WeShopShopHomeView.getSearchBox(view).getText().equals("")) {
                WeShopShopHomeView.setKeyword(view, WeShopShopHomeView.getSearchBox(view).getText().toString());
            } else {
                WeShopShopHomeView.setKeyword(view, "");
            }
            view.search(WeShopShopHomeView.getCategoryId(view), "", WeShopShopHomeView.getKeyword(view));
            // The keyword was already passed to search as an argument, so clearing the field
            // afterwards does not change that call.
            WeShopShopHomeView.setKeyword(view, "");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(view).getLayoutParams();
            // WRAP_CONTENT shrinks the box back to its collapsed width.
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(view).setText("");
            WeShopShopHomeView.getSearchBox(view).setLayoutParams(params);
            WeShopShopHomeView.getSearchBox(view).setFocusable(false);
        }
        // Returning false leaves the action for the editor's default processing.
        return false;
    }
}
