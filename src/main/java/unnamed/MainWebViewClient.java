/*
 * Acts as the main activity's web view client. It reveals the page once it has finished loading,
 * cancels pages that have SSL errors, and turns in-app links into actions. The API client parses
 * each link as an action index, an action group id or an external link. Actions are looked up in
 * the activity's page data and run through the action helper. After each finished page, the screen
 * switches from the splash to the web content and a page setup task runs for that URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client182.R;
import cn.zhui.client182.main;

public final class MainWebViewClient extends WebViewClient {
	private main activity;

	public MainWebViewClient(main activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.debug("AppDebug", "onPageStarted:" + url);
	}
	
	@Override
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		// Cancelling the handler stops the load on any certificate error.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		ApiClient.debug("AppDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Images from the network are unblocked and loaded automatically once the page has
		// finished.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.splash).setVisibility(View.GONE);
		this.activity.findViewById(R.id.logo).setVisibility(View.GONE);
		this.activity.findViewById(R.id.webbox).setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.toplabel).setVisibility(View.VISIBLE);
		main.setPageLoaded(true);
		main.setLoading(this.activity, false);
		CookieSyncManager.getInstance().sync();
		new PageSetupTask(this.activity, url, 0).execute();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean shouldOverride = false;// WebView自行处理URL
		ApiClient.debug("AppDebug", "shouldOverrideUrlLoading:" + url);
		LinkInfo parsedLink = ApiClient.parseLink(this.activity, url);
		if (parsedLink.type == LinkType.ACTION) { // 此处主要处理普通Action
			// An out-of-range index is ignored. The value must be numeric, or parseInt throws.
			if (main.getPageData(this.activity).actions.size() > Integer.parseInt(parsedLink.value)) {
				ActionItem actionItem = main.getPageData(this.activity).actions
						.get(Integer.parseInt(parsedLink.value));
				ActionHelper.runAction(this.activity, actionItem, null);
			}
		} else if (parsedLink.type == LinkType.ACTIONGROUP) { // 如果是Action组，需要从pageData中取出
			int groupId = Integer.parseInt(parsedLink.value);
			boolean found = false;
			for (int i = 0; i < main.getPageData(this.activity).groups.size(); i++) {
				if (main.getPageData(this.activity).groups.get(i).id == groupId) {
					found = true;
					InnerItem item;
					// A group with several actions runs its first action together with an inner
					// item that holds the whole group. A group with one action runs that action
					// alone. An empty group does nothing.
					if (main.getPageData(this.activity).groups.get(i).actions.size() > 1) {
						item = new InnerItem(true, main.getPageData(this.activity).groups.get(i),
								null);
						ActionHelper.runAction(this.activity,
								main.getPageData(this.activity).groups.get(i).actions.get(0),
								item);
					} else if (main.getPageData(this.activity).groups.get(i).actions
							.size() == 1) {
						ActionHelper.runAction(this.activity,
								main.getPageData(this.activity).groups.get(i).actions.get(0),
								null);
					}
				}
			}
			// An unknown group id is passed to the link parser again, as an "actionitems:" link.
			if (!found) {
				ApiClient.parseLink(this.activity, "actionitems:" + groupId);
			}
		} else if (parsedLink.external) {
			super.shouldOverrideUrlLoading(view, url);
			return shouldOverride;
		}
		return true;
	}
}
