package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * Tells the server that a page was shown, with the page's URL and the kind of page.
 */
public final class PageSetupTask extends AsyncTask<Object, Object, Object> {
	private Activity activity;
	private String url;
	private int pageType;

	public PageSetupTask(Activity activity, String url, int pageType) {
		this.activity = activity;
		this.url = url;
		this.pageType = pageType;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			// The URL is encoded so that its own ? and & do not split the query. The answer's
			// status is parsed but not acted on.
			return new PasswordResponse(HttpClient.request(activity,
					ServerConfig.getBaseUrl(activity, "") + "/page/Visit." + ServerConfig.pageExtension
							+ "?Url=" + URLEncoder.encode(url) + "&Type=" + pageType
							+ ServerConfig.getAuthParams(activity), 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
