package unnamed;

import cn.zhui.client182.OptionListActivity;
import cn.zhui.client182.R;

/**
 * Says that the update check failed, where the server couldn't be asked or answered no JSON.
 */
final class UpdateErrorRunnable implements Runnable {
    private final OptionListActivity activity;

    /**
     * The exception is not kept; the user sees only the general communication error.
     */
    UpdateErrorRunnable(UpdateChecker checker, Exception e) {
        this.activity = checker.owner.adapter.activity;
    }

    @Override
    public final void run() {
        OptionListActivity.getProgressDialog(activity).dismiss();
        ActionHelper.showError(activity, activity.getString(R.string.comm_httperror), null);
    }
}
