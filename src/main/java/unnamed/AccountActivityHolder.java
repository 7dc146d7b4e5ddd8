package unnamed;

import android.view.View;

import cn.zhui.client182.R;

/**
 * The account row. Its screen, the account manager that ExtendAccountListener opens from this
 * row's dialog, is not in the app yet, so for now it says that the link is not available.
 */
final class AccountActivityHolder implements View.OnClickListener {
    final OptionListAdapter page;

    AccountActivityHolder(OptionListAdapter page) {
        this.page = page;
    }

    @Override
    public final void onClick(View arg0) {
        ActionHelper.showError(page.activity, page.activity.getString(R.string.link_unavailable), null);
    }
}
