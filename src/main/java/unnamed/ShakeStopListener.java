/*
 * cancelAll stops the shake view's shake detector; nothing else is cancelled.
 */
package unnamed;

import cn.zhui.client182.view.CShakeView;

public final class ShakeStopListener implements CancelableTasks {
	private CShakeView view;
	public ShakeStopListener(CShakeView view){
		this.view = view;
	}
	
	@Override
	public final void cancelAll() {
		CShakeView.getShakeDetector(view).stop();
	}
}
