/*
 * Callback that starts the shake view's shake detector when invoked.
 */
package unnamed;

import cn.zhui.client182.view.CShakeView;

public final class ShakeStartListener implements ItemCallback {
	private CShakeView view;
	public ShakeStartListener(CShakeView view){
		this.view = view;
	}
	@Override
	public final void onCallback() {
		CShakeView.getShakeDetector(view).start();
	}
}
