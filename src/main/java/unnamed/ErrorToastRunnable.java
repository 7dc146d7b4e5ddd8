/*
 * Shows an exception's message as a long toast in the activity of the catalog listener's view. The
 * catalog worker thread posts it to the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client182.view.ActionView;

final class ErrorToastRunnable implements Runnable {
	private CatalogItemSelectedListener owner;
	private Exception exception;

	ErrorToastRunnable(CatalogItemSelectedListener catalogItemSelectedListener, Exception e) {
		owner = catalogItemSelectedListener;
		exception = e;
	}
	@Override
	public void run() {
		Toast.makeText(ActionView.getActivity(owner.view), this.exception.getMessage(), Toast.LENGTH_LONG)
				.show();
	}
}
