/*
 * Click handler that finishes the given activity whenever its view is clicked, whichever view that
 * is.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.BaseActivity;

final public class FinishClickListener implements View.OnClickListener {
	private BaseActivity activity;
	
	public FinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
    }
}
