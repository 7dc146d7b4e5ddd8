package cn.zhui.client182.component;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.PageInfo;
import unnamed.ServerConfig;

/**
 * Builds a page from the server's page data. Until the module kinds are built here, a page shows
 * its content in the web view that it was given.
 */
public class ModulePageLayout extends LinearLayout {
	private Activity activity;
	private WebView webView;

	public ModulePageLayout(Activity activity, WebView webView) {
		super(activity);
		this.activity = activity;
		this.webView = webView;
		setOrientation(VERTICAL);
	}

	/**
	 * Shows the page; false where there is nothing to show.
	 */
	public boolean addModulePage(PageInfo pageInfo, ActionItem action) {
		if (pageInfo.html.equals("")) {
			return false;
		}
		webView.loadDataWithBaseURL(ServerConfig.getBaseUrl(activity, "/"), pageInfo.html, "text/html", "utf-8", null);
		return true;
	}
}
