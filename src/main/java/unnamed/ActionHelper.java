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
import cn.zhui.client182.view.CommodityDetailPageView;
import cn.zhui.client182.view.WeShopMyOrderView;
import cn.zhui.client182.view.CShakeView;
import cn.zhui.client182.view.WeShopMessageHistroyListView;
import cn.zhui.client182.view.WeShopMessageLastListView;
import cn.zhui.client182.view.CListFullView;
import cn.zhui.client182.view.CListGalleryView;
import cn.zhui.client182.view.CListGridImgTxtView;
import cn.zhui.client182.view.CListGridView;
import cn.zhui.client182.view.CListMapView;
import cn.zhui.client182.view.CListView;
import cn.zhui.client182.view.PersonDetailPageView;
import cn.zhui.client182.view.WeiboDetailPageView;

/**
 * Runs an action by its type, and shows the errors and messages that actions end with.
 */
public final class ActionHelper {
	/** Opens the module page at the action's request URL. */
	public static final int TYPE_PAGE = 1;
	/** Opens the content page at the action's request URL, with its menu. */
	public static final int TYPE_CONTENT = 2;
	/** Opens the action's form, which it loads first. */
	public static final int TYPE_FORM = 3;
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
	/** Opens the account's cart. */
	public static final int TYPE_SHOP_CART = 250;
	/** Opens the order of one goods item (buy now), its parameters the goods, sku and count. */
	public static final int TYPE_ORDER_SUBMIT = 230;
	/** Pays the trade (TID) or a payee's trade (toUID) that its parameters name. */
	public static final int TYPE_PAY = 246;
	/** Says that an order was placed (buyok) or paid. */
	public static final int TYPE_BUY_FINISH = 200003;
	/** Opens the home of the shop that the action's parameter names (as "&shopId=1"). */
	public static final int TYPE_SHOP_HOME = 200010;
	/** Opens the commodity page at the action's request URL, which loads itself. */
	public static final int TYPE_COMMODITY = 223;
	/** Opens a gallery of pictures by category. */
	public static final int TYPE_GALLERY = 14;
	/** Opens the user's own page: who the user is, the orders by state, the options. */
	public static final int TYPE_USER_INFO = 280;
	/** Opens the login with a phone number and a code sent to it. */
	public static final int TYPE_PHONE_LOGIN = 281;
	/** Opens a grid of pictures with their titles. */
	public static final int TYPE_GRID_IMG_TXT = 15;
	/** Opens a map of the list's places. */
	public static final int TYPE_MAP = 17;
	/** Shows a goods item's pictures one at a time. */
	public static final int TYPE_PICTURES = 200002;
	/** Picks pictures of the phone's albums for the screen that asks for them. */
	public static final int TYPE_PICK_PICTURES = 200007;
	/** Opens the user's favourites, which load again when a screen opened from them comes back. */
	public static final int TYPE_FAV_LIST = 261;
	/** Opens the comments on the goods that the action's parameter names, newest first. */
	public static final int TYPE_COMMENTS = 221;
	/** Opens the comments on the goods that the action's parameter names, the most voted first. */
	public static final int TYPE_POLL_COMMENTS = 222;
	/** Opens the user's conversations. */
	public static final int TYPE_MESSAGES = 270;
	/** Opens the conversation that the action's parameter names. */
	public static final int TYPE_MESSAGE_HISTORY = 271;
	/** Opens the shake screen. */
	public static final int TYPE_SHAKE = 272;
	/** Opens the detail of the order that the action's parameter names, which loads itself. */
	public static final int TYPE_ORDER_DETAIL = 241;
	/** Cancels an order on the server. */
	public static final int TYPE_ORDER_CANCEL = 242;
	/** Confirms on the server that an order's goods arrived. */
	public static final int TYPE_ORDER_CONFIRM = 243;
	/** Opens the logistics of an order's parcels. */
	public static final int TYPE_LOGISTIC = 244;
	/** Opens the evaluation of bought goods. */
	public static final int TYPE_EVALUATION = 245;
	/** Opens a user's personal center: the signed-in user's, or the one that "&hpUid=N" names. */
	public static final int TYPE_PERSONAL_CENTER = 252;
	/** Opens the page of the person that the action's parameter ("&hpUid=N") names. */
	public static final int TYPE_PERSON = 200009;
	/** Opens the post (weibo) whose id is the action's source id. */
	public static final int TYPE_POST = 251;
	/** Opens the posts of the user's friends. */
	public static final int TYPE_FRIEND_DYNAMIC = 262;

	/**
	 * Runs the action in a screen of its own.
	 */
	public static void runAction(Context context, ActionItem action, InnerItem innerItem) {
		// Mode 0 with no container, so only the cases that open a screen or start a task are valid
		// through this call.
		runAction(context, action, innerItem, 0, null, null);
	}

	/**
	 * Runs the action: mode 0 opens its screen, 1 opens it for a result, below 0 adds its view to
	 * the container. A type that no screen takes opens the action's request URL, where it has
	 * one, and says the link is not available where it has none.
	 */
	public static void runAction(Context context, ActionItem action, InnerItem innerItem, int mode,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		// Types that have a constant but no case here, such as TYPE_RECEIVER_ADD or
		// TYPE_SELECT_CITY, fall to the default.
		switch (action.actionType) {
		case TYPE_PAGE:
		case TYPE_CONTENT:
			new ActionLoadTask(context, action, "", mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_FORM:
			new ActionTask2(context, action, "", 0, mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_SHOP_HOME:
			new ShopHomeLoadTask(context, action, mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_COMMODITY:
			// Built here because createListView has no case for this type; this needs a
			// BaseActivity and a container.
			if (mode < 0) {
				CommodityDetailPageView page = new CommodityDetailPageView(context);
				page.setup((BaseActivity) context, action);
				container.addView(page, layoutParams);
				break;
			}
			// Any mode other than 0 opens for a result here, unlike the list types, where only
			// mode 1 does.
			openScreen(context, screen(context, action, innerItem), mode != 0);
			break;
		case TYPE_ORDER_DETAIL:
		case TYPE_EVALUATION:
		case TYPE_MY_ORDERS:
			// Only the order list can be embedded. Order detail and evaluation always open a
			// screen, and with mode below 0 they open it for a result.
			if (mode < 0 && action.actionType == TYPE_MY_ORDERS) {
				WeShopMyOrderView view = new WeShopMyOrderView(context);
				view.bind((BaseActivity) context, action);
				container.addView(view, layoutParams);
				break;
			}
			// The action's parameter travels as an extra of its own, besides the action.
			openScreen(context, screen(context, action, innerItem).putExtra("ActionParam", action.actionParam), mode != 0);
			break;
		case TYPE_ORDER_CANCEL:
		case TYPE_ORDER_CONFIRM:
			// The task is built first because it is also the dialog's confirm listener. The
			// context must be a BaseActivity, or the cast throws.
			OrderOperationTask operation = new OrderOperationTask((BaseActivity) context, action);
			// Asks "title?" first where the action wants it; cancel leaves the order untouched.
			if (action.confirmFirst) {
				new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert)
						.setMessage(action.title + "?").setPositiveButton(R.string.confirm, operation)
						.setNegativeButton(R.string.cancel, null).show();
			} else {
				operation.execute();
			}
			break;
		case TYPE_LOGISTIC:
			new LogisticInfoTask(context, action, mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_HTML_MODE:
			// These three ignore mode and container and always start a screen of their own.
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
		case TYPE_COMMENTS:
		case TYPE_POLL_COMMENTS:
			new LoadCommentsTask(context, action, mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_OPTIONS:
			// The options screen is opened without the action.
			context.startActivity(new Intent(context, OptionListActivity.class));
			break;
		case TYPE_PERSONAL_CENTER:
			new OrderDetailLoadTask(context, action, mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_FRIEND_DYNAMIC:
			new FriendDynamicLoader(context, action, mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_USER_INFO:
		case TYPE_PHONE_LOGIN:
			// No inner item is passed. The screen opens for a result only at mode 1, so mode below
			// 0 opens a plain screen.
			openScreen(context, screen(context, action, null), mode == 1);
			break;
		case TYPE_SHOP_CART:
			new ShopCartTask(context, action, mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_ORDER_SUBMIT:
			new OrderSubmitTask(context, action, mode, innerItem, container, layoutParams).execute();
			break;
		case TYPE_PAY:
			// Payment takes no mode or container.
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
		case TYPE_MESSAGES:
		case TYPE_MESSAGE_HISTORY:
		case TYPE_SHAKE:
		case TYPE_PERSON:
		case TYPE_POST:
			if (mode < 0) {
				// No first page is passed, so the view starts without a loaded result.
				container.addView(createListView((BaseActivity) context, action, null), layoutParams);
				break;
			}
			openScreen(context, screen(context, action, innerItem), mode == 1);
			break;
		default:
			// startsWith("http") also takes https links, which open in whatever app handles them.
			if (action.requestUrl != null && action.requestUrl.startsWith("http")) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action.requestUrl)));
			} else {
				// The context must be an Activity here, or the cast throws.
				showError((Activity) context, context.getString(R.string.link_unavailable), null);
			}
		}
	}

	/** The intent that opens BaseActivity on the action, which shows the action's view. */
	private static Intent screen(Context context, ActionItem action, InnerItem innerItem) {
		// innerItem may be null, as it is for the user info and phone login screens.
		return new Intent(context, BaseActivity.class).putExtra("ActionItem", action).putExtra("InnerItem", innerItem);
	}

	/** Opens the screen: for a result (60234) where asked, else as a screen of its own. */
	private static void openScreen(Context context, Intent intent, boolean forResult) {
		// A result needs an Activity context, or the cast throws.
		if (forResult) {
			((Activity) context).startActivityForResult(intent, 60234);
		} else {
			context.startActivity(intent);
		}
	}

	/**
	 * The list, grid, gallery or map view that shows the action's list, with the first page where
	 * it was loaded, or the conversations, a conversation, the shake screen, or the person's or
	 * post's page, which loads itself; null for other types.
	 */
	public static View createListView(BaseActivity activity, ActionItem action, ListResult result) {
		switch (action.actionType) {
		case TYPE_FAV_LIST:
		case TYPE_LIST:
			// Favourites and lists share CListView; only plain lists get the full variant. These
			// two are the only types that use result.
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
		case TYPE_MESSAGES:
			WeShopMessageLastListView messages = new WeShopMessageLastListView(activity);
			messages.setup(activity, action);
			return messages;
		case TYPE_MESSAGE_HISTORY:
			WeShopMessageHistroyListView history = new WeShopMessageHistroyListView(activity);
			history.setup(activity, action);
			return history;
		case TYPE_SHAKE:
			CShakeView shake = new CShakeView(activity);
			shake.setup(activity, action);
			return shake;
		case TYPE_PERSON:
			PersonDetailPageView person = new PersonDetailPageView(activity);
			person.setup(activity, action);
			return person;
		case TYPE_POST:
			WeiboDetailPageView post = new WeiboDetailPageView(activity);
			post.setup(activity, action);
			return post;
		// runAction calls this only for types that have a case here, so it never receives this
		// null.
		default:
			return null;
		}
	}

	/**
	 * The entries that list a refusal's choices: its items' titles, then the entry of the string
	 * more where not all are loaded, then the string close where it is not 0.
	 */
	public static CharSequence[] choices(Activity activity, ActionResult result, int more, int close) {
		// Two items, not all loaded, with a close string give t1, t2, more, close: 4 entries. All
		// loaded and close 0 give 2.
		int count = result.items.size() + (result.allLoaded ? 0 : 1);
		CharSequence[] entries = new CharSequence[close == 0 ? count : count + 1];
		for (int i = 0; i < result.items.size(); i++) {
			entries[i] = result.items.get(i).title;
		}
		if (!result.allLoaded) {
			entries[result.items.size()] = activity.getString(more);
		}
		if (close != 0) {
			// count is the last slot, after the titles and any more entry.
			entries[count] = activity.getString(close);
		}
		return entries;
	}

	/**
	 * Shows an error in a dialog with a close button; status is the server's, null where the
	 * request failed before an answer.
	 */
	public static void showError(Activity activity, String message, ActionResult status) {
		// The activity is closing, so no dialog is shown.
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.dialog_title_error).setMessage(message)
				.setPositiveButton(R.string.dialog_close, null).show();
	}
}
