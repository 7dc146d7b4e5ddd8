package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client182.R;

/**
 * Runs an action by its type, and shows the errors and messages that actions end with.
 */
public final class ActionHelper {
	/**
	 * Runs the action. A type that no screen takes opens the action's request URL, where it has
	 * one, and says the link is not available where it has none.
	 */
	public static void runAction(Activity activity, ActionItem action, InnerItem innerItem) {
		switch (action.actionType) {
		default:
			if (action.requestUrl != null && action.requestUrl.startsWith("http")) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action.requestUrl)));
			} else {
				showError(activity, activity.getString(R.string.link_unavailable), null);
			}
		}
	}

	/**
	 * Shows an error in a dialog with a close button; status is the server's, null where the
	 * request failed before an answer.
	 */
	public static void showError(Activity activity, String message, ActionResult status) {
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.dialog_title_error).setMessage(message)
				.setPositiveButton(R.string.dialog_close, null).show();
	}
}
