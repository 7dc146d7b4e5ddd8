package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import cn.zhui.client182.OptionListActivity;
import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.HtmlModeActivity;
import cn.zhui.client182.MediaPlayerActivity;
import cn.zhui.client182.PhoneGap;
import cn.zhui.client182.R;
import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.view.WeShopMyOrderView;

/**
 * Runs an action by its type, and shows the errors and messages that actions end with.
 */
public final class ActionHelper {
	/** Opens the module page at the action's request URL. */
	public static final int TYPE_PAGE = 1;
	/** Opens the option list. */
	public static final int TYPE_OPTIONS = 300;
	/** Opens the list of the user's orders, which loads itself. */
	public static final int TYPE_MY_ORDERS = 240;
	/** Opens the web page at the action's request URL in the HTML mode. */
	public static final int TYPE_HTML_MODE = 301;
	/** Opens the web app at the action's request URL, after the splash ad. */
	public static final int TYPE_WEB_APP = 302;
	/** Plays the media file at the action's request URL. */
	public static final int TYPE_MEDIA = 303;
	/** Opens the detail page of the goods item whose id is the action's source id. */
	public static final int TYPE_ITEM_DETAIL = 220;
	/** Lists the account's receiver addresses, to use one for an order or edit them. */
	public static final int TYPE_RECEIVER_SELECT = 210;
	/** Adds a receiver address. */
	public static final int TYPE_RECEIVER_ADD = 211;
	/** Changes a receiver address. */
	public static final int TYPE_RECEIVER_MODIFY = 213;
	/** Shows one receiver address, to change it or make it the default. */
	public static final int TYPE_RECEIVER_EDIT = 200004;
	/** Picks a province, a city and a district. */
	public static final int TYPE_SELECT_CITY = 200005;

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
		case TYPE_MY_ORDERS:
			if (mode < 0) {
				WeShopMyOrderView view = new WeShopMyOrderView(context);
				view.bind((BaseActivity) context, action);
				container.addView(view, layoutParams);
				break;
			}
			Intent intent = new Intent(context, BaseActivity.class).putExtra("ActionItem", action).putExtra("InnerItem", innerItem);
			if (mode == 0) {
				context.startActivity(intent);
			} else {
				((Activity) context).startActivityForResult(intent, 60234);
			}
			break;
		case TYPE_HTML_MODE:
			context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("url", action.requestUrl));
			break;
		case TYPE_WEB_APP:
			context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", action.requestUrl));
			break;
		case TYPE_MEDIA:
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("url", action.requestUrl));
			break;
		case TYPE_ITEM_DETAIL:
			new ItemDetailTask(context, action, mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_RECEIVER_SELECT:
			new ReceiverInfoTask(context, action, mode, innerItem, container, layoutParams).execute();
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
