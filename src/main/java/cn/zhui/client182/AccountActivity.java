package cn.zhui.client182;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A screen of the account: it shows the one view that it makes, under the title that the view
 * gives, and keeps the handler that the view's tasks post their results to.
 */
public abstract class AccountActivity extends Activity {
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen joins the application's list here and leaves it in onDestroy, so it is listed
		// for exactly its lifetime.
		MyApplication.instance.addActivity(this);
		setContentView(createView());
	}

	/** The view that the screen shows. */
	protected abstract View createView();

	@Override
	protected void onDestroy() {
		MyApplication.instance.removeActivity(this);
		super.onDestroy();
	}

	/** Shows the title; button is the title bar's button, which no account screen has. */
	public void setTitleText(String title, View button) {
		setTitle(title);
	}

	/**
	 * The handler runs on the main thread, so results posted to it may touch the views.
	 */
	public static Handler getHandler(AccountActivity activity) {
		return activity.handler;
	}
}
