package cn.zhui.client182.component;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.ApiClient;
import unnamed.CustomViewLayout;
import unnamed.DensityUtil;
import unnamed.FrameImageLayout;
import unnamed.AutoScrollTask;
import unnamed.GalleryLayout;
import unnamed.GalleryPageLayout;
import unnamed.GalleryPageSelectedListener;
import unnamed.GridLayout;
import unnamed.ImageLoader;
import unnamed.ItemButtonClickListener;
import unnamed.ItemClickListener;
import unnamed.ItemGridAdapter;
import unnamed.ItemViewClickListener;
import unnamed.ListLayout;
import unnamed.ListPageLayout;
import unnamed.NavItem;
import unnamed.PageAutoScrollTask;
import unnamed.PageConfig;
import unnamed.PageInfo;
import unnamed.PageItemClickListener;
import unnamed.PagePlayClickListener;
import unnamed.PageSlideHandler;
import unnamed.PageSwitchTimerTask;
import unnamed.PageTextItemView;
import unnamed.RollerLayout;
import unnamed.SearchClickListener;
import unnamed.SearchLayout;
import unnamed.ServerConfig;
import unnamed.TextItemAdapter;

/**
 * Builds a page from the server's page data: one view for each module, by the module's kind. A
 * page that the server sends as HTML shows in the web view that the builder was given.
 */
public class ModulePageLayout extends LinearLayout {
	/** Text items with icons, in a list. */
	public static final int KIND_TEXT_LIST = 1;
	/** Picture items in a grid. */
	public static final int KIND_IMAGE_GRID = 2;
	/** Pictures in a row. */
	public static final int KIND_GALLERY = 3;
	/** Pictures that scroll by themselves, with page dots. */
	public static final int KIND_GALLERY_POINTS = 4;
	/**
	 * A search box with its button.
	 */
	public static final int KIND_SEARCH = 5;
	/** A layout of the app's, by name. */
	public static final int KIND_CUSTOM = 6;
	/** Text items that roll by themselves. */
	public static final int KIND_ROLLER = 7;
	/** A number input. */
	public static final int KIND_RANGE = 8;
	/** One picture across the page. */
	public static final int KIND_FRAME_IMAGE = 9;
	/** One line of text across the page. */
	public static final int KIND_FRAME_TEXT = 10;
	/** Picture-and-text buttons. */
	public static final int KIND_BUTTONS = 11;
	/** Text items of a page, in a list. */
	public static final int KIND_PAGE_LIST = 12;
	/** Picture-and-text pages that play their items. */
	public static final int KIND_PLAY = 13;

	/** Moves the roller on; set while a roller shows. */
	public Handler handler;
	private final Activity activity;
	private final WebView webView;
	private final ImageLoader imageLoader = new ImageLoader();
	/**
	 * Bound to the main looper, so work posted to it runs on the UI thread.
	 */
	private final Handler imageHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Boolean> touchStates = new ArrayList<Boolean>();
	private final ArrayList<Boolean> firstItemStates = new ArrayList<Boolean>();
	private Timer timer;
	private int currentIndex;
	/** Whether the page takes no touches through the screen's popup. */
	private boolean locked;

	public ModulePageLayout(Activity activity, WebView webView) {
		super(activity);
		this.activity = activity;
		this.webView = webView;
		setOrientation(VERTICAL);
	}

	/**
	 * Shows the page: its HTML in the web view, else a view for each of its modules. False where
	 * there is nothing to show.
	 */
	public boolean addModulePage(PageInfo pageInfo, Activity host) {
		// HTML takes precedence over modules, and an empty string means there is none. Without a
		// web view, the modules are shown even when HTML was sent.
		if (!pageInfo.html.equals("") && webView != null) {
			webView.loadDataWithBaseURL(ServerConfig.getBaseUrl(activity, "/"), pageInfo.html, "text/html", "utf-8", null);
			return true;
		}
		// Returns false and leaves the views already shown untouched.
		if (pageInfo.modules.isEmpty()) {
			return false;
		}
		// Cleared only after both checks, so an HTML page or an empty one keeps the old modules.
		removeAllViews();
		for (PageConfig module : pageInfo.modules) {
			View view = buildModule(module);
			// Kinds not handled below give null and are skipped.
			if (view != null) {
				addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
		}
		return true;
	}

	private View buildModule(PageConfig module) {
		switch (module.kind) {
		case KIND_TEXT_LIST: {
			ListLayout view = new ListLayout(this, activity);
			view.list.setAdapter(new TextItemAdapter(this, activity, module.items, module));
			view.list.setOnItemClickListener(new ItemClickListener(this, module.items));
			return view;
		}
		case KIND_PAGE_LIST: {
			ListPageLayout view = new ListPageLayout(this, activity);
			view.list.setAdapter(new TextItemAdapter(this, activity, module.items, module));
			view.list.setOnItemClickListener(new PageItemClickListener(this, module.items));
			return view;
		}
		case KIND_IMAGE_GRID: {
			GridLayout view = new GridLayout(this, activity);
			// A column count of zero or less from the server becomes one column.
			view.grid.setNumColumns(Math.max(1, module.columns));
			view.grid.setAdapter(new ItemGridAdapter(this, activity, module.items, module.displayMode, module));
			view.grid.setOnItemClickListener(new ItemClickListener(this, module.items));
			return view;
		}
		case KIND_GALLERY: {
			GalleryLayout view = new GalleryLayout(this, activity);
			// Galleries always use display mode 2, whatever the module gives.
			view.gallery.setAdapter(new ItemGridAdapter(this, activity, module.items, 2, module));
			view.gallery.setOnItemClickListener(new ItemClickListener(this, module.items));
			// Each gallery starts its own scroller thread.
			startScroller(new AutoScrollTask(this, view, module.items, module));
			return view;
		}
		case KIND_GALLERY_POINTS: {
			GalleryPageLayout view = new GalleryPageLayout(this, activity);
			// One dot for each item.
			view.pointView.setPageCount(module.items.size());
			view.gallery.setAdapter(new ItemGridAdapter(this, activity, module.items, 2, module));
			view.gallery.setOnItemSelectedListener(new GalleryPageSelectedListener(this, view));
			view.gallery.setOnItemClickListener(new PageItemClickListener(this, module.items));
			startScroller(new PageAutoScrollTask(this, view, module.items));
			return view;
		}
		case KIND_SEARCH: {
			SearchLayout view = new SearchLayout(this, activity);
			view.button.setOnClickListener(new SearchClickListener(this, view, module));
			return view;
		}
		case KIND_CUSTOM:
			return new CustomViewLayout(this, activity, module.layoutName);
		case KIND_ROLLER: {
			RollerLayout view = new RollerLayout(this, activity);
			// The roller restarts at its first item. Only one roller is driven: a later roller
			// replaces the handler and timer of an earlier one.
			currentIndex = 0;
			handler = new PageSlideHandler(this, module.items.size(), view,
					module, new TextItemAdapter(this, activity, module.items, module), null);
			// The old timer is cancelled so that two timers never step the pages.
			if (timer != null) {
				timer.cancel();
			}
			// A daemon timer, so it does not keep the process alive.
			timer = new Timer(true);
			// Fires at once, then every interval seconds. An interval under 1 counts as 1, e.g. 3
			// gives 3000 ms.
			timer.schedule(new PageSwitchTimerTask(this), 0L, Math.max(1, module.interval) * 1000L);
			return view;
		}
		case KIND_RANGE: {
			MyRange view = new MyRange(activity);
			view.setMax(module.max);
			return view;
		}
		case KIND_FRAME_IMAGE: {
			FrameImageLayout view = new FrameImageLayout(this, activity);
			imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, module.imageUrl, 0), view.image,
					null, 0, 0, null, 0);
			// Clicking opens the first item, and only when the module has items.
			if (!module.items.isEmpty()) {
				view.setOnClickListener(new ItemViewClickListener(this, module.items.get(0)));
			}
			return view;
		}
		case KIND_FRAME_TEXT:
			return new PageTextItemView(this, activity, module, true);
		case KIND_BUTTONS: {
			LinearLayout row = new LinearLayout(activity);
			for (int i = 0; i < module.items.size(); i++) {
				ImgTxtButton button = button(module.items.get(i));
				button.setOnClickListener(new ItemButtonClickListener(this, module.items.get(i)));
				// Width 0 with weight 1 splits the row equally, e.g. four buttons take a quarter
				// each.
				row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
			}
			return row;
		}
		case KIND_PLAY: {
			LinearLayout column = new LinearLayout(activity);
			column.setOrientation(VERTICAL);
			for (int i = 0; i < module.items.size(); i++) {
				ImgTxtButton button = button(module.items.get(i));
				button.setOnClickListener(new PagePlayClickListener(this, module.items.get(i)));
				// Stacked one under another at their natural size.
				column.addView(button);
			}
			return column;
		}
		default:
			return null;
		}
	}

	/** A picture-and-text button for the item, its picture loading. */
	private ImgTxtButton button(NavItem item) {
		ImgTxtButton button = new ImgTxtButton(activity, item.title);
		imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, 0), button.image, null, 0, 0, null, 0);
		return button;
	}

	private void startScroller(Runnable task) {
		Thread thread = new Thread(task);
		// A daemon thread, so it does not hold the process open. No reference to it is kept here.
		thread.setDaemon(true);
		thread.start();
	}

	public static boolean isLocked(ModulePageLayout layout) {
		return layout.locked;
	}

	public static Activity getActivity(ModulePageLayout layout) {
		return layout.activity;
	}

	/** Per gallery: whether a finger is on it. */
	public static ArrayList<Boolean> getTouchStates(ModulePageLayout layout) {
		return layout.touchStates;
	}

	/** Per gallery: whether its first picture is selected. */
	public static ArrayList<Boolean> getFirstItemStates(ModulePageLayout layout) {
		return layout.firstItemStates;
	}

	/** The roller's page that shows. */
	public static int getCurrentIndex(ModulePageLayout layout) {
		return layout.currentIndex;
	}

	public static void setCurrentIndex(ModulePageLayout layout, int index) {
		layout.currentIndex = index;
	}

	public static void increaseIndex(ModulePageLayout layout) {
		layout.currentIndex++;
	}

	/** The width that modules have, the screen's less a margin each side. */
	public static int getContentWidth(ModulePageLayout layout) {
		// Screen width less 4dp on each side, e.g. 1080 px at density 3: 1080 - 24 = 1056 px.
		return getWidth(layout) - 2 * DensityUtil.dipToPx(layout.activity, 4f);
	}

	public static int getWidth(ModulePageLayout layout) {
		// The screen's width, not this view's measured width.
		return layout.activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getFontSize(ModulePageLayout layout) {
		// Fixed at 15, whatever the layout.
		return 15;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	public static Handler getImageHandler(ModulePageLayout layout) {
		return layout.imageHandler;
	}
}
