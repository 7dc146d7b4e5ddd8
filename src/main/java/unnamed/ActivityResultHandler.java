/*
 * Holds back a successful activity result until a second one arrives. The first OK result stores
 * its codes and intent on the view and marks the view pending. The next OK result clears the flag
 * and passes its own arguments on to the view. Results that are not OK are dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client182.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener {
	private ActionView view;

	public ActivityResultHandler(ActionView actionView) {
		this.view = actionView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (!ActionView.isPending(this.view)) {
				ActionView.setPendingRequestCode(this.view, requestCode);
				ActionView.setPendingResultCode(this.view, resultCode);
				ActionView.setPendingIntent(this.view, data);
				ActionView.setPending(this.view, true);
			} else {
				ActionView.setPending(this.view, false);
				this.view.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
