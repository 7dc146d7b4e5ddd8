/*
 * Builds a user's personal center from a first loaded page and keeps the paging state that its
 * load tasks and result handlers work on. bind lays out a hidden pull-down header, the profile
 * block, three tabs, a progress bar, the list and an empty text, and shows the first page of goods
 * two to a row. A tab click or a reload calls load(0) and the end of the list calls load(1); load
 * picks the page counter of the current kind, shows the loading dialog and starts that kind's task
 * on a new thread. The tasks and handlers reach the fields through the static getters and setters,
 * and post UI work through the main-thread handler.
 */
package cn.zhui.client182.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.RoundImageView;
import cn.zhui.client182.component.XListView;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler2;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.FetchInfoRunnable;
import unnamed.GridAdapter;
import unnamed.HideLoadingTask;
import unnamed.ItemAdapter2;
import unnamed.KidFourLoadTask;
import unnamed.KidThreeLoadTask;
import unnamed.KidTwoLoadTask;
import unnamed.ListResult2;
import unnamed.LoadingDialog;
import unnamed.OnScrollEndListener;
import unnamed.PairItem;
import unnamed.PanelTouchListener;
import unnamed.PersonalCenterLoader;
import unnamed.PersonalCenterRefreshTask;
import unnamed.ProductEntry;
import unnamed.ProfileLoadTask;
import unnamed.ProfileResult;
import unnamed.UserInfo;

/**
 * A user's personal center: the profile (follow, followers, likes), then the user's goods two to a
 * row, or the user's goods, posts or posts with pictures (kinds 2, 3 and 4) by tab, 20 to a page;
 * the end of the list loads the next page, pulling the list down loads the first page again.
 */
public class WeShopPersonalCenterView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Bound to the main looper, so startPullRefresh and the tasks can post work onto the UI
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog loadingDialog;
	private ProfileResult profile;
	private LinearLayout headerView;
	private TextView refreshHintView;
	private Button followButton;
	private ImageView followIcon;
	/**
	 * Fades from fully transparent to fully opaque; it is handed out by getFollowAnimation and has
	 * no duration set here.
	 */
	private final Animation followAnimation = new AlphaAnimation(0f, 1f);
	private TextView followerCountView;
	private TextView countText;
	private TextView likeText;
	private View loadingView;
	private PullListView listView;
	private TextView emptyView;
	/** The list that shows: 0 the goods that the page came with, else the kind that its tab loads. */
	private int kid;
	/**
	 * reload sets refreshing and adapterStale, a tab click clears refreshing; reloadPending is
	 * only set and read through its accessors.
	 */
	private boolean refreshing;
	private boolean adapterStale;
	private boolean reloadPending;
	/**
	 * The last result stored for the default list and for kinds 3 and 4.
	 */
	private ListResult2 listResult, kidThreeResult, kidFourResult;
	/**
	 * Replaced in bind by the first page's goods, so a tab click clears that list.
	 */
	private ArrayList productList = new ArrayList();
	/**
	 * The rows of two goods that the grid adapter was given in bind; toPairItems refills this same
	 * list.
	 */
	private ArrayList pairItems = new ArrayList();
	private GridAdapter gridAdapter;
	private ArrayList kidThreeItems, kidFourItems;
	private ItemAdapter2 kidThreeAdapter, kidFourAdapter;
	/**
	 * Each list keeps its own page: pageIndex and pageCount for the default list, one page and
	 * count pair for each of kinds 2, 3 and 4.
	 */
	private int pageIndex, pageCount, kidTwoPage, kidTwoPageCount, kidThreePage, kidThreePageCount, kidFourPage,
			kidFourPageCount;

	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	/** Shows the first page that the task loaded. */
	public void bind(BaseActivity activity, ActionItem action, ListResult2 result) {
		// Needs result.profile with its user, result.page and result.products to be non-null.
		this.activity = activity;
		setOrientation(VERTICAL);
		loadingDialog = LoadingDialog.create(activity);
		// The header is this tall and gets the same height as a negative top margin, so it starts
		// fully above the view: 150dp is 300px at density 2, giving a margin of -300.
		int hidden = DensityUtil.dipToPx(activity, 150f);
		headerView = new LinearLayout(activity);
		LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, hidden);
		headerParams.setMargins(0, -hidden, 0, 0);
		addView(headerView, headerParams);
		// The release-to-refresh hint starts hidden.
		refreshHintView = text(headerView, activity.getString(R.string.people_release_refresh));
		refreshHintView.setVisibility(GONE);
		profile = result.profile;
		ImageView avatar = new RoundImageView(activity);
		int size = DensityUtil.dipToPx(activity, 64f);
		addView(avatar, new LayoutParams(size, size));
		// The image URL asks for the avatar at its pixel size, and the loader fills a square of
		// that size.
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, profile.user.avatarUrl, size), avatar, size, size, null, 0);
		text(this, profile.user.nickname);
		LinearLayout follow = new LinearLayout(activity);
		addView(follow);
		followButton = new Button(activity);
		// A followed profile shows the unfollow text, any other the follow text with TA after it.
		followButton.setText(profile.followed ? activity.getString(R.string.unfollow) : activity.getString(R.string.follow) + "TA");
		followButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A tap does something only while the profile is followed, and then starts the
				// fetch on a new thread, off the UI thread.
				if (profile.followed) {
					new Thread(new FetchInfoRunnable(WeShopPersonalCenterView.this)).start();
				}
			}
		});
		follow.addView(followButton);
		followIcon = new ImageView(activity);
		followIcon.setImageResource(R.drawable.verified_ok);
		follow.addView(followIcon);
		followerCountView = text(this, activity.getString(R.string.followers) + " " + profile.followerCount);
		countText = text(this, activity.getString(R.string.wenshopperson_commentscount) + " " + profile.count);
		likeText = text(this, activity.getString(profile.liked ? R.string.wenshoplike_titile : R.string.people_like));
		likeText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A tap starts the load only while the profile is not liked; once liked, taps do
				// nothing.
				if (!profile.liked) {
					new Thread(new ProfileLoadTask(WeShopPersonalCenterView.this)).start();
				}
			}
		});
		LinearLayout tabs = new LinearLayout(activity);
		addView(tabs);
		// Each tab passes the kind that load switches on.
		tab(tabs, R.string.people_goods, 2);
		tab(tabs, R.string.people_posts, 3);
		tab(tabs, R.string.people_pictures, 4);
		loadingView = new ProgressBar(activity);
		addView(loadingView);
		listView = new PullListView(activity);
		// Touches on the list also go to a PanelTouchListener built on this view.
		listView.setOnTouchListener(new PanelTouchListener(this));
		listView.setOnScrollEndListener(new OnScrollEndListener() {
			public void onScroll(int first, int visible, int total) {
				// The last row is on screen when first plus visible equals total, such as rows 15
				// to 19 of 20; the check skips while the loading dialog shows, which load turns
				// on, so no second load starts.
				if (first + visible == total && !loadingDialog.isShowing()) {
					load(1);
				}
			}
		});
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		emptyView = text(this, activity.getString(R.string.people_empty));
		// The default list starts at the page the result came with; it is last when index equals
		// count, such as page 1 of 1.
		pageIndex = result.page.index;
		pageCount = result.page.count;
		listView.isLastPage = pageIndex == pageCount;
		// The field now holds the result's own list, not the empty one it started with.
		productList = result.products;
		// The grid gets the pairItems list itself, so later toPairItems calls change what it
		// shows.
		gridAdapter = new GridAdapter(this, activity, toPairItems(this, productList));
		listView.setAdapter(gridAdapter);
		// Exactly one of the list and the empty text is visible, chosen by whether any goods came.
		listView.setVisibility(productList.size() > 0 ? VISIBLE : GONE);
		emptyView.setVisibility(productList.size() > 0 ? GONE : VISIBLE);
		activity.setActivityResultListener(new ActivityResultHandler2(this));
		// HideLoadingTask is posted, so it runs after bind returns.
		handler.post(new HideLoadingTask(this));
	}

	/**
	 * Adds a plain text to the parent and returns it so callers can keep it.
	 */
	private TextView text(LinearLayout parent, String text) {
		TextView view = new TextView(getContext());
		view.setText(text);
		parent.addView(view);
		return view;
	}

	/**
	 * The click keeps tabKid; it switches to that kind, drops the current goods and loads its
	 * first page.
	 */
	private void tab(LinearLayout tabs, int text, int tabKid) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				kid = tabKid;
				refreshing = false;
				productList.clear();
				load(0);
			}
		});
		tabs.addView(button);
	}

	/**
	 * Loads the page of the list that shows: the next one (step 1), or the first one (step 0).
	 */
	private void load(int step) {
		// The dialog shows before the thread starts, so the scroll listener sees a load running at
		// once.
		loadingDialog.show();
		if (kid == 2) {
			// Step 0 resets the kind's page to 1 and step 1 moves it on, so page 3 becomes 4. The
			// new number is written before Thread.start, which makes it visible to the task's
			// thread.
			kidTwoPage = step == 0 ? 1 : kidTwoPage + 1;
			new Thread(new KidTwoLoadTask(this)).start();
		} else if (kid == 3) {
			kidThreePage = step == 0 ? 1 : kidThreePage + 1;
			new Thread(new KidThreeLoadTask(this)).start();
		} else if (kid == 4) {
			kidFourPage = step == 0 ? 1 : kidFourPage + 1;
			new Thread(new KidFourLoadTask(this)).start();
		} else {
			// Any kind other than 2, 3 or 4, such as 0, pages the default list through pageIndex.
			pageIndex = step == 0 ? 1 : pageIndex + 1;
			new Thread(new PersonalCenterLoader(this)).start();
		}
	}

	/** Loads the first page of the list that shows again, into the adapter that shows it. */
	public static void reload(WeShopPersonalCenterView view) {
		// Sets both flags, then load(0) puts the current kind back on page 1.
		view.refreshing = true;
		view.adapterStale = true;
		view.load(0);
	}

	/** The list was pulled down far enough: it loads again. */
	public static void startPullRefresh(WeShopPersonalCenterView view) {
		// The refresh task is posted and runs on the UI thread after the current event.
		view.handler.post(new PersonalCenterRefreshTask(view));
	}

	/** Moves the pull-down header by this many pixels. */
	public static void offsetHeader(WeShopPersonalCenterView view, int delta) {
		// The header's top margin moves by delta: from -300 a delta of 100 gives -200, so 100px of
		// it show.
		LayoutParams params = (LayoutParams) view.headerView.getLayoutParams();
		params.topMargin += delta;
		view.headerView.setLayoutParams(params);
	}

	/**
	 * The goods two to a row. The rows are rebuilt in the list that the grid shows, so that the
	 * grid shows them once it is told.
	 */
	public static ArrayList toPairItems(WeShopPersonalCenterView view, ArrayList products) {
		// Clearing and refilling the shared list keeps the object the grid holds: five goods give
		// three rows, the last with second null.
		view.pairItems.clear();
		for (int i = 0; i < products.size(); i += 2) {
			PairItem pair = new PairItem(view);
			pair.first = (ProductEntry) products.get(i);
			pair.second = i + 1 < products.size() ? (ProductEntry) products.get(i + 1) : null;
			view.pairItems.add(pair);
		}
		return view.pairItems;
	}

	/** The list, which tells how far it is pulled down at its top (below 0) for the pull-down header. */
	public static final class PullListView extends XListView {
		/**
		 * 0 or below: how far the finger moved down since the last press while the first row is at
		 * the top; a move of 40px down gives -40, a move up gives 0.
		 */
		public int pullDistance;
		private float downY;

		PullListView(Context context) {
			super(context);
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent event) {
			// Only a press records the start, so later moves measure from it.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				downY = event.getY();
			}
			// Away from the top the distance is 0, so a pull counts only when the first row is the
			// first visible one.
			pullDistance = getFirstVisiblePosition() == 0 ? (int) Math.min(0, downY - event.getY()) : 0;
			// The list still handles every event as usual; the distance is only recorded.
			return super.dispatchTouchEvent(event);
		}
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopPersonalCenterView view) {
		return view.loadingDialog;
	}

	public static int getScreenWidth(WeShopPersonalCenterView view) {
		return view.activity.imageWidth;
	}

	public static ProfileResult getProfile(WeShopPersonalCenterView view) {
		return view.profile;
	}

	public static void setProfile(WeShopPersonalCenterView view, ProfileResult profile) {
		view.profile = profile;
	}

	/** The user whose center it is. */
	public static UserInfo getUserInfo(WeShopPersonalCenterView view) {
		return view.profile.user;
	}

	public static ActionItem getListAction(WeShopPersonalCenterView view) {
		return view.profile.listAction;
	}

	public static LinearLayout getHeaderView(WeShopPersonalCenterView view) {
		return view.headerView;
	}

	public static TextView getRefreshHintView(WeShopPersonalCenterView view) {
		return view.refreshHintView;
	}

	/**
	 * The same list as getListView, typed so that callers can read pullDistance.
	 */
	public static PullListView getPullScrollView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static XListView getListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static TextView getEmptyView(WeShopPersonalCenterView view) {
		return view.emptyView;
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.loadingView;
	}

	public static Button getFollowButton(WeShopPersonalCenterView view) {
		return view.followButton;
	}

	public static ImageView getFollowIcon(WeShopPersonalCenterView view) {
		return view.followIcon;
	}

	public static Animation getFollowAnimation(WeShopPersonalCenterView view) {
		return view.followAnimation;
	}

	public static TextView getFollowerCountView(WeShopPersonalCenterView view) {
		return view.followerCountView;
	}

	public static TextView getCountText(WeShopPersonalCenterView view) {
		return view.countText;
	}

	public static TextView getLikeText(WeShopPersonalCenterView view) {
		return view.likeText;
	}

	public static boolean isRefreshing(WeShopPersonalCenterView view) {
		return view.refreshing;
	}

	public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static boolean isAdapterStale(WeShopPersonalCenterView view) {
		return view.adapterStale;
	}

	public static void setAdapterStale(WeShopPersonalCenterView view, boolean stale) {
		view.adapterStale = stale;
	}

	public static boolean isReloadPending(WeShopPersonalCenterView view) {
		return view.reloadPending;
	}

	public static void setReloadPending(WeShopPersonalCenterView view, boolean pending) {
		view.reloadPending = pending;
	}

	public static void setListResult(WeShopPersonalCenterView view, ListResult2 result) {
		view.listResult = result;
	}

	public static void setKidThreeResult(WeShopPersonalCenterView view, ListResult2 result) {
		view.kidThreeResult = result;
	}

	public static void setKidFourResult(WeShopPersonalCenterView view, ListResult2 result) {
		view.kidFourResult = result;
	}

	public static ArrayList getProductList(WeShopPersonalCenterView view) {
		return view.productList;
	}

	public static void setProductList(WeShopPersonalCenterView view, ArrayList products) {
		// Replaces the list that tab clicks clear; the grid rows change only through toPairItems.
		view.productList = products;
	}

	public static ArrayList getPairItems(WeShopPersonalCenterView view) {
		return view.pairItems;
	}

	public static void setPairItems(WeShopPersonalCenterView view, ArrayList rows) {
		view.pairItems = rows;
	}

	public static GridAdapter getGridAdapter(WeShopPersonalCenterView view) {
		return view.gridAdapter;
	}

	public static void setGridAdapter(WeShopPersonalCenterView view, GridAdapter adapter) {
		view.gridAdapter = adapter;
	}

	public static ArrayList getKidThreeItems(WeShopPersonalCenterView view) {
		return view.kidThreeItems;
	}

	public static void setKidThreeItems(WeShopPersonalCenterView view, ArrayList items) {
		view.kidThreeItems = items;
	}

	public static ArrayList getKidFourItems(WeShopPersonalCenterView view) {
		return view.kidFourItems;
	}

	public static void setKidFourItems(WeShopPersonalCenterView view, ArrayList items) {
		view.kidFourItems = items;
	}

	public static ItemAdapter2 getKidThreeAdapter(WeShopPersonalCenterView view) {
		return view.kidThreeAdapter;
	}

	public static void setKidThreeAdapter(WeShopPersonalCenterView view, ItemAdapter2 adapter) {
		view.kidThreeAdapter = adapter;
	}

	public static ItemAdapter2 getKidFourAdapter(WeShopPersonalCenterView view) {
		return view.kidFourAdapter;
	}

	public static void setKidFourAdapter(WeShopPersonalCenterView view, ItemAdapter2 adapter) {
		view.kidFourAdapter = adapter;
	}

	public static int getPageIndex(WeShopPersonalCenterView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopPersonalCenterView view, int page) {
		view.pageIndex = page;
	}

	public static int getPageCount(WeShopPersonalCenterView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopPersonalCenterView view, int count) {
		view.pageCount = count;
	}

	public static int getKidTwoPage(WeShopPersonalCenterView view) {
		return view.kidTwoPage;
	}

	public static void setKidTwoPage(WeShopPersonalCenterView view, int page) {
		view.kidTwoPage = page;
	}

	public static int getKidTwoPageCount(WeShopPersonalCenterView view) {
		return view.kidTwoPageCount;
	}

	public static void setKidTwoPageCount(WeShopPersonalCenterView view, int count) {
		view.kidTwoPageCount = count;
	}

	public static int getKidThreePage(WeShopPersonalCenterView view) {
		return view.kidThreePage;
	}

	public static void setKidThreePage(WeShopPersonalCenterView view, int page) {
		view.kidThreePage = page;
	}

	public static int getKidThreePageCount(WeShopPersonalCenterView view) {
		return view.kidThreePageCount;
	}

	public static void setKidThreePageCount(WeShopPersonalCenterView view, int count) {
		view.kidThreePageCount = count;
	}

	public static int getKidFourPage(WeShopPersonalCenterView view) {
		return view.kidFourPage;
	}

	public static void setKidFourPage(WeShopPersonalCenterView view, int page) {
		view.kidFourPage = page;
	}

	public static int getKidFourPageCount(WeShopPersonalCenterView view) {
		return view.kidFourPageCount;
	}

	public static void setKidFourPageCount(WeShopPersonalCenterView view, int count) {
		view.kidFourPageCount = count;
	}
}
