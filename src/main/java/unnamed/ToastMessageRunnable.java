/*
 * Shows a server message as a long toast in the activity of the catalog listener's view. The
 * catalog worker thread posts it to the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client182.view.ActionView;

final class ToastMessageRunnable implements Runnable {
	private CatalogItemSelectedListener owner;
	private String message;

	ToastMessageRunnable(CatalogItemSelectedListener catalogItemSelectedListener, String msg) {
		owner = catalogItemSelectedListener;
		message = msg;
	}
	@Override
	public void run() {
		Toast.makeText(ActionView.getActivity(owner.view), this.message, Toast.LENGTH_LONG)
				.show();
	}

}
