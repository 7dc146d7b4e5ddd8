package unnamed;

import android.view.View;

import cn.zhui.client182.R;

/**
 * The update row. Nothing in the app names what it opens, so it says that the link is not
 * available, as ActionHelper does for an action that no screen takes.
 */
final class OpenUpdateListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    OpenUpdateListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View arg0) {
        ActionHelper.showError(adapter.activity, adapter.activity.getString(R.string.link_unavailable), null);
    }
}
