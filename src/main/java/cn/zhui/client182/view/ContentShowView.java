package cn.zhui.client182.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.ActionHelper;
import unnamed.ModulePage;
import unnamed.ServerConfig;

/**
 * A content page that an action opened: its HTML in a web view, and a screen menu with the page's
 * actions and, where the content was taken from another address, an entry that opens that one.
 */
public class ContentShowView extends FrameLayout {
	/** The screen's menu, once the screen has made it. */
	public Menu mMenu;
	/** The address that the content was taken from; empty where it has none. */
	public String OrgURL = "";
	private BaseActivity activity;
	private ModulePage page;

	public ContentShowView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ModulePage page) {
		this.activity = activity;
		this.page = page;
		// Replaces the default empty address with the page's own.
		OrgURL = page.pageInfo.orgUrl;
		// An empty title leaves the screen's current title.
		if (!page.pageInfo.title.equals("")) {
			activity.setTitle(page.pageInfo.title);
		}
		WebView webView = new WebView(activity);
		webView.loadDataWithBaseURL(ServerConfig.getBaseUrl(activity, ""), page.pageInfo.html, "text/html", "utf-8", "");
		addView(webView);
	}

	/** Fills the menu: the page's actions, then the original where hasOriginal is set. */
	public void reloadMenu(boolean hasOriginal) {
		// mMenu must be set before this is called. Clearing first keeps repeated calls from adding
		// the entries twice.
		mMenu.clear();
		for (int i = 0; i < page.actions.size(); i++) {
			// Each entry's id is its index in page.actions, which onMenuItemSelected depends on.
			mMenu.add(Menu.NONE, i, i, page.actions.get(i).title);
		}
		if (hasOriginal) {
			// The original takes the first id past the actions; with 3 actions its id is 3.
			mMenu.add(Menu.NONE, page.actions.size(), page.actions.size(), R.string.original);
		}
	}

	/** Runs the page's action that the entry stands for, or opens the original. */
	public boolean onMenuItemSelected(MenuItem item) {
		// Ids below the action count are actions; any other id opens OrgURL.
		if (item.getItemId() < page.actions.size()) {
			ActionHelper.runAction(activity, page.actions.get(item.getItemId()), null);
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(OrgURL)));
		}
		return true;
	}
}
