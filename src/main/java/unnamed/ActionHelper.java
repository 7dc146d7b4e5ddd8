package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import cn.zhui.client182.OptionListActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.LayoutRelative;

/**
 * Runs an action by its type, and shows the errors and messages that actions end with.
 */
public final class ActionHelper {
	/** Opens the module page at the action's request URL. */
	public static final int TYPE_PAGE = 1;
	/** Opens the option list. */
	public static final int TYPE_OPTIONS = 300;

	/**
	 * Runs the action in a screen of its own.
	 */
	public static void runAction(Context context, ActionItem action, InnerItem innerItem) {
		runAction(context, action, innerItem, 0, null, null);
	}

	/**
	 * Runs the action: mode 0 opens its screen, 1 opens it for a result, below 0 adds its view to
	 * the container. A type that no screen takes opens the action's request URL, where it has
	 * one, and says the link is not available where it has none.
	 */
	public static void runAction(Context context, ActionItem action, InnerItem innerItem, int mode,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		switch (action.actionType) {
		case TYPE_PAGE:
			new ActionLoadTask(context, action, "", mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_OPTIONS:
			context.startActivity(new Intent(context, OptionListActivity.class));
			break;
		default:
			if (action.requestUrl != null && action.requestUrl.startsWith("http")) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action.requestUrl)));
			} else {
				showError((Activity) context, context.getString(R.string.link_unavailable), null);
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
