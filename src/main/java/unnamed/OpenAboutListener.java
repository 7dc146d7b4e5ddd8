package unnamed;

import android.view.View;

import cn.zhui.client182.OptionListActivity;

/**
 * The about row: asks the server whether a newer version is out (UpdateChecker) while the loading
 * dialog shows.
 */
final class OpenAboutListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    OpenAboutListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View arg0) {
        // The dialog is shown first, on the UI thread. The check runs on its own thread and gets
        // this listener.
        OptionListActivity.getProgressDialog(adapter.activity).show();
        new Thread(new UpdateChecker(this)).start();
    }
}
