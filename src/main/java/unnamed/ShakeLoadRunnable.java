/*
 * Fetches shake data. On success it makes the first returned entry current and posts the view's
 * update runnable to its handler; a failed result or any exception closes the panel instead.
 */
package unnamed;

import cn.zhui.client182.view.CShakeView;

public final class ShakeLoadRunnable implements Runnable {
	private CShakeView view;
	public ShakeLoadRunnable(CShakeView view){
		this.view = view;
	}
	@Override
	public final void run() {
		try {
			// Loading is set true here and cleared only by the update runnable, after it fills the
			// result panel.
			CShakeView.setLoading(view, true);
			CShakeView.setShakeData(view,
					ApiClient.loadShakeData(CShakeView.getActivity(view),
							CShakeView.getRequestParam(view), "", 0,
							CShakeView.getImageSize(view), false));
			if (CShakeView.getShakeData(view).result.success) {
				CShakeView.setCurrentEntry(view, CShakeView.getShakeData(view).entries
						.get(0));
				CShakeView.getHandler(view)
						.post(CShakeView.getUpdateRunnable(view));
			} else {
				view.closePanel();
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
			view.closePanel();
		}
	}
}
