package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client182.OptionListActivity;
import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.HtmlModeActivity;
import cn.zhui.client182.MediaPlayerActivity;
import cn.zhui.client182.PhoneGap;
import cn.zhui.client182.R;
import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.view.WeShopMyOrderView;
import cn.zhui.client182.view.CListFullView;
import cn.zhui.client182.view.CListGalleryView;
import cn.zhui.client182.view.CListGridImgTxtView;
import cn.zhui.client182.view.CListGridView;
import cn.zhui.client182.view.CListMapView;
import cn.zhui.client182.view.CListView;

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
	/** Opens a list that loads a page at a time. */
	public static final int TYPE_LIST = 12;
	/** Opens a grid of groups and their items. */
	public static final int TYPE_GRID = 13;
	/** Opens a gallery of pictures by category. */
	public static final int TYPE_GALLERY = 14;
	/** Opens a grid of pictures with their titles. */
	public static final int TYPE_GRID_IMG_TXT = 15;
	/** Opens a map of the list's places. */
	public static final int TYPE_MAP = 17;
	/** Opens the user's favourites, which load again when a screen opened from them comes back. */
	public static final int TYPE_FAV_LIST = 261;
	/** Opens the account's cart. */
	public static final int TYPE_SHOP_CART = 250;
	/** Opens the order of one goods item (buy now), its parameters the goods, sku and count. */
	public static final int TYPE_ORDER_SUBMIT = 230;
	/** Pays the trade (TID) or a payee's trade (toUID) that its parameters name. */
	public static final int TYPE_PAY = 245;
	/** Says that an order was placed (buyok) or paid. */
	public static final int TYPE_BUY_FINISH = 200003;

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
		case TYPE_SHOP_CART:
			new ShopCartTask(context, action, mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_ORDER_SUBMIT:
			new OrderSubmitTask(context, action, mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_PAY:
			new PayTask(context, action).execute();
			break;
		case TYPE_FAV_LIST:
			new FavListLoadTask(context, action, mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_LIST:
		case TYPE_GRID:
		case TYPE_GALLERY:
		case TYPE_GRID_IMG_TXT:
		case TYPE_MAP:
			if (mode < 0) {
				container.addView(createListView((BaseActivity) context, action, null), layoutParams);
				break;
			}
			Intent listIntent = new Intent(context, BaseActivity.class).putExtra("ActionItem", action)
					.putExtra("InnerItem", innerItem);
			if (mode == 0) {
				context.startActivity(listIntent);
			} else if (mode == 1) {
				((Activity) context).startActivityForResult(listIntent, 60234);
			}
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
	 * The list, grid, gallery or map view that shows the action's list, with the first page where
	 * it was loaded; null for other types.
	 */
	public static View createListView(BaseActivity activity, ActionItem action, ListResult result) {
		switch (action.actionType) {
		case TYPE_FAV_LIST:
		case TYPE_LIST:
			CListView list = action.actionType == TYPE_LIST ? new CListFullView(activity) : new CListView(activity);
			list.bind(activity, action, result);
			return list;
		case TYPE_GRID:
			CListGridView grid = new CListGridView(activity);
			grid.setup(activity, action);
			return grid;
		case TYPE_GALLERY:
			CListGalleryView gallery = new CListGalleryView(activity);
			gallery.setup(activity, action);
			return gallery;
		case TYPE_GRID_IMG_TXT:
			CListGridImgTxtView cells = new CListGridImgTxtView(activity);
			cells.setup(activity, action);
			return cells;
		case TYPE_MAP:
			CListMapView map = new CListMapView(activity);
			map.setup(activity, action);
			return map;
		default:
			return null;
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
