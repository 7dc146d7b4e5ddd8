/*
 * Click handler bound to one fixed index; each click asks the activity to switch to that index,
 * passing true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.BaseActivity;

final public class IndexClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private int index;
	
	public IndexClickListener(BaseActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public void onClick(View view) {
		activity.switchTo(index, true);
    }
}
