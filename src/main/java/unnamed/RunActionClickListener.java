/*
 * On each click, passes the stored activity and action to ActionHelper.runAction with null as the
 * third argument; SearchItemsAdapter attaches one to each result cell.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.BaseActivity;

/**
 * Runs the given action in the activity on click.
 */
final class RunActionClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem action;

	RunActionClickListener(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void onClick(View view) {
		ActionHelper.runAction(activity, action, null);
	}
}
