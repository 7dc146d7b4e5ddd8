/*
 * Click handler tied to one position; every click asks the activity to switch to that position,
 * passing true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.BaseActivity;

final public class PositionClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private int index;
	
	public PositionClickListener(BaseActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public void onClick(View view) {
		activity.switchTo(index, true);
    }
}
