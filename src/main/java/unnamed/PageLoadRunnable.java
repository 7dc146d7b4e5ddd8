/*
 * Applies the loaded page data to the main screen: the background color and image go on the web
 * view, then the module page is built. Only when building succeeds does it swap the splash for the
 * web content and clear the loading flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.R;
import cn.zhui.client182.main;

public final class PageLoadRunnable implements Runnable {
	private main activity;

	public PageLoadRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// A color of 0 is skipped, so the web view keeps its current color.
		if (main.getPageData(this.activity).pageInfo.backgroundColor != 0) {
			main.getWebView(this.activity).setBackgroundColor(
					main.getPageData(this.activity).pageInfo.backgroundColor);
		}
		// The background image loads through an asynchronous task, and a null or empty URL is
		// skipped.
		if (main.getPageData(this.activity).pageInfo.backgroundUrl != null
				&& !main.getPageData(this.activity).pageInfo.backgroundUrl.equals("")) {
			new BackgroundImageTask(this.activity, main.getWebView(this.activity),
					main.getPageData(this.activity).pageInfo.backgroundUrl).execute();
		}
		ApiClient.log("addModulePage          1");
		boolean success = main.getPageBuilder(this.activity).addModulePage(main.getPageData(this.activity).pageInfo,
				null);
		// When building fails, the splash stays and the loading flag stays set.
		if (success) {
			main.getWebView(this.activity).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.splash).setVisibility(View.GONE);
			this.activity.findViewById(R.id.logo).setVisibility(View.GONE);
			this.activity.findViewById(R.id.webbox).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.toplabel).setVisibility(View.VISIBLE);
			main.setPageLoaded(true);
			main.setLoading(this.activity, false);
		}
	}
}
