/*
 * Shows a four-column grid of categories over a Gallery of pictures. setup sizes the pictures from
 * the screen width, wires both adapters, selects the action and starts a load. Each load runs
 * `loader` on a new thread, which asks ApiClient for page `page` at 20 entries and hands the
 * result to show. show replaces or appends the pictures as `reloading` says, and replaces the
 * categories only when the result has some. It then redraws both adapters and passes the result to
 * the activity. The adapters and other outside code read and change this state through the static
 * accessors.
 */
package cn.zhui.client182.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.function.Consumer;

import cn.zhui.client182.BaseActivity;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CategoryAdapter;
import unnamed.GalleryAdapter;
import unnamed.ListEntry;
import unnamed.ListResult;
import unnamed.LoadingDialog;

/**
 * A gallery that an action opened: its categories above, and the pictures of the chosen category;
 * a tap on a picture shows the pictures under it.
 */
public class CListGalleryView extends LinearLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem currentItem;
	private final ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
	private final ArrayList<ListEntry> images = new ArrayList<ListEntry>();
	private final GridView categoryGrid;
	private final Gallery gallery;
	private CategoryAdapter categoryAdapter;
	private GalleryAdapter galleryAdapter;
	/**
	 * Position of the chosen action in categories, or 0 where it is not there.
	 */
	private int selectedIndex;
	private int page = 1;
	/**
	 * True at the start, so the first result replaces the pictures rather than adding to them.
	 */
	private boolean reloading = true;
	private int imageWidth;
	private int imageHeight;
	private LoadingDialog loadingDialog;
	/**
	 * Runs on a new thread for each reloadItems. It reads currentItem and page when it runs, not
	 * when it is started.
	 */
	private final Runnable loader = new Runnable() {
		public void run() {
			ApiClient.loadList(activity, handler, currentItem, page, 20, loadingDialog, new Consumer<ListResult>() {
				public void accept(ListResult result) {
					show(result);
				}
			});
		}
	};

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		categoryGrid = new GridView(context);
		categoryGrid.setNumColumns(4);
		addView(categoryGrid);
		gallery = new Gallery(context);
		addView(gallery);
	}

	public void setup(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		// Two thirds of the screen width at a 4:3 ratio: a 1080-pixel-wide screen gives 720 by
		// 540, and integer division rounds down.
		imageWidth = activity.getResources().getDisplayMetrics().widthPixels * 2 / 3;
		imageHeight = imageWidth * 3 / 4;
		categoryAdapter = new CategoryAdapter(this, categories);
		categoryGrid.setAdapter(categoryAdapter);
		galleryAdapter = new GalleryAdapter(this, activity);
		gallery.setAdapter(galleryAdapter);
		// currentItem and the dialog must both be set before reloadItems, since reloadItems shows
		// the dialog and the loader reads currentItem.
		setSelectedItem(this, action);
		loadingDialog = LoadingDialog.create(activity);
		reloadItems(this);
	}

	/** Shows the loaded pictures, in place of the old ones on a reload, and the categories where the page has some. */
	private void show(ListResult result) {
		if (reloading) {
			images.clear();
		}
		images.addAll(result.entries);
		// Cleared after each result, so later results append until reloadItems or setReloading
		// sets it again.
		reloading = false;
		// An empty category list keeps the old one, so the category row stays as it was.
		if (!result.categories.isEmpty()) {
			categories.clear();
			categories.addAll(result.categories);
		}
		categoryAdapter.notifyDataSetChanged();
		galleryAdapter.notifyDataSetChanged();
		activity.applyResult(result);
	}

	/** Makes the action the one that the pictures are loaded for, and its category the highlighted one. */
	public static void setSelectedItem(CListGalleryView view, ActionItem action) {
		// indexOf relies on ActionItem's equals. Not found gives -1, which max turns into 0, so
		// the first category is highlighted.
		view.selectedIndex = Math.max(0, view.categories.indexOf(action));
		// A fresh item with only requestUrl and actionParam copied; the action's other fields do
		// not reach the load.
		view.currentItem = new ActionItem();
		view.currentItem.requestUrl = action.requestUrl;
		view.currentItem.actionParam = action.actionParam;
	}

	/** Loads the pictures again from the first page. */
	public static void reloadItems(CListGalleryView view) {
		view.page = 1;
		// Set again so the coming result replaces the pictures instead of adding to them.
		view.reloading = true;
		view.loadingDialog.show();
		new Thread(view.loader).start();
	}

	public static Context getHostContext(CListGalleryView view) {
		return view.activity;
	}

	public static ArrayList<ListEntry> getImages(CListGalleryView view) {
		return view.images;
	}

	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.imageHeight;
	}

	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	public static ActionItem getCurrentItem(CListGalleryView view) {
		return view.currentItem;
	}

	public static void setPage(CListGalleryView view, int page) {
		view.page = page;
	}

	public static void setReloading(CListGalleryView view, boolean reloading) {
		view.reloading = reloading;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView view) {
		return view.loadingDialog;
	}

	public static void setLoadingDialog(CListGalleryView view, LoadingDialog dialog) {
		view.loadingDialog = dialog;
	}

	public static Runnable getLoader(CListGalleryView view) {
		return view.loader;
	}
}
