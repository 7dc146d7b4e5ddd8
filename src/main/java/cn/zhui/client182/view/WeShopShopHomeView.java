package cn.zhui.client182.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.XListView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CategoryPanelView;
import unnamed.DensityUtil;
import unnamed.DialogDismissListener2;
import unnamed.LoadingDialog;
import unnamed.OnScrollEndListener;
import unnamed.SearchBoxClearTouchListener;
import unnamed.SearchBoxLayoutTask;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchItemsAdapter;
import unnamed.SearchItemsLoader;
import unnamed.SearchTouchHandler;
import unnamed.ShopHomeRefreshTask;
import unnamed.ShopHomeReloadTask;
import unnamed.ShopHomeResponse;
import unnamed.ShowKeyboardTask;

/**
 * The shop's home that ShopHomeLoadTask opens: the shop's logo and name, its categories in a panel
 * that slides open, a search box that widens while it is edited, and the shop's goods two to a row,
 * 20 to a page. A category, a keyword or a refresh searches them from the first page; scrolling to
 * the end loads the next.
 */
public class WeShopShopHomeView extends RelativeLayout implements View.OnClickListener, OnScrollEndListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog loadingDialog;
	private Button refreshButton;
	private Button categoryButton;
	private EditText searchBox;
	private XListView listView;
	private CategoryPanelView categoryPanel;
	private SearchItemsAdapter adapter;
	/**
	 * Final, so the getter always hands out the same list; a new search clears it in place, while
	 * rows is replaced whole.
	 */
	private final ArrayList allItems = new ArrayList();
	private ArrayList rows = new ArrayList();
	private long categoryId;
	private String keyword = "";
	/** What the last search asked for, which its next page and a refresh ask for again. */
	private long searchCategoryId;
	private String searchTag = "", searchKeyword = "";
	/**
	 * Starts at 1; onScroll raises it before the loader starts, and the loader reads it through
	 * the getter.
	 */
	private int currentPage = 1;
	private int pageCount;
	/**
	 * reloading is set by reload; newSearch is true for page 1 and false for a next page.
	 */
	private boolean reloading, newSearch, searchEditing;

	public WeShopShopHomeView(Context context) {
		super(context);
	}

	/** Shows the shop that the action loaded, and searches all its goods. */
	public void bind(BaseActivity activity, ActionItem actionItem, ShopHomeResponse result) {
		this.activity = activity;
		this.actionItem = actionItem;
		loadingDialog = LoadingDialog.create(activity);
		activity.setTitle(result.shop.name);
		// 40 dp in pixels, used both for the image asked for and for the logo's view.
		int size = DensityUtil.dipToPx(activity, 40);
		LinearLayout header = new LinearLayout(activity);
		// The ids let the BELOW rules refer to the header and the bar.
		header.setId(generateViewId());
		header.setGravity(Gravity.CENTER_VERTICAL);
		ImageView logo = new ImageView(activity);
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, result.shop.logoUrl, size), logo,
				null, size, size, null, 0);
		header.addView(logo, new LinearLayout.LayoutParams(size, size));
		TextView name = new TextView(activity);
		name.setText(result.shop.name);
		name.setTextSize(18f);
		// Width 0 with weight 1 gives the name all the room between logo and refresh.
		header.addView(name, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		refreshButton = button(header, R.string.menu_refresh);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		RelativeLayout bar = new RelativeLayout(activity);
		bar.setId(generateViewId());
		categoryButton = button(bar, R.string.category);
		categoryButton.setId(generateViewId());
		// A touch closes the open panel, so that the click that follows does not open it again.
		categoryButton.setOnTouchListener(new SearchBoxClearTouchListener(this));
		searchBox = new EditText(activity);
		searchBox.setHint(R.string.search);
		searchBox.setSingleLine();
		searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		// Not focusable until tapped, so the first tap reaches onClick, which widens the box and
		// then makes it focusable.
		searchBox.setFocusable(false);
		searchBox.setOnClickListener(this);
		searchBox.setOnTouchListener(new SearchBoxTouchListener(this));
		searchBox.setOnEditorActionListener(new SearchEditorActionListener(this));
		LayoutParams boxParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		boxParams.addRule(RIGHT_OF, categoryButton.getId());
		bar.addView(searchBox, boxParams);
		LayoutParams below = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		below.addRule(BELOW, header.getId());
		addView(bar, below);

		listView = new XListView(activity);
		listView.setOnScrollEndListener(this);
		categoryPanel = new CategoryPanelView(this, activity);
		categoryPanel.populate(activity, result.categories);
		// Both sit below the bar at full size; the panel, added last, lies over the list.
		for (View view : new View[] { listView, categoryPanel }) {
			below = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			below.addRule(BELOW, bar.getId());
			addView(view, below);
		}
		// A view keeps the focus when the search box gives it up: the box's listeners hide the
		// keyboard from the focused view's window.
		setFocusableInTouchMode(true);
		requestFocus();
		// The box losing focus hands it back to this view.
		searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View view, boolean focused) {
				if (!focused) {
					requestFocus();
				}
			}
		});
		activity.setTouchCallback(new SearchTouchHandler(this));
		// Posted, so the first search starts after bind returns.
		handler.post(new ShopHomeReloadTask(this));
	}

	private Button button(ViewGroup parent, int text) {
		Button button = new Button(activity);
		button.setText(text);
		button.setOnClickListener(this);
		parent.addView(button);
		return button;
	}

	/**
	 * Refresh searches again; the category button opens the panel; a tap on the search box widens
	 * it for editing and brings up the keyboard.
	 */
	@Override
	public void onClick(View view) {
		if (view == refreshButton) {
			handler.post(new ShopHomeRefreshTask(this));
		} else if (view == categoryButton) {
			categoryPanel.show();
		} else if (!searchEditing) {
			searchEditing = true;
			LayoutParams params = (LayoutParams) searchBox.getLayoutParams();
			params.width = LayoutParams.MATCH_PARENT;
			// The new width is applied in a posted task.
			handler.post(new SearchBoxLayoutTask(this, params));
			searchBox.setFocusableInTouchMode(true);
			searchBox.requestFocus();
			// The keyboard comes 200 ms later on a Timer thread, after the box has taken focus.
			new Timer().schedule(new ShowKeyboardTask(this), 200L);
		}
	}

	/** At the end of the list, loads the next page where there is one and none is loading. */
	@Override
	public void onScroll(int firstVisible, int visibleCount, int totalCount) {
		// No adapter means the first page is not shown yet; a showing dialog means a load is
		// running, so two pages never load at once. With 18 rows above, 4 visible and 22 in all,
		// 18 + 4 >= 22 loads the next.
		if (adapter != null && !listView.isLastPage && !loadingDialog.isShowing() && firstVisible + visibleCount >= totalCount) {
			newSearch = false;
			currentPage++;
			loadingDialog.show();
			// The saved search fields, not the current ones, so the next page matches the last
			// search.
			new Thread(new SearchItemsLoader(this, searchCategoryId, searchTag, searchKeyword)).start();
		}
	}

	/** Searches the shop's goods in the category (0 for all) with the tag and keyword, from page 1. */
	public void search(long categoryId, String tag, String keyword) {
		// Saved first, so the next page and a refresh ask for this same search.
		searchCategoryId = categoryId;
		searchTag = tag;
		searchKeyword = keyword;
		currentPage = 1;
		// Cleared before the loader starts, so page 1 replaces the old results.
		allItems.clear();
		newSearch = true;
		loadingDialog.show();
		// The dialog shows on the calling thread; the loader runs on its own.
		new Thread(new SearchItemsLoader(this, categoryId, tag, keyword)).start();
	}

	/** Searches again what the last search asked for. */
	public static void reload(WeShopShopHomeView view) {
		view.reloading = true;
		view.search(view.searchCategoryId, view.searchTag, view.searchKeyword);
	}

	/** The goods two to a row. */
	public static ArrayList buildRows(WeShopShopHomeView view, ArrayList items) {
		ArrayList rows = new ArrayList();
		// Five items give rows [0, 1], [2, 3], [4]: the last row may hold one, and no items give
		// no rows. Each row is a copy, so clearing the items later leaves the rows as they are.
		for (int i = 0; i < items.size(); i += 2) {
			rows.add(new ArrayList(items.subList(i, Math.min(i + 2, items.size()))));
		}
		return rows;
	}

	public static void showError(WeShopShopHomeView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title_error)
				.setMessage(message).setPositiveButton(R.string.dialog_close, new DialogDismissListener2(view)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopShopHomeView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeShopShopHomeView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopShopHomeView view) {
		return view.loadingDialog;
	}

	public static EditText getSearchBox(WeShopShopHomeView view) {
		return view.searchBox;
	}

	public static CategoryPanelView getCategoryPanel(WeShopShopHomeView view) {
		return view.categoryPanel;
	}

	public static XListView getListView(WeShopShopHomeView view) {
		return view.listView;
	}

	public static SearchItemsAdapter getAdapter(WeShopShopHomeView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopShopHomeView view, SearchItemsAdapter adapter) {
		view.adapter = adapter;
	}

	public static ArrayList getAllItems(WeShopShopHomeView view) {
		return view.allItems;
	}

	public static ArrayList getRows(WeShopShopHomeView view) {
		return view.rows;
	}

	public static void setRows(WeShopShopHomeView view, ArrayList rows) {
		view.rows = rows;
	}

	public static long getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static void setCategoryId(WeShopShopHomeView view, long categoryId) {
		view.categoryId = categoryId;
	}

	public static String getKeyword(WeShopShopHomeView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopShopHomeView view, String keyword) {
		view.keyword = keyword;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(WeShopShopHomeView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopShopHomeView view, int count) {
		view.pageCount = count;
	}

	public static boolean isReloading(WeShopShopHomeView view) {
		return view.reloading;
	}

	public static void setReloading(WeShopShopHomeView view, boolean reloading) {
		view.reloading = reloading;
	}

	public static boolean isNewSearch(WeShopShopHomeView view) {
		return view.newSearch;
	}

	public static void setNewSearch(WeShopShopHomeView view, boolean newSearch) {
		view.newSearch = newSearch;
	}

	/**
	 * Clearing it lets the next tap on the box widen it again.
	 */
	public static void setSearchEditing(WeShopShopHomeView view, boolean editing) {
		view.searchEditing = editing;
	}
}
