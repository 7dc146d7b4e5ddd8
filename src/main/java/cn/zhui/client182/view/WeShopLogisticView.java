/*
 * Builds the logistics screen in three stacked parts: a row of tabs, a line of time text, and a
 * list that LogisticAdapter fills from the first data. Choosing a tab, whether by a tap or by bind
 * itself, goes through ItemSelectClickListener with the whole list and the chosen item.
 * updateItems rebuilds the tabs and shows the loading dialog. The static accessors hand the tab
 * row, the text, the adapter, the dialog, the date format and the stored day to other code.
 */
package cn.zhui.client182.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.ActionItem;
import unnamed.DismissDialogClickListener;
import unnamed.ItemSelectClickListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticResult;

/**
 * An order's logistics: a tab for each parcel, how long the chosen one has been on its way, and
 * the steps of its way under the days they were on. Choosing a parcel queries its way.
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Full timestamps to the second, year first.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * The last year, month and day stored through the setters; all three are 0 until set.
	 */
	private int lastYear, lastMonth, lastDay;
	private LinearLayout itemContainer;
	private TextView timeInfoText;
	private LogisticAdapter adapter;
	private LoadingDialog progressDialog;

	public WeShopLogisticView(Context context) {
		super(context);
	}

	/** Shows the parcels and the first steps, then queries the chosen parcel's way. */
	public void bind(BaseActivity activity, LogisticResult info) {
		this.activity = activity;
		setOrientation(VERTICAL);
		itemContainer = new LinearLayout(activity);
		addView(itemContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		timeInfoText = new TextView(activity);
		addView(timeInfoText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		ListView listView = new ListView(activity);
		adapter = new LogisticAdapter(this, activity, info.data.items);
		listView.setAdapter(adapter);
		// Height 0 with weight 1 lets the list take whatever height the tab row and the time text
		// leave.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		progressDialog = LoadingDialog.create(activity);
		// Falls back to the first parcel, then takes the last one marked selected instead. For
		// example, with B and C both selected out of A, B and C, the choice is C. An empty list
		// chooses nothing and queries nothing.
		ActionItem chosen = info.items.isEmpty() ? null : info.items.get(0);
		for (ActionItem item : info.items) {
			chosen = item.selected ? item : chosen;
		}
		if (chosen != null) {
			// Calls the tab listener directly, with no view, so the first query goes the same way
			// as a tap.
			new ItemSelectClickListener(this, info.items, chosen).onClick(null);
		}
	}

	/** Shows a tab for each parcel, the chosen one selected, while the chosen one's way loads. */
	public void updateItems(List items, LinearLayout container) {
		container.removeAllViews();
		for (Object each : items) {
			ActionItem item = (ActionItem) each;
			TextView tab = new TextView(activity);
			tab.setText(item.title);
			tab.setSelected(item.selected);
			tab.setOnClickListener(new ItemSelectClickListener(this, items, item));
			// Width 0 and weight 1 on every tab split the row evenly, e.g. three parcels take a
			// third each.
			container.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		progressDialog.show();
	}

	public static void showMessage(WeShopLogisticView view, Activity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title_error)
				.setMessage(message).setPositiveButton(R.string.dialog_close, new DismissDialogClickListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLogisticView view) {
		return view.handler;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static LinearLayout getItemContainer(WeShopLogisticView view) {
		return view.itemContainer;
	}

	public static TextView getTimeInfoText(WeShopLogisticView view) {
		return view.timeInfoText;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static LoadingDialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static int getLastYear(WeShopLogisticView view) {
		return view.lastYear;
	}

	public static void setLastYear(WeShopLogisticView view, int year) {
		view.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView view) {
		return view.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView view, int month) {
		view.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView view) {
		return view.lastDay;
	}

	public static void setLastDay(WeShopLogisticView view, int day) {
		view.lastDay = day;
	}
}
