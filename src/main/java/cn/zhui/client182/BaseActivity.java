package cn.zhui.client182;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.view.ActionView;
import cn.zhui.client182.view.CommodityDetailPageView;
import cn.zhui.client182.view.ContentShowView;
import cn.zhui.client182.view.ModulePageView;
import cn.zhui.client182.view.WeShopAlbumView;
import cn.zhui.client182.view.WeShopCartView;
import cn.zhui.client182.view.WeShopCommentListView;
import cn.zhui.client182.view.WeShopDetailPageView;
import cn.zhui.client182.view.WeShopEvaluationView;
import cn.zhui.client182.view.WeShopFinishView;
import cn.zhui.client182.view.WeShopFriendDynamicView;
import cn.zhui.client182.view.WeShopLoginView;
import cn.zhui.client182.view.WeShopLogisticView;
import cn.zhui.client182.view.WeShopMyOrderView;
import cn.zhui.client182.view.WeShopOrderCartView;
import cn.zhui.client182.view.WeShopOrderDetailPage;
import cn.zhui.client182.view.WeShopOrderSubmitView;
import cn.zhui.client182.view.WeShopPersonalCenterView;
import cn.zhui.client182.view.WeShopReceiverAddressAddView;
import cn.zhui.client182.view.WeShopReceiverAddressDetailView;
import cn.zhui.client182.view.WeShopReceiverAddressMgtView;
import cn.zhui.client182.view.WeShopSelectCityView;
import cn.zhui.client182.view.WeShopShopHomeView;
import cn.zhui.client182.view.WeShopUserInfoView;
import unnamed.ActionCallback;
import unnamed.ActionClickListener;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ActionViewStateSaverBase;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchCallback;
import unnamed.ActivityTouchListener;
import unnamed.AlbumInfo;
import unnamed.CancelableTasks;
import unnamed.CartResult;
import unnamed.CityListInfo;
import unnamed.CommentResult;
import unnamed.CommodityPage;
import unnamed.ContentMenuUpdater;
import unnamed.DefaultReceiverInfo;
import unnamed.DismissListener;
import unnamed.DynamicPage;
import unnamed.FinishClickListener;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.HttpResult;
import unnamed.ImageLoader;
import unnamed.InfoBarLayout;
import unnamed.InnerItem;
import unnamed.IntCallback;
import unnamed.ItemCallback;
import unnamed.ItemInfo;
import unnamed.ListResult2;
import unnamed.ListResult;
import unnamed.LogisticResult;
import unnamed.ModulePage;
import unnamed.OnTouchCallback;
import unnamed.OrderResult;
import unnamed.PositionClickListener;
import unnamed.ProgressAsyncTask;
import unnamed.ReceiverInfo;
import unnamed.ShareResponse;
import unnamed.ShopHomeResponse;
import unnamed.UserInfo;

/**
 * Hosts the view that a task opens: it reads the extras that the task put in its intent and shows
 * the matching view. An action picked out of several gets one tab and one page per action, and
 * switching slides between the pages.
 */
public class BaseActivity extends Activity {
	/** Says briefly which page is shown; any touch hides it. */
	public View popupView;
	/** The window that shows the page label over the screen. */
	public PopupWindow popup;
	/** Moves the screen back, as its back button does. */
	public final Navigator navigator = new Navigator();
	public final ImageLoader imageLoader = new ImageLoader();
	public UserInfo userInfo = new UserInfo();
	/** Told of the results of the screens that the shown view opened. */
	public ActivityResultListener resultListener;
	/** The width that pages show their pictures at: the screen's. */
	public int imageWidth;
	/** Saves what the user put into the shown view with the screen; the saved state, where it is made anew. */
	public ActionViewStateSaverBase stateSaver;
	public Bundle savedState;
	/** What a person's picture shows until it is loaded; none is set. */
	public Object defaultAvatar;
	public int screenWidth;
	public int screenHeight;
	/** Told when the screen closes, to leave its result. */
	public ActionCallback finishCallback;
	/** Told the keys pressed on the screen. */
	public IntCallback keyCallback;
	/** Told when the screen comes to the front. */
	public ItemCallback resumeCallback;
	/** Told when the screen leaves the front. */
	public CancelableTasks pauseCallback;
	/** What a picture shows until it is loaded; none is set. */
	public Object defaultImage;
	/** The page that the picture picker swaps its album list and album grids in. */
	public LayoutRelative container;
	/** The action that opened this screen. */
	public ActionItem actionItem;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnTouchCallback touchCallback;
	/** The content page that shows, which makes the screen's menu; null for other views. */
	private ContentShowView contentView;
	private TextView titleView;
	private LinearLayout tabs;
	private LinearLayout pages;
	private final ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	private final ArrayList<LayoutRelative> pageViews = new ArrayList<LayoutRelative>();
	private int index;
	private boolean animating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Kept for views that rebuild what the user put in; null on a first start.
		savedState = savedInstanceState;
		setContentView(R.layout.base);
		// Pictures and pages take the screen's width, read once here.
		imageWidth = getResources().getDisplayMetrics().widthPixels;
		screenWidth = imageWidth;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		titleView = (TextView) findViewById(R.id.title_text);
		tabs = (LinearLayout) findViewById(R.id.tabs);
		pages = (LinearLayout) findViewById(R.id.pages);
		// Inflated without a parent, because the popup window holds it.
		popupView = getLayoutInflater().inflate(R.layout.popup, null);
		popupView.setOnClickListener(new HideViewClickListener(this));
		popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A default callback, so dispatchTouchEvent has one from the start; views may replace it.
		touchCallback = new ActivityTouchCallback(this);

		ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		actionItem = action;
		InnerItem innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		// With hasMore the screen gets every action of the group, or else of the item, one page
		// each; otherwise it gets only the opened action's page.
		if (innerItem != null && innerItem.hasMore) {
			actions.addAll(innerItem.group != null ? innerItem.group.actions : innerItem.item.actions);
		} else if (action != null) {
			actions.add(action);
		}
		// Pages are added in order, and index becomes the position of the opened action, matched
		// by both title and request url. Actions A, B, C opened at B give index 1. action is read
		// without a null check, so a group's actions need the "ActionItem" extra too.
		for (int i = 0; i < actions.size(); i++) {
			addPage(i, actions.get(i));
			if (index == 0 && actions.get(i).title.equals(action.title) && actions.get(i).requestUrl.equals(action.requestUrl)) {
				index = i;
			}
		}
		// With more than one page back goes through ActionClickListener; with one it closes the
		// screen.
		findViewById(R.id.title_back).setOnClickListener(actions.size() > 1 ? new ActionClickListener(this) : new FinishClickListener(this));
		if (action != null) {
			setTitle(action.title);
		}
		// showView fills the page at index; on false the screen stays open behind the alert.
		if (!showView()) {
			new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert)
					.setMessage(R.string.loading_page_fail)
					.setPositiveButton(R.string.dialog_close, new DismissListener(this)).show();
		}
		// Posted so the switch runs after onCreate. Index 0 needs none, since the pages start
		// scrolled to 0.
		if (index > 0) {
			handler.post(new Runnable() {
				/** Starts on the opened action's tab once the screen shows, and says which it is. */
				public void run() {
					switchTo(index, false);
				}
			});
		}
	}

	/**
	 * Shows the view that matches the intent's extras; false where none does. Each area adds its
	 * view here.
	 */
	private boolean showView() {
		// The checks run in order and the first match wins, so a content-type "ModulePage" gets
		// the content page, not the generic module view below. Each view goes into the opened
		// action's page, not always the first.
		if (getIntent().hasExtra("ModulePage") && actionType() == ActionHelper.TYPE_CONTENT) {
			contentView = new ContentShowView(this);
			contentView.setup(this, (ModulePage) getIntent().getSerializableExtra("ModulePage"));
			pageViews.get(index).addView(contentView, fill());
			return true;
		}
		// The check on pageViews guards pageViews.get(index) where no action came with the intent.
		if (getIntent().hasExtra("ModulePage") && !pageViews.isEmpty()) {
			ModulePageView view = new ModulePageView(this);
			view.setup(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"),
					(ModulePage) getIntent().getSerializableExtra("ModulePage"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (getIntent().hasExtra("ApiFormShowList") && !pageViews.isEmpty()) {
			ActionView view = new ActionView(this);
			view.setup(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"),
					(ShareResponse) getIntent().getSerializableExtra("ApiFormShowList"), getIntent().getIntExtra("ShareType", 0));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (action != null && action.actionType == ActionHelper.TYPE_MY_ORDERS && !pageViews.isEmpty()) {
			WeShopMyOrderView view = new WeShopMyOrderView(this);
			view.bind(this, action);
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (actionType() == ActionHelper.TYPE_ORDER_DETAIL) {
			WeShopOrderDetailPage view = new WeShopOrderDetailPage(this);
			view.bind(this);
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (getIntent().hasExtra("LogisticInfo")) {
			WeShopLogisticView view = new WeShopLogisticView(this);
			view.bind(this, (LogisticResult) getIntent().getSerializableExtra("LogisticInfo"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (actionType() == ActionHelper.TYPE_EVALUATION) {
			WeShopEvaluationView view = new WeShopEvaluationView(this);
			view.bind(this, action);
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (getIntent().hasExtra("Comment") && !pageViews.isEmpty()) {
			WeShopCommentListView view = new WeShopCommentListView(this);
			view.bind(this, action, (CommentResult) getIntent().getSerializableExtra("Comment"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (getIntent().hasExtra("WeShopItemInfo") && !pageViews.isEmpty()) {
			WeShopDetailPageView view = new WeShopDetailPageView(this);
			view.setData(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"),
					(ItemInfo) getIntent().getSerializableExtra("WeShopItemInfo"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (getIntent().hasExtra("ShopCartListInfo") && !pageViews.isEmpty()) {
			WeShopCartView view = new WeShopCartView(this);
			view.bind(this, (CartResult) getIntent().getSerializableExtra("ShopCartListInfo"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (getIntent().hasExtra("OrderCartInfo") && !pageViews.isEmpty()) {
			WeShopOrderCartView view = new WeShopOrderCartView(this);
			view.bind(this, (OrderResult) getIntent().getSerializableExtra("OrderCartInfo"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (getIntent().hasExtra("WsOrderInfo") && !pageViews.isEmpty()) {
			WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
			view.bind(this, (OrderResult) getIntent().getSerializableExtra("WsOrderInfo"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (actionType() == ActionHelper.TYPE_BUY_FINISH) {
			WeShopFinishView view = new WeShopFinishView(this);
			view.setup(this);
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (actionType() == ActionHelper.TYPE_RECEIVER_SELECT && getIntent().hasExtra("ReceiverInfo")) {
			WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
			view.setup(this, (DefaultReceiverInfo) getIntent().getSerializableExtra("ReceiverInfo"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		// Add and modify share one view, which "IsModify" tells apart; it is false where absent.
		if (actionType() == ActionHelper.TYPE_RECEIVER_ADD || actionType() == ActionHelper.TYPE_RECEIVER_MODIFY) {
			WeShopReceiverAddressAddView view = new WeShopReceiverAddressAddView(this);
			view.setup(this, (ReceiverInfo) getIntent().getSerializableExtra("ReceiverInfo"),
					getIntent().getBooleanExtra("IsModify", false), getIntent().getBooleanExtra("IsFirst", false));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (actionType() == ActionHelper.TYPE_RECEIVER_EDIT) {
			WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
			view.setup(this, (ReceiverInfo) getIntent().getSerializableExtra("ReceiverInfo"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (actionType() == ActionHelper.TYPE_SELECT_CITY) {
			WeShopSelectCityView view = new WeShopSelectCityView(this);
			view.setup(this, (CityListInfo) getIntent().getSerializableExtra("cityListInfo"),
					getIntent().getIntExtra("level", 0), getIntent().getParcelableArrayListExtra("preCity"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (actionType() == ActionHelper.TYPE_PICTURES) {
			ArrayList<String> pictures = getIntent().getStringArrayListExtra("Pictures");
			// The "Pictures" extra must be present. The pictures go to AlbumActivity as "piclist"
			// and this screen closes at once; true keeps the failure alert from showing.
			startActivity(new Intent(this, AlbumActivity.class).putExtra("piclist", pictures.toArray(new String[0])));
			finish();
			return true;
		}
		if (actionType() == ActionHelper.TYPE_PICK_PICTURES) {
			// Kept so the picker can swap its album list and grids inside this page.
			container = pageViews.get(index);
			WeShopAlbumView view = new WeShopAlbumView(this);
			view.bind(this, (AlbumInfo) getIntent().getSerializableExtra("CoverInfo"),
					getIntent().getParcelableArrayListExtra("SelectedPics"));
			container.addView(view, fill());
			return true;
		}
		if (getIntent().hasExtra("HomePage") && !pageViews.isEmpty()) {
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
			view.bind(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"),
					(ListResult2) getIntent().getSerializableExtra("HomePage"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (getIntent().hasExtra("FriendDynamicList") && !pageViews.isEmpty()) {
			WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
			view.setData(this, (DynamicPage) getIntent().getSerializableExtra("FriendDynamicList"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (actionType() == ActionHelper.TYPE_USER_INFO) {
			WeShopUserInfoView view = new WeShopUserInfoView(this);
			view.setup(this);
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (actionType() == ActionHelper.TYPE_PHONE_LOGIN) {
			WeShopLoginView view = new WeShopLoginView(this);
			view.setup(this);
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (getIntent().hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView view = new WeShopShopHomeView(this);
			view.bind(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"),
					(ShopHomeResponse) getIntent().getSerializableExtra("ShopHomeIndex"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		if (actionType() == ActionHelper.TYPE_COMMODITY) {
			CommodityDetailPageView view = new CommodityDetailPageView(this);
			view.setup(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"));
			pageViews.get(index).addView(view, fill());
			return true;
		}
		// The last resort is a list built from "ListInfo"; a null list ends in false and the
		// failure alert.
		View list = pageViews.isEmpty() ? null : ActionHelper.createListView(this,
				(ActionItem) getIntent().getSerializableExtra("ActionItem"),
				(ListResult) getIntent().getSerializableExtra("ListInfo"));
		if (list != null) {
			pageViews.get(index).addView(list, fill());
			return true;
		}
		return false;
	}

	/** A list's page is loaded: its title, where it has one, is the screen's. */
	public void applyResult(ListResult result) {
		// An empty title keeps the current one; result.title must not be null.
		if (!result.title.equals("")) {
			setTitle(result.title);
		}
	}

	/** A person's page is loaded: its title, where it has one, is the screen's. */
	public void applyPageResult(HttpResult result) {
		onDetailLoaded(new ModulePage(result));
	}

	/** A page that a view loaded is there: its title, where it has one, is the screen's. */
	public void onDetailLoaded(ModulePage page) {
		if (!page.pageInfo.title.equals("")) {
			setTitle(page.pageInfo.title);
		}
	}

	/** A commodity page is loaded: its title, where it has one, is the screen's. */
	public void applyPageData(CommodityPage page) {
		if (!page.detail.title.equals("")) {
			setTitle(page.detail.title);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only the content page has a menu, and other views get the default.
		if (contentView == null) {
			return super.onCreateOptionsMenu(menu);
		}
		new ContentMenuUpdater(contentView).updateMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return contentView != null ? contentView.onMenuItemSelected(item) : super.onOptionsItemSelected(item);
	}

	/** Closes the screen's menu where it is open. */
	public void hideMenu() {
		closeOptionsMenu();
	}

	/** The shown view hears every touch on the screen through this callback. */
	public void setTouchCallback(OnTouchCallback callback) {
		touchCallback = callback;
	}

	private int actionType() {
		ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		return action != null ? action.actionType : 0;
	}

	/** Shows the title; the picker's screens have no menu actions to go with it. */
	public void updateTitle(String title, ArrayList<ActionItem> actions) {
		setTitle(title);
	}

	/** The shown view hears the results of the screens it opened through this listener. */
	public void setActivityResultListener(ActivityResultListener listener) {
		resultListener = listener;
	}

	private static RelativeLayout.LayoutParams fill() {
		return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/** One tab and one page of the screen's width for the action at this position. */
	private void addPage(int position, ActionItem action) {
		// Tabs appear only with more than one action. Width 0 with weight 1 gives each tab an
		// equal share, and the first tab hides its separator so separators fall only between tabs.
		if (actions.size() > 1) {
			InfoBarLayout tab = new InfoBarLayout(this, this);
			tab.label.setText(action.title);
			tab.separator.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
			tab.setOnClickListener(new PositionClickListener(this, position));
			tab.setOnTouchListener(new ActivityTouchListener(this));
			tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		}
		LayoutRelative page = new LayoutRelative(this);
		pageViews.add(page);
		// Each page is one screen wide and they lie side by side, so page i starts at scroll i ×
		// width. switchTo relies on this.
		pages.addView(page, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// Every setTitle also reaches the layout's own title text.
		titleView.setText(title);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultListener != null) {
			resultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeCallback != null) {
			resumeCallback.onCallback();
		}
	}

	@Override
	protected void onPause() {
		// Cancelled before super.onPause, while the screen is still in front.
		if (pauseCallback != null) {
			pauseCallback.cancelAll();
		}
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCallback != null) {
			keyCallback.onResult(keyCode);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {
		// Runs before super.finish, so the callback can still set the screen's result.
		if (finishCallback != null) {
			finishCallback.onFinish();
		}
		super.finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (stateSaver != null) {
			stateSaver.saveState(outState);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Sees every touch before the views do and never consumes it.
		touchCallback.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onDestroy() {
		MyApplication.instance.removeActivity(this);
		// The popup's window is dismissed so it does not outlive the screen.
		popup.dismiss();
		super.onDestroy();
	}

	/** Hides the keyboard. */
	public void hideInput() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(pages.getWindowToken(), 0);
	}

	public void hidePopup() {
		popupView.setVisibility(View.GONE);
	}

	/** Goes to the page before the one that shows. */
	public void switchBack() {
		// From page 0 this asks for -1, which switchTo ignores.
		switchTo(index - 1, true);
	}

	/**
	 * Shows the page at this position, loading its action into it the first time, sliding to it
	 * when animate is set, and says which it is for two seconds.
	 */
	public void switchTo(int position, boolean animate) {
		// Out-of-range positions are ignored, and so is any switch while a slide runs.
		if (position < 0 || position >= actions.size() || animating) {
			return;
		}
		index = position;
		// An empty page has not been loaded yet, so each action loads only on its first show.
		if (pageViews.get(position).getChildCount() == 0) {
			ActionHelper.runAction(this, actions.get(position), null, -1, pageViews.get(position), fill());
		}
		setTitle(actions.get(position).title);
		((TextView) popupView).setText((position + 1) + "/" + actions.size() + " " + actions.get(position).title);
		popupView.setVisibility(View.VISIBLE);
		popup.showAtLocation(pages, Gravity.CENTER, 0, 0);
		// Hides the label after two seconds; each switch posts its own hide.
		handler.postDelayed(new HideViewRunnable(this), 2000L);
		// Distance from the current scroll to the page's start: width 720, position 2, scroll 720
		// gives 720.
		int distance = position * getResources().getDisplayMetrics().widthPixels - pages.getScrollX();
		if (!animate || distance == 0) {
			pages.scrollBy(distance, 0);
		} else {
			// Each step moves a tenth of the distance and at least 1 px: 720 gives steps of 72,
			// -720 gives -72, and 5 gives 1.
			int step = Math.max(1, Math.abs(distance) / 10);
			new ProgressAsyncTask(this).execute(Math.abs(distance), distance < 0 ? -step : step);
		}
	}

	/** The screen's default way back: to the page before the one that shows, else out of the screen. */
	public final class Navigator {
		public void navigate() {
			if (index > 0) {
				switchBack();
			} else {
				finish();
			}
		}
	}

	public static void moveBy(BaseActivity activity, int distance) {
		activity.pages.scrollBy(distance, 0);
	}

	/**
	 * While set, switchTo ignores every request.
	 */
	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}
}
