package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.net.URLEncoder;
import java.util.function.Consumer;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;

/**
 * The app's log and the parsing of the links that its pages hold.
 */
public final class ApiClient {
	/**
	 * The tag that log(String) uses.
	 */
	private static final String TAG = "client182";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void info(String tag, String message) {
		Log.i(tag, message);
	}

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/**
	 * Reads a page link: "action:N" is the page's action at index N, "actionitems:N" its action
	 * group with id N; anything else is an external link that the web view loads.
	 */
	public static LinkInfo parseLink(Context context, String url) {
		// The prefix is cut off: "action:3" gives the value "3". Only the URL case sets the flag
		// to true.
		if (url.startsWith("action:")) {
			return new LinkInfo(LinkType.ACTION, url.substring("action:".length()), false);
		}
		if (url.startsWith("actionitems:")) {
			return new LinkInfo(LinkType.ACTIONGROUP, url.substring("actionitems:".length()), false);
		}
		return new LinkInfo(LinkType.URL, url, true);
	}

	/**
	 * Reads a page link and runs it, as the home page's web client does: "action:N" runs the page's
	 * action at index N, "actionitems:N" the first action of its group with id N, with the group
	 * where it has several.
	 */
	public static LinkInfo handleUrl(Activity activity, ModulePage page, String url) {
		LinkInfo link = parseLink(activity, url);
		// The value is read as an index into page.actions, and the action runs only when the list
		// is longer than that index.
		if (link.type == LinkType.ACTION && page.actions.size() > Integer.parseInt(link.value)) {
			ActionHelper.runAction(activity, page.actions.get(Integer.parseInt(link.value)), null);
		}
		// The loop runs only for a group link. It does not stop at a match: every group with this
		// id that has actions runs its first one.
		for (int i = 0; link.type == LinkType.ACTIONGROUP && i < page.groups.size(); i++) {
			NavItem group = page.groups.get(i);
			if (group.id == Integer.parseInt(link.value) && !group.actions.isEmpty()) {
				// The group goes along only when it has more than one action; a single action gets
				// null.
				ActionHelper.runAction(activity, group.actions.get(0), group.actions.size() > 1 ? new InnerItem(true, group, null) : null);
			}
		}
		return link;
	}

	/**
	 * Where a picture that the server names is, asked for at this size; a size of 0 leaves it
	 * as it is.
	 */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		// startsWith("http") also matches "https". Any other name is taken as a file under
		// "/images/" on the app's server.
		String full = url.startsWith("http") ? url : ServerConfig.getBaseUrl(context, "/images/" + url);
		// A width of 0 or less returns the address without a size, even when a height is given.
		if (width <= 0) {
			return full;
		}
		// "a.jpg" at 200 by 200 gives <base>/images/a.jpg?w=200&h=200. The separator is "&" where
		// the address already has a query.
		return full + (full.indexOf('?') == -1 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/** A square picture of this size. */
	public static String buildImageUrl(Context context, String url, int size) {
		return buildImageUrl(context, url, size, size);
	}

	/**
	 * Loads the page at this address, the server's own where it starts with "/", with these
	 * parameters and the common ones.
	 */
	public static ModulePage loadModulePage(Context context, String url, String params) throws Exception {
		// Anything that does not start with "http" is treated as a path on the app's server.
		String full = url.startsWith("http") ? url : ServerConfig.getBaseUrl(context, url);
		// getCommonParams follows a "?" or "&" of its own. getAuthParams, elsewhere, is appended
		// with no separator.
		full += (full.indexOf('?') == -1 ? "?" : "&") + ServerConfig.getCommonParams(context);
		// A null or empty params adds nothing.
		if (params != null && !params.equals("")) {
			full += "&" + params;
		}
		return new ModulePage(HttpClient.request(context, full, 0, true, false));
	}

	/**
	 * Loads the commodity page at the action's request URL, the server's own where it starts with
	 * "/": the page and the action of these ids, its source, parameters, page and size, parent,
	 * keyword and tag; withSession sends the kept session.
	 */
	public static CommodityPage loadCommodityPage(Context context, int zid, int actionId, String sourceId, String param,
			int page, int parentId, String keyword, String tag, int pageSize, ActionItem action, boolean withSession)
			throws Exception {
		String url = action.requestUrl.startsWith("http") ? action.requestUrl : ServerConfig.getBaseUrl(context, action.requestUrl);
		// sourceId, keyword and tag are encoded, so none of them may be null. param is appended as
		// it is, so it must already be encoded; an empty param adds nothing.
		url += (url.indexOf('?') == -1 ? "?" : "&") + "ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
				+ URLEncoder.encode(sourceId) + "&CurrentPage=" + page + "&PageSize=" + pageSize + "&ParentID=" + parentId
				+ "&Keywords=" + URLEncoder.encode(keyword) + "&Tag=" + URLEncoder.encode(tag)
				+ (param.equals("") ? "" : "&" + param) + ServerConfig.getAuthParams(context);
		return new CommodityPage(HttpClient.request(context, url, 0, withSession, false));
	}

	/**
	 * One page of the user's orders, pageSize to a page.
	 */
	public static OrderData fetchOrders(Context context, long userId, int pageSize, int page) throws Exception {
		// Pages count from 1, as fetchCurrent's first page shows.
		String url = ServerConfig.getBaseUrl(context, "/weshop/order/WsOrderList." + ServerConfig.pageExtension)
				+ "?UID=" + userId + "&PageSize=" + pageSize + "&CurrentPage=" + page + ServerConfig.getAuthParams(context);
		return new OrderData(HttpClient.request(context, url, 0, true, false));
	}

	/** The detail of the order that the parameters name. */
	public static OrderDetail getOrderDetail(Context context, String params) throws Exception {
		// params comes right after "?", so it has no leading "&".
		return new OrderDetail(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/order/WsOrderDetail."
				+ ServerConfig.pageExtension + "?" + params) + ServerConfig.getAuthParams(context), 0, true, false));
	}

	/** The parcels of the order that the parameters name, and the way of the one they choose. */
	public static LogisticResult getLogistic(Context context, String params) throws Exception {
		return new LogisticResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/order/WsOrderLogistic."
				+ ServerConfig.pageExtension + "?" + params) + ServerConfig.getAuthParams(context), 0, true, false));
	}

	/** Takes the goods out of the user's favorites. */
	public static ResultItem removeFavorite(Context context, long itemId, long groupId) throws Exception {
		return new ResultItem(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/item/WsUserFavDel.")
				+ ServerConfig.pageExtension + "?ItemId=" + itemId + "&gid=" + groupId + ServerConfig.getAuthParams(context),
				0, true, false));
	}

	/** Deletes one of the user's comments. */
	public static ActionResult deleteComment(Context context, long commentId) throws Exception {
		// Only the status part of the answer is kept.
		return new ActionResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/item/WsCommentDel.")
				+ ServerConfig.pageExtension + "?CommentId=" + commentId + ServerConfig.getAuthParams(context),
				0, true, false).getObject("StatusInfo"));
	}

	/**
	 * Posts a comment on the goods, as a reply where a comment and its user are given (0 where
	 * not), to the goods' owner; picIds are the uploaded pictures, params further parameters.
	 */
	public static SearchResponse postComment(Context context, long itemId, String message, long replyCommentId,
			long replyUserId, long ownerUserId, String picIds, String params) throws Exception {
		// The only call in this class with request type 1, which posts. The message and picIds are
		// encoded as UTF-8; params is added as it is, after an "&", and only when it is not empty.
		return new SearchResponse(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/item/WsCommentAdd.")
				+ ServerConfig.pageExtension + "?ItemId=" + itemId + "&Msg=" + URLEncoder.encode(message, "UTF-8")
				+ "&ReplyId=" + replyCommentId + "&ReplyUid=" + replyUserId + "&ToUid=" + ownerUserId + "&PicIds="
				+ URLEncoder.encode(picIds, "UTF-8") + (params.equals("") ? "" : "&" + params)
				+ ServerConfig.getAuthParams(context), 1, true, false));
	}

	/** A page of the comments on the goods that params name, newest first. */
	public static CommentResult loadComments(Context context, String params, int page, int pageSize) throws Exception {
		return new CommentResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/item/WsCommentList.")
				+ ServerConfig.pageExtension + "?" + params + "&CurrentPage=" + page + "&PageSize=" + pageSize
				+ ServerConfig.getAuthParams(context), 0, true, false));
	}

	/** A page of the comments on the goods that params name, the most voted first. */
	public static CommentResult loadPollComments(Context context, String params, int page, int pageSize) throws Exception {
		return new CommentResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/item/WsCommentPollList.")
				+ ServerConfig.pageExtension + "?" + params + "&CurrentPage=" + page + "&PageSize=" + pageSize
				+ ServerConfig.getAuthParams(context), 0, true, false));
	}

	/** Marks the comment as helpful to the user: a vote for it. */
	public static ActionResult markHelpful(Context context, long commentId) throws Exception {
		// Returns only the header of the answer, which holds its status.
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/item/WsCommentHelpful.")
				+ ServerConfig.pageExtension + "?CommentId=" + commentId + ServerConfig.getAuthParams(context), 0, true, false).header;
	}

	/** A page of the user's conversations, each with its last message, the newest first. */
	public static MessageResponse loadLastMessages(Context context, int pageSize, int page) throws Exception {
		return new MessageResponse(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsMsgLastList.")
				+ ServerConfig.pageExtension + "?PageSize=" + pageSize + "&CurrentPage=" + page
				+ ServerConfig.getAuthParams(context), 0, true, false));
	}

	/** A page of the messages of the conversation that params name, the newest first. */
	public static MessageResponse loadMessageHistory(Context context, String params, int pageSize, int page) throws Exception {
		return new MessageResponse(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsMsgList.")
				+ ServerConfig.pageExtension + "?" + params + "&PageSize=" + pageSize + "&CurrentPage=" + page
				+ ServerConfig.getAuthParams(context), 0, true, false));
	}

	/** Shakes: what the server finds for the user, with pictures of the given size. */
	public static ShakeResult loadShakeData(Context context, String params, String keyword, int type, int imageSize,
			boolean again) throws Exception {
		// again is sent as the text "true" or "false".
		return new ShakeResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsShake.")
				+ ServerConfig.pageExtension + "?" + params + "&Keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&Type="
				+ type + "&ImageSize=" + imageSize + "&Again=" + again + ServerConfig.getAuthParams(context), 0, true, false));
	}

	/** The account's receiver addresses, the default one marked. */
	public static DefaultReceiverInfo getDefaultReceiverInfo(Context context) throws Exception {
		// The address ends in "?", and the common params follow it.
		return new DefaultReceiverInfo(HttpClient.request(context, ServerConfig.getBaseUrl(context,
				"/weshop/user/WsReceiverList." + ServerConfig.pageExtension + "?") + ServerConfig.getCommonParams(context),
				0, true, false));
	}

	/** The places that lie in the one with this id; 1 is the country, whose places are the provinces. */
	public static CityListInfo getCityList(Context context, int parentId) throws Exception {
		// Passing 1 lists the provinces; passing the id of a place lists the places inside it.
		return new CityListInfo(HttpClient.request(context, ServerConfig.getBaseUrl(context,
				"/weshop/user/WsCityList." + ServerConfig.pageExtension + "?ParentID=" + parentId)
				+ ServerConfig.getAuthParams(context), 0, true, false));
	}

	/** Saves the changes to a receiver address that the server has already. */
	public static ActionResult updateReceiver(Context context, ReceiverInfo info) throws Exception {
		// Every text field is encoded, so none may be null. IsDefault is sent as "true" or
		// "false".
		String url = ServerConfig.getBaseUrl(context, "/weshop/user/WsReceiverEdit." + ServerConfig.pageExtension)
				+ "?ReceiverID=" + info.receiverId + "&Province=" + info.provinceId + "&City=" + info.cityId
				+ "&District=" + info.districtId + "&postCode=" + URLEncoder.encode(info.postCode)
				+ "&address=" + URLEncoder.encode(info.address) + "&receiverName=" + URLEncoder.encode(info.receiverName)
				+ "&mobileNumber=" + URLEncoder.encode(info.mobileNumber) + "&areaCode=" + URLEncoder.encode(info.areaCode)
				+ "&phoneNumber=" + URLEncoder.encode(info.phoneNumber) + "&phoneExt=" + URLEncoder.encode(info.phoneExt)
				+ "&IsDefault=" + info.isDefault + ServerConfig.getAuthParams(context);
		return new ActionResult(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));
	}

	/** The account's cart, its lines by seller. */
	public static CartResult getShopCart(Context context) throws Exception {
		return new CartResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/order/WsShopCartList."
				+ ServerConfig.pageExtension + "?") + ServerConfig.getCommonParams(context), 0, true, false));
	}

	/** Sets how many of the goods (and sku) the cart holds; 0 takes them out. */
	public static ActionResult changeCart(Context context, long itemId, long skuId, int count) throws Exception {
		// A count of 0 takes the goods out of the cart.
		return new ActionResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/order/WsShopCartEdit."
				+ ServerConfig.pageExtension) + "?ItemID=" + itemId + "&SkuID=" + skuId + "&Num=" + count
				+ ServerConfig.getAuthParams(context), 0, true, false).getObject("StatusInfo"));
	}

	/** The order that the cart makes, by seller, for the default receiver. */
	public static OrderResult getOrderCart(Context context) throws Exception {
		return new OrderResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/order/WsOrderCart."
				+ ServerConfig.pageExtension + "?") + ServerConfig.getCommonParams(context), 0, true, false));
	}

	/** The shipping and discount of a buy-now order of this many goods to this receiver. */
	public static QuoteResult getOrderQuote(Context context, long itemId, int count, long receiverId, long shopId)
			throws Exception {
		return new QuoteResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/order/WsOrderQuote."
				+ ServerConfig.pageExtension) + "?ItemID=" + itemId + "&BuyCount=" + count + "&ReceiverId=" + receiverId
				+ "&ShopID=" + shopId + ServerConfig.getAuthParams(context), 0, true, false));
	}

	/** Shows a message in a dialog with this title and icon and a close button. */
	public static void showDialog(Activity activity, String title, String message, int icon) {
		// Must be called on the main thread, as any dialog is shown.
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.dialog_close, null).show();
	}

	/**
	 * Loads the form of an action (ZID and ActionID) about the content with this source id, with
	 * these parameters.
	 */
	public static ShareResponse loadAction(Context context, int zid, int actionId, String sourceId, String params,
			ActionItem action, boolean keepSession) throws Exception {
		// serverKey is a path under the app's server; with "" the form is at
		// <base>/action/Form.<pageExtension>.
		String url = ServerConfig.getBaseUrl(context, action.serverKey) + "/action/Form." + ServerConfig.pageExtension
				+ "?ActionID=" + actionId + "&ZID=" + zid + "&SourceID=" + URLEncoder.encode(sourceId)
				+ (params.equals("") ? "" : "&" + params) + ServerConfig.getAuthParams(context);
		// The request type also decides whether the session is sent: any type of 0 or more sends
		// it, and only a negative type leaves it out.
		return new ShareResponse(HttpClient.request(context, url, action.requestType, action.requestType >= 0, keepSession));
	}

	/**
	 * Sends a form's values (params, each starting with "&") under one of its actions, for the
	 * content with this source id, as shared this way (0 where not shared).
	 */
	public static ShareResponse submitAction(Context context, ActionItem action, String sourceId, int shareType,
			String params) throws Exception {
		// params is glued on directly after ShareType, so each of its parts must start with "&";
		// an empty params adds nothing.
		String url = ServerConfig.getBaseUrl(context, action.serverKey) + "/action/Submit." + ServerConfig.pageExtension
				+ "?ActionID=" + action.actionId + "&ZID=" + action.zid + "&SourceID=" + URLEncoder.encode(sourceId)
				+ "&ShareType=" + shareType + params + ServerConfig.getAuthParams(context);
		// Unlike loadAction, this never keeps the session.
		return new ShareResponse(HttpClient.request(context, url, action.requestType, action.requestType >= 0, false));
	}

	/** The picture of the content with this source id: its title ("Title") and where it is ("ImageUrl"). */
	public static HttpResult loadPicture(Context context, String sourceId) throws Exception {
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/content/Picture." + ServerConfig.pageExtension)
				+ "?SourceID=" + URLEncoder.encode(sourceId) + ServerConfig.getAuthParams(context), 0, true, false);
	}

	/**
	 * Loads a page of the list at this address, the server's own where it starts with "/", with
	 * the list's parameters, the extra ones and the common ones.
	 */
	public static ListResult fetchList(Context context, String url, String extra, int page, int pageSize,
			String params) throws Exception {
		String full = url.startsWith("http") ? url : ServerConfig.getBaseUrl(context, url);
		// params comes right after the "?" or "&", so it has no leading "&"; extra must start with
		// "&" when it is not empty. For example, "a=1" and "&b=2" at page 2, size 20 give
		// "?a=1&b=2&CurrentPage=2&PageSize=20".
		full += (full.indexOf('?') == -1 ? "?" : "&") + params + extra + "&CurrentPage=" + page + "&PageSize="
				+ pageSize + ServerConfig.getAuthParams(context);
		return new ListResult(HttpClient.request(context, full, 0, true, false));
	}

	/** The first page of the user's favourites, as FavListLoadTask loads them. */
	public static ListResult fetchCurrent(Context context) throws Exception {
		// Page 1, twenty to a page, with no extra parameters.
		return fetchList(context, "/weshop/item/WsItemFavList." + ServerConfig.pageExtension, "", 1, 20, "");
	}

	/**
	 * Loads a page of the action's list on the calling thread, then on the main thread dismisses
	 * the dialog, where there is one, and hands the page to the receiver, or shows why it failed.
	 */
	public static void loadList(BaseActivity activity, Handler handler, ActionItem action, int page, int pageSize,
			Dialog dialog, Consumer<ListResult> receiver) {
		// A failure is only logged here; a null result is reported to the user on the main thread
		// as a connection error.
		ListResult result = null;
		try {
			// Runs on the calling thread, so calling this from the main thread blocks it.
			result = fetchList(activity, action.requestUrl, "", page, pageSize, action.actionParam);
		} catch (Exception e) {
			log("list not loaded: " + e);
		}
		// An effectively final copy, so the runnable can read it.
		ListResult loaded = result;
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The dialog is dismissed on every outcome, before any message appears or the
				// receiver is called.
				if (dialog != null) {
					dialog.dismiss();
				}
				if (loaded == null) {
					ActionHelper.showError(activity, activity.getString(R.string.connection_error), null);
				} else if (!loaded.status.success) {
					// The status goes along with its message, so the error can offer the server's
					// choices.
					ActionHelper.showError(activity, loaded.status.message, loaded.status);
				} else {
					receiver.accept(loaded);
				}
			}
		});
	}

	/**
	 * A page of the personal center of the user that the parameters name ("&hpUid=N"), the
	 * signed-in user's where they name none: the profile and the user's goods.
	 */
	public static ListResult2 getPersonalCenterPage(Context context, String params, int page, int pageSize) throws Exception {
		// params follows "?" and starts with "&": "&hpUid=7" gives "?&hpUid=7". An empty params
		// names the signed-in user.
		return getItemList(context, "/weshop/user/WsUserHome." + ServerConfig.pageExtension + "?" + params, page, pageSize);
	}

	public static ListResult2 getPersonalCenterPage(Context context, long userId, int page, int pageSize) throws Exception {
		return getPersonalCenterPage(context, "&hpUid=" + userId, page, pageSize);
	}

	/** A page of a personal center's list at this address, which has its query part already. */
	public static ListResult2 getItemList(Context context, String url, int page, int pageSize) throws Exception {
		// The page parameters follow with "&", so url must already hold a "?".
		return new ListResult2(HttpClient.request(context, ServerConfig.getBaseUrl(context, url) + "&CurrentPage=" + page
				+ "&PageSize=" + pageSize + ServerConfig.getAuthParams(context), 0, true, false));
	}

	/** Likes the personal center at the like action's address; the answer tells who liked it. */
	public static ProfileResult submitLike(Context context, String url) throws Exception {
		// url is the like action's path on the app's server; only the auth params are added to it.
		return new ProfileResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, url)
				+ ServerConfig.getAuthParams(context), 0, true, false));
	}

	/** Stops following the user. */
	public static ProfileResult cancelFollow(Context context, long userId) throws Exception {
		return new ProfileResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsFollowDel."
				+ ServerConfig.pageExtension + "?FollowUid=" + userId) + ServerConfig.getAuthParams(context), 0, true, false));
	}

	/**
	 * Loads the page that the action opens, by its type, zid, action id and source (the action's
	 * own where none is given), with its parameters, at this page, start and size, the keyword and
	 * further parameters; the login goes along where withLogin is set.
	 */
	public static HttpResult loadPage(Context context, int zid, int actionId, String sourceId, String actionParam,
			int page, int start, String keyword, String params, int pageSize, ActionItem action, boolean withLogin)
			throws Exception {
		String url = ServerConfig.getBaseUrl(context, "/page/ActionPage." + ServerConfig.pageExtension) + "?Type="
				+ action.actionType + "&ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
				+ URLEncoder.encode(sourceId.equals("") ? action.sourceId : sourceId, "UTF-8") + "&CurrentPage=" + page
				+ "&Start=" + start + "&Keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&PageSize=" + pageSize
				+ actionParam + params + (withLogin ? ServerConfig.getAuthParams(context) : "");
		return HttpClient.request(context, url, 0, true, false);
	}

	/** The page that the action opens as a module page, as loadPage loads it. */
	public static ModulePage loadDetail(Context context, int zid, int actionId, String sourceId, String actionParam,
			int page, int start, String keyword, String params, int pageSize, ActionItem action, boolean withLogin)
			throws Exception {
		return new ModulePage(loadPage(context, zid, actionId, sourceId, actionParam, page, start, keyword, params,
				pageSize, action, withLogin));
	}

	/** A page of a post's replies, or of its reposts. */
	public static PostListResult loadList(Context context, String weiboId, int page, boolean reposts) throws Exception {
		return new PostListResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsWeiboList."
				+ ServerConfig.pageExtension + "?WeiboID=" + URLEncoder.encode(weiboId, "UTF-8") + "&Kind="
				+ (reposts ? "Reposts" : "Replies") + "&CurrentPage=" + page + "&PageSize=10")
				+ ServerConfig.getAuthParams(context), 0, true, false));
	}

	/** A page of the posts of the user's friends, newest first. */
	public static DynamicPage getFriendDynamics(Context context, int page, int pageSize) throws Exception {
		return new DynamicPage(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsFriendDynamic."
				+ ServerConfig.pageExtension + "?CurrentPage=" + page + "&PageSize=" + pageSize)
				+ ServerConfig.getAuthParams(context), 0, true, false));
	}
}
