/*
 * Poster tap handler for the shake view: it runs the first action of the view's current entry with
 * the view's activity and a null third argument. get(0) throws if the entry has no actions.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.CShakeView;

final class ShakeItemClickListener implements View.OnClickListener {
	private ShakeUpdateRunnable updater;
	ShakeItemClickListener(ShakeUpdateRunnable updater){
		this.updater = updater;
	}
	
	@Override
	public final void onClick(View v) {
		// 处理行为
		ActionHelper.runAction(
				CShakeView.getActivity(updater.view),
				CShakeView.getCurrentEntry(updater.view).actions.get(0),
				null);
	}
}
