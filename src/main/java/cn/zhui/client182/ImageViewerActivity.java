package cn.zhui.client182;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.webkit.WebView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CloseViewerListener;
import unnamed.ErrorWebViewClient;
import unnamed.ImageListAdapter;
import unnamed.ImageRef;
import unnamed.ProgressChromeClient;
import unnamed.ViewerActionListener;
import unnamed.ViewerControlsTouchListener;
import unnamed.ViewerTouchListener;

/**
 * The picture viewer: shows the picture of the row ("Pictures") whose content id is "SourceID" in
 * a web view, with the load progress in the window's bar and load errors in a toast. A touch
 * shows or hides the controls (close, and the action list: back to main, run the task).
 */
public class ImageViewerActivity extends Activity {
	/** Action type of the list row that goes back to main. */
	public static final int ACTION_CLOSE = 100;
	/** Action type of the list row that runs the task of the picture's content. */
	public static final int ACTION_EXECUTE = 105;

	public final Controller controller = new Controller();
	private String sourceId;
	private WebView webView;
	private LinearLayout controls;
	private GridView actionList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because window features cannot be requested once
		// content is added.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		FrameLayout root = new FrameLayout(this);
		root.setOnTouchListener(new ViewerTouchListener(this));
		webView = new WebView(this);
		webView.setWebViewClient(new ErrorWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setOnTouchListener(new ViewerControlsTouchListener(this));
		root.addView(webView);

		ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
		// There is one row per action type, in this order.
		for (int type : new int[] {ACTION_CLOSE, ACTION_EXECUTE}) {
			ActionItem action = new ActionItem();
			action.actionType = type;
			actions.add(action);
		}
		actionList = new GridView(this);
		// There are as many columns as rows, so the whole action list sits in a single line.
		actionList.setNumColumns(actions.size());
		actionList.setAdapter(new ImageListAdapter(this, this, actions));
		// The action list starts hidden; only showActions reveals it.
		actionList.setVisibility(View.GONE);
		controls = new LinearLayout(this);
		controls.setOrientation(LinearLayout.VERTICAL);
		controls.addView(actionList);
		LinearLayout buttons = new LinearLayout(this);
		buttons.addView(button(R.string.close, new CloseViewerListener(this)));
		buttons.addView(button(R.string.menu_key_options, new ViewerActionListener(this)));
		controls.addView(buttons);
		root.addView(controls, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(root);

		sourceId = getIntent().getStringExtra("SourceID");
		ArrayList<ImageRef> pictures = (ArrayList<ImageRef>) getIntent().getSerializableExtra("Pictures");
		// With no list, the server gives the picture's address, on a thread of its own.
		if (pictures == null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					loadPicture();
				}
			}).start();
		}
		// With a list, only the first row whose source id matches loads. Where none matches, the
		// view stays empty.
		for (int i = 0; pictures != null && i < pictures.size(); i++) {
			if (pictures.get(i).sourceId.equals(sourceId)) {
				webView.loadUrl(ApiClient.buildImageUrl(this, pictures.get(i).url, 0));
				break;
			}
		}
	}

	/** Opened with a source id alone: the picture of that content, as the server names it. */
	private void loadPicture() {
		try {
			String url = ApiClient.loadPicture(this, sourceId).json.optString("ImageUrl");
			// The web view may only be touched on the main thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					webView.loadUrl(ApiClient.buildImageUrl(ImageViewerActivity.this, url, 0));
				}
			});
		} catch (Exception e) {
			// A failed request is only logged, and the view stays empty.
			ApiClient.log("no picture for " + sourceId + ": " + e);
		}
	}

	private Button button(int text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	/** Shows and hides the controls and the action list. */
	public final class Controller {
		private long lastToggle;

		public void showActions() {
			actionList.setVisibility(View.VISIBLE);
		}

		/**
		 * Shows the controls where they are hidden, else hides them and the action list. The
		 * events of one touch come within a moment of each other and toggle once.
		 */
		public void toggleControls() {
			// Events less than 500 ms after the last toggle do nothing. For example, a toggle at
			// 1000 ms makes an event at 1300 ms do nothing, while one at 1500 ms toggles again.
			if (SystemClock.uptimeMillis() - lastToggle < 500) {
				return;
			}
			lastToggle = SystemClock.uptimeMillis();
			boolean shown = controls.getVisibility() == View.VISIBLE;
			controls.setVisibility(shown ? View.GONE : View.VISIBLE);
			// The action list closes on every toggle, so only showActions brings it back.
			actionList.setVisibility(View.GONE);
		}
	}

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}
}
