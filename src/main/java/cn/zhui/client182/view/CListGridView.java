package cn.zhui.client182.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.function.Consumer;

import cn.zhui.client182.BaseActivity;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.GridEntryAdapter;
import unnamed.GridImageAdapter;
import unnamed.ListEntry;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.TextItemAdapter2;

/**
 * A grid that an action opened: a row of categories, and a grid of pictures that shows the
 * chosen category's groups; a tap on a group shows its items (window type 1), a tap on an item
 * runs its action.
 */
public class CListGridView extends LinearLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem requestAction;
	private ActionItem selectedAction;
	private final ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
	private final ArrayList<ListEntry> entries = new ArrayList<ListEntry>();
	private final GridView textGrid;
	private final GridView grid;
	private TextItemAdapter2 textAdapter;
	private int selectedIndex;
	private int windowType;
	private int cellSize;
	private boolean loading;
	private LoadingDialog progressDialog;
	private final Runnable loadRunnable = new Runnable() {
		public void run() {
			// Only page 1 is ever asked for, with up to 50 entries, so there is no paging here.
			ApiClient.loadList(activity, handler, requestAction, 1, 50, progressDialog, new Consumer<ListResult>() {
				public void accept(ListResult result) {
					show(result);
				}
			});
		}
	};

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		textGrid = new GridView(context);
		textGrid.setNumColumns(4);
		addView(textGrid);
		grid = new GridView(context);
		grid.setNumColumns(3);
		// Height 0 with weight 1: the picture grid takes the space left under the category row.
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	public void setup(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		// This is one cell of the 3 columns; for example, 1080 px gives 360.
		cellSize = activity.getResources().getDisplayMetrics().widthPixels / 3;
		textAdapter = new TextItemAdapter2(this, categories);
		textGrid.setAdapter(textAdapter);
		progressDialog = LoadingDialog.create(activity);
		load(action);
	}

	/** Loads the groups of the action's list, off the main thread. */
	private void load(ActionItem action) {
		requestAction = new ActionItem();
		requestAction.requestUrl = action.requestUrl;
		requestAction.actionParam = action.actionParam;
		// Every load through this method shows groups. Type 1 holds only for a load that is
		// started without this method.
		windowType = 0;
		loading = true;
		progressDialog.show();
		new Thread(loadRunnable).start();
	}

	/** Shows the loaded categories, where the page has some, and its entries as groups or as items. */
	private void show(ListResult result) {
		loading = false;
		if (!result.categories.isEmpty()) {
			categories.clear();
			categories.addAll(result.categories);
			textAdapter.notifyDataSetChanged();
		}
		// The entries are replaced, never added to.
		entries.clear();
		entries.addAll(result.entries);
		// A new adapter on each load picks the drawing for windowType. getEntryItems and
		// getImageItems return the same list.
		grid.setAdapter(windowType == 1 ? new GridImageAdapter(this, activity) : new GridEntryAdapter(this, activity));
		activity.applyResult(result);
	}

	/** Draws the categories with the new selection and loads the chosen one. */
	public static void sendRefresh(CListGridView view) {
		// The adapter and the load start on the main thread, so this may be called from any
		// thread.
		view.handler.post(new Runnable() {
			public void run() {
				view.textAdapter.notifyDataSetChanged();
				// setSelectedAction has to be called first, or selectedAction is unset.
				view.load(view.selectedAction);
			}
		});
	}

	public static Context getHostContext(CListGridView view) {
		return view.activity;
	}

	public static int getCellSize(CListGridView view) {
		return view.cellSize;
	}

	/** The entries as groups. */
	public static ArrayList<ListEntry> getEntryItems(CListGridView view) {
		return view.entries;
	}

	/** The entries as items. */
	public static ArrayList<ListEntry> getImageItems(CListGridView view) {
		return view.entries;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static void setSelectedAction(CListGridView view, ActionItem action) {
		view.selectedAction = action;
		// The index is -1 where the action is not among the categories; it is not clamped here.
		view.selectedIndex = view.categories.indexOf(action);
	}

	public static ActionItem getRequestAction(CListGridView view) {
		return view.requestAction;
	}

	public static void setWindowType(CListGridView view, int windowType) {
		view.windowType = windowType;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static LoadingDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(CListGridView view) {
		return view.loadRunnable;
	}
}
