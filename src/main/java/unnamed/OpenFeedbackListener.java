package unnamed;

import android.view.View;

import cn.zhui.client182.R;

/**
 * The feedback row. No feedback screen is named anywhere in the app, so it says that the link is
 * not available, as ActionHelper does for an action that no screen takes.
 */
final class OpenFeedbackListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    OpenFeedbackListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View arg0) {
        // Shows the link-unavailable error with no status attached, so no screen opens.
        ActionHelper.showError(adapter.activity, adapter.activity.getString(R.string.link_unavailable), null);
    }
}
