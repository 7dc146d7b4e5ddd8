/*
 * Builds the whole goods page from one loaded ItemInfo in setData, which must run once after
 * construction because every view field stays null until then. The separate listener, adapter and
 * task classes reach this page's state only through the static accessors below, so the page holds
 * the state and they change it. setData also starts two kinds of background work: a cart-count
 * task whose handle is kept for cancelling, and a daemon auto-scroll thread for the pictures when
 * there is more than one. Posting through the main-looper handler is how work from other threads
 * reaches these views.
 */
package cn.zhui.client182.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.MyBorderTextView;
import cn.zhui.client182.component.MyGallery;
import cn.zhui.client182.component.MyRange;
import unnamed.ActionItem;
import unnamed.AlbumItemClickListener;
import unnamed.ApiClient;
import unnamed.AutoScrollTask;
import unnamed.BuyClickListener;
import unnamed.CancelTasksCallback;
import unnamed.CartCountTask;
import unnamed.ConsultClickListener;
import unnamed.CheckedOpenClickListener;
import unnamed.CommentListAdapter;
import unnamed.ContactClickListener;
import unnamed.DensityUtil;
import unnamed.DetailExpandClickListener;
import unnamed.DetailImageAdapter;
import unnamed.DetailThumbAdapter;
import unnamed.ExpandClickListener;
import unnamed.FavoriteClickListener;
import unnamed.FilterClickListener;
import unnamed.FirstItemClickListener2;
import unnamed.FirstTabClickListener;
import unnamed.HomepageClickListener;
import unnamed.ItemInfo;
import unnamed.LinkClickListener;
import unnamed.LoadingDialog;
import unnamed.OpenLinkClickListener;
import unnamed.OtherHomepageClickListener;
import unnamed.PicturesClickListener;
import unnamed.PriceUpdateListener;
import unnamed.RestrictedLinkClickListener;
import unnamed.SearchClickListener2;
import unnamed.SecondItemClickListener;
import unnamed.ShareClickListener;
import unnamed.ShopClickListener;
import unnamed.SkuOptionClickListener;
import unnamed.SpecOptionClickListener;
import unnamed.ThirdItemClickListener;

/**
 * The goods detail page that ItemDetailTask opens: the goods' pictures, which scroll by
 * themselves, title and price, the spec panel where colour, size and quantity are chosen before
 * the goods go to the cart or are bought, the cart and the orders awaiting payment, the likes, the
 * shop and its links, and the newest comments, which can be answered and posted to or deleted.
 */
public class WeShopDetailPageView extends FrameLayout {
	/** Whether the spec panel is closed, so that the next tap on the spec header opens it; DetailScrollTask flips it. */
	public boolean isCollapsed = true;
	public boolean isAnimating;
	/** The spec panel. */
	public LinearLayout contentLayout;
	/** The spec header's arrow. */
	public View arrowView;
	/** How far the last step of the spec panel's slide went. */
	public int scrollOffset;
	/** The likes' thumbnails. */
	public GridView thumbView;

	private BaseActivity activity;
	private ActionItem actionItem;
	private ItemInfo detail;
	/**
	 * Bound to the main looper, so whatever is posted to it runs on the UI thread, whichever
	 * thread posts it.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private LoadingDialog progressDialog;
	private MyGallery gallery;
	private boolean touched;
	private boolean scrollingBack;
	private TextView totalPriceView;
	private TextView stockView;
	private MyRange countPicker;
	/**
	 * Built by addOptions, so position i holds the view for option i of goods.firstSpecs; the
	 * second array does the same for goods.secondSpecs.
	 */
	private MyBorderTextView[] firstSpecViews;
	private MyBorderTextView[] secondSpecViews;
	/**
	 * -1 means no option in that row is chosen yet; a chosen index is a position in the matching
	 * option-view array.
	 */
	private int firstSpecIndex = -1;
	private int secondSpecIndex = -1;
	/**
	 * Starts as the goods' parsed list price and can be replaced through setUnitPrice.
	 */
	private double unitPrice;
	private long skuId = -1;
	private TextView cartCountView;
	private ImageView favoriteIcon;
	private TextView favoriteCountView;
	private View likesLabel;
	private View moreButton;
	private DetailThumbAdapter thumbAdapter;
	private ListView commentList;
	private CommentListAdapter commentAdapter;
	private View emptyLayout;
	private TextView emptyTextView;
	private EditText inputView;
	/**
	 * These three hold the reply being written and are set from outside through their setters;
	 * nothing in setData fills them.
	 */
	private String replyPrefix;
	private long replyCommentId;
	private long replyTargetId;
	/**
	 * Parallel to panes: index 0 is the comments tab and pane, index 1 the likes tab and pane;
	 * setTab depends on both arrays having the same length.
	 */
	private TextView[] tabs;
	private View[] panes;
	/** The load of the cart that the cart button started; cancelled when the screen goes away. */
	private AsyncTask<?, ?, ?> pendingTask;
	/** The load of the cart's count for the cart button; cancelled when the screen goes away. */
	private AsyncTask<?, ?, ?> refreshTask;

	/**
	 * Builds only the empty frame; no view or data exists until setData runs, and the getters
	 * return null before that.
	 */
	public WeShopDetailPageView(Context context) {
		super(context);
	}

	/** Shows the goods that the action loaded. */
	public void setData(BaseActivity activity, ActionItem actionItem, ItemInfo detail) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.detail = detail;
		progressDialog = LoadingDialog.create(activity);
		View page = LayoutInflater.from(activity).inflate(R.layout.weshop_detail_page, this, false);
		// The page must be attached before the findViewById and setText calls on this frame,
		// because they search only this frame's own child views.
		addView(page);
		ItemInfo.Goods goods = detail.goods;
		gallery = (MyGallery) page.findViewById(R.id.detail_gallery);
		gallery.setAdapter(new DetailImageAdapter(this, goods.imageUrls));
		gallery.setOnItemClickListener(new AlbumItemClickListener(this));
		// The label's "#" is replaced by the picture count, so with five pictures every "#"
		// becomes "5".
		setText(R.id.detail_pictures, activity.getString(R.string.detail_pictures).replace("#", String.valueOf(goods.imageUrls.size()))).setOnClickListener(new PicturesClickListener(this));
		setText(R.id.detail_title, goods.title);
		totalPriceView = (TextView) page.findViewById(R.id.detail_price);
		// The price arrives as a string; Double.parseDouble throws NumberFormatException if it is
		// not a number and NullPointerException if it is null, which would abort the whole setup.
		unitPrice = Double.parseDouble(goods.priceInfo.price);
		// Always two decimals after the currency symbol: a price of "12.5" shows as the symbol
		// followed by 12.50.
		totalPriceView.setText(goods.priceInfo.currencySymbol + String.format("%.2f", unitPrice));
		setText(R.id.detail_goods_link, goods.linkAction.title).setOnClickListener(new CheckedOpenClickListener(this));
		findViewById(R.id.detail_share).setOnClickListener(new ShareClickListener(this));

		contentLayout = (LinearLayout) page.findViewById(R.id.detail_spec_panel);
		arrowView = page.findViewById(R.id.detail_spec_arrow);
		findViewById(R.id.detail_spec_header).setOnClickListener(new DetailExpandClickListener(this));
		firstSpecViews = addOptions(R.id.detail_first_specs, goods.firstSpecs, new SpecOptionClickListener(this));
		secondSpecViews = addOptions(R.id.detail_second_specs, goods.secondSpecs, new SkuOptionClickListener(this));
		stockView = (TextView) page.findViewById(R.id.detail_stock);
		countPicker = (MyRange) page.findViewById(R.id.detail_count);
		// The quantity starts at one, so the first total shown equals the unit price.
		countPicker.setCount(1);
		countPicker.setOnChange(new PriceUpdateListener(this));
		cartCountView = (TextView) page.findViewById(R.id.detail_cart_count);
		// The task handle is kept so CancelTasksCallback can cancel it through getRefreshTask; no
		// view for the task's result is passed besides the count view.
		refreshTask = new CartCountTask(activity, cartCountView, null).execute();
		// Assigning replaces any callback the activity already held, so only this page's tasks get
		// cancelled on pause.
		activity.pauseCallback = new CancelTasksCallback(this);
		findViewById(R.id.detail_add_cart).setOnClickListener(new ExpandClickListener(this));
		findViewById(R.id.detail_buy).setOnClickListener(new BuyClickListener(this));
		findViewById(R.id.detail_cart).setOnClickListener(new ConsultClickListener(this));
		findViewById(R.id.detail_orders).setOnClickListener(new FilterClickListener(this));

		favoriteIcon = (ImageView) page.findViewById(R.id.detail_favorite);
		favoriteIcon.setImageResource(goods.favorited ? R.drawable.favorite_on : R.drawable.favorite_off);
		favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
		favoriteCountView = (TextView) page.findViewById(R.id.detail_favorite_count);
		showFavoriteCount(this);
		likesLabel = page.findViewById(R.id.detail_likes_label);
		thumbView = (GridView) page.findViewById(R.id.detail_likes);
		moreButton = page.findViewById(R.id.detail_likes_more);
		thumbAdapter = new DetailThumbAdapter(this, goods.favoriteUsers);
		thumbView.setAdapter(thumbAdapter);
		// The label depends on the users list, while the more button depends on the count: with
		// seven likes it shows, with six or fewer it stays hidden, whatever the list length.
		likesLabel.setVisibility(goods.favoriteUsers.isEmpty() ? GONE : VISIBLE);
		moreButton.setVisibility(goods.favoriteCount > 6 ? VISIBLE : GONE);

		ItemInfo.Shop shop = detail.shop;
		ImageView logo = (ImageView) page.findViewById(R.id.detail_shop_logo);
		// The image is requested at 40 dp converted to pixels, and the same size is given for both
		// drawn sides, so the logo is square.
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, shop.logoUrl, dip(40)), logo,
				activity.defaultImage, dip(40), dip(40), null, 0);
		logo.setOnClickListener(new RestrictedLinkClickListener(this));
		setText(R.id.detail_shop_name, shop.name).setOnClickListener(new LinkClickListener(this));
		findViewById(R.id.detail_shop_enter).setOnClickListener(new ShopClickListener(this));
		setText(R.id.detail_shop_owner, shop.userName).setOnClickListener(new HomepageClickListener(this));
		setText(R.id.detail_shop_keeper, shop.otherUserName).setOnClickListener(new OtherHomepageClickListener(this));
		setText(R.id.detail_contact, detail.contactAction.title).setOnClickListener(new ContactClickListener(this));
		// Only three link slots exist; a slot past the end of detail.links gets empty text and no
		// listener, and links beyond the third are not shown. With two links, the third slot stays
		// blank and does nothing when tapped.
		View.OnClickListener[] linkListeners = { new FirstItemClickListener2(this), new SecondItemClickListener(this),
				new ThirdItemClickListener(this) };
		int[] linkIds = { R.id.detail_link1, R.id.detail_link2, R.id.detail_link3 };
		for (int i = 0; i < linkIds.length; i++) {
			TextView link = setText(linkIds[i], i < detail.links.size() ? detail.links.get(i).title : "");
			if (i < detail.links.size()) {
				link.setOnClickListener(linkListeners[i]);
			}
		}

		tabs = new TextView[] { (TextView) page.findViewById(R.id.detail_tab_comments), (TextView) page.findViewById(R.id.detail_tab_likes) };
		panes = new View[] { page.findViewById(R.id.detail_comments_pane), page.findViewById(R.id.detail_likes_pane) };
		tabs[0].setOnClickListener(new FirstTabClickListener(this));
		tabs[1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setTab(1);
			}
		});
		commentList = (ListView) page.findViewById(R.id.detail_comment_list);
		emptyLayout = page.findViewById(R.id.detail_comment_empty);
		emptyTextView = (TextView) page.findViewById(R.id.detail_comment_empty_text);
		commentAdapter = new CommentListAdapter(this, detail.comments.items);
		commentList.setAdapter(commentAdapter);
		// With no comments the list is hidden and the empty text shows; otherwise the empty layout
		// is hidden; exactly one of the two remains visible.
		if (detail.comments.items.isEmpty()) {
			commentList.setVisibility(GONE);
			emptyTextView.setText(R.string.comments_empty);
		} else {
			emptyLayout.setVisibility(GONE);
		}
		View more = page.findViewById(R.id.detail_comment_more);
		// The listener is attached even when the button is hidden, so it only becomes reachable if
		// the view is later made visible.
		more.setVisibility(detail.comments.moreAction == null ? GONE : VISIBLE);
		more.setOnClickListener(new OpenLinkClickListener(this));
		inputView = (EditText) page.findViewById(R.id.detail_comment_input);
		findViewById(R.id.detail_comment_send).setOnClickListener(new SearchClickListener2(this));
		// The page opens on the comments tab, so this call needs tabs and panes already filled.
		setTab(0);

		// A single picture needs no scrolling, so no thread starts; a daemon thread does not keep
		// the process alive once the app's other threads end.
		if (goods.imageUrls.size() > 1) {
			Thread scroller = new Thread(new AutoScrollTask(this));
			scroller.setDaemon(true);
			scroller.start();
		}
	}

	/**
	 * Converts density-independent units to whole pixels for this activity's screen density.
	 */
	private int dip(float dip) {
		return DensityUtil.dipToPx(activity, dip);
	}

	/**
	 * Casts the found view to TextView and returns it so callers can chain a click listener; an id
	 * missing from the layout makes findViewById return null and setText then fails.
	 */
	private TextView setText(int id, String text) {
		TextView view = (TextView) findViewById(id);
		view.setText(text);
		return view;
	}

	/** One option view per spec option in the row, each with the listener. */
	private MyBorderTextView[] addOptions(int rowId, List<String> options, View.OnClickListener listener) {
		LinearLayout row = (LinearLayout) findViewById(rowId);
		MyBorderTextView[] views = new MyBorderTextView[options.size()];
		int padding = dip(8);
		for (int i = 0; i < views.length; i++) {
			views[i] = new MyBorderTextView(activity);
			views[i].setText(options.get(i));
			views[i].setPadding(padding, padding, padding, padding);
			views[i].setOnClickListener(listener);
			row.addView(views[i]);
		}
		return views;
	}

	/** Shows the comments (0) or the likes (1). */
	public void setTab(int index) {
		// An index other than 0 or 1 matches no tab, leaving every pane hidden and every tab in
		// the inactive colour.
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setTextColor(getResources().getColor(i == index ? R.color.btn_text_active : R.color.btn_text));
			panes[i].setVisibility(i == index ? VISIBLE : GONE);
		}
	}

	/** Shows the server's message in a dialog. */
	public static void showMessage(WeShopDetailPageView view, Context context, String message) {
		// A null button listener still closes the dialog when the button is pressed; the view
		// argument plays no part.
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title_notice)
				.setMessage(message).setPositiveButton(R.string.dialog_close, null).show();
	}

	/** Shows the likes' count, as changed by a favorite that the server has taken. */
	public static void showFavoriteCount(WeShopDetailPageView view) {
		// Reads the count stored in detail, so a caller must update goods.favoriteCount first for
		// the new value to show.
		view.favoriteCountView.setText(String.valueOf(view.detail.goods.favoriteCount));
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static AsyncTask<?, ?, ?> getPendingTask(WeShopDetailPageView view) {
		return view.pendingTask;
	}

	public static void setPendingTask(WeShopDetailPageView view, AsyncTask<?, ?, ?> task) {
		view.pendingTask = task;
	}

	/**
	 * There is no setter, so this only ever returns the cart-count task started in setData.
	 */
	public static AsyncTask<?, ?, ?> getRefreshTask(WeShopDetailPageView view) {
		return view.refreshTask;
	}

	public static ItemInfo getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	/** What the share screen shares: the action that opened the page. */
	public static ActionItem getShareItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static long getItemId(WeShopDetailPageView view) {
		// The goods' id comes from the loaded detail, not from the action that opened the page.
		return view.detail.goods.itemId;
	}

	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.uiHandler;
	}

	public static LoadingDialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	public static MyGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	/** Whether the user touched the pictures since the last automatic step. */
	public static void setScrollFlag(WeShopDetailPageView view, boolean touched) {
		// Only written here; the value is read elsewhere to decide whether the next automatic step
		// is skipped.
		view.touched = touched;
	}

	public static boolean isScrollingBack(WeShopDetailPageView view) {
		return view.scrollingBack;
	}

	public static void setScrollingBack(WeShopDetailPageView view, boolean scrollingBack) {
		view.scrollingBack = scrollingBack;
	}

	/**
	 * Both INVISIBLE and GONE count as hidden; only VISIBLE does not.
	 */
	public static boolean isSpecPanelHidden(WeShopDetailPageView view) {
		return view.contentLayout.getVisibility() != VISIBLE;
	}

	public static LinearLayout getSpecPanel(WeShopDetailPageView view) {
		return view.contentLayout;
	}

	public static View getSpecArrow(WeShopDetailPageView view) {
		return view.arrowView;
	}

	public static MyRange getCountPicker(WeShopDetailPageView view) {
		return view.countPicker;
	}

	public static TextView getTotalPriceView(WeShopDetailPageView view) {
		return view.totalPriceView;
	}

	public static TextView getStockView(WeShopDetailPageView view) {
		return view.stockView;
	}

	public static MyBorderTextView[] getFirstSpecViews(WeShopDetailPageView view) {
		return view.firstSpecViews;
	}

	public static MyBorderTextView[] getSecondSpecViews(WeShopDetailPageView view) {
		return view.secondSpecViews;
	}

	public static int getFirstSpecIndex(WeShopDetailPageView view) {
		return view.firstSpecIndex;
	}

	public static void setFirstSpecIndex(WeShopDetailPageView view, int index) {
		view.firstSpecIndex = index;
	}

	public static int getSecondSpecIndex(WeShopDetailPageView view) {
		return view.secondSpecIndex;
	}

	public static void setSecondSpecIndex(WeShopDetailPageView view, int index) {
		view.secondSpecIndex = index;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.unitPrice;
	}

	public static void setUnitPrice(WeShopDetailPageView view, double unitPrice) {
		view.unitPrice = unitPrice;
	}

	/** The chosen spec pair's sku, -1 where none is chosen. */
	public static long getSkuId(WeShopDetailPageView view) {
		// Starts at -1 and stays there until a setter stores a sku for a complete choice.
		return view.skuId;
	}

	public static void setSkuId(WeShopDetailPageView view, long skuId) {
		view.skuId = skuId;
	}

	public static TextView getCartCountView(WeShopDetailPageView view) {
		return view.cartCountView;
	}

	public static ImageView getFavoriteIcon(WeShopDetailPageView view) {
		return view.favoriteIcon;
	}

	public static View getLikesLabel(WeShopDetailPageView view) {
		return view.likesLabel;
	}

	public static GridView getThumbView(WeShopDetailPageView view) {
		return view.thumbView;
	}

	public static View getMoreButton(WeShopDetailPageView view) {
		return view.moreButton;
	}

	public static DetailThumbAdapter getThumbAdapter(WeShopDetailPageView view) {
		return view.thumbAdapter;
	}

	public static void setThumbAdapter(WeShopDetailPageView view, DetailThumbAdapter adapter) {
		view.thumbAdapter = adapter;
	}

	public static ListView getCommentList(WeShopDetailPageView view) {
		return view.commentList;
	}

	public static CommentListAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, CommentListAdapter adapter) {
		view.commentAdapter = adapter;
	}

	/** What shows where there are no comments. */
	public static View getEmptyLayout(WeShopDetailPageView view) {
		return view.emptyLayout;
	}

	public static TextView getEmptyTextView(WeShopDetailPageView view) {
		return view.emptyTextView;
	}

	/** The comment input. */
	public static EditText getInputView(WeShopDetailPageView view) {
		return view.inputView;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		// Fetched from the activity on every call rather than kept in a field, so it needs setData
		// to have set the activity first.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** "@name:" of the comment being answered, null before any. */
	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	/** The comment being answered, 0 for none. */
	public static long getReplyCommentId(WeShopDetailPageView view) {
		// Together with the target id and prefix, these describe one reply; clearing a reply means
		// setting all three back.
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}

	/** The user that the answer goes to, 0 for none. */
	public static long getReplyTargetId(WeShopDetailPageView view) {
		return view.replyTargetId;
	}

	public static void setReplyTargetId(WeShopDetailPageView view, long id) {
		view.replyTargetId = id;
	}
}
