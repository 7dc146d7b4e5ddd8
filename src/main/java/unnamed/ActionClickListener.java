/*
 * Click handler that hands every click on its view to the activity's navigator, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.BaseActivity;

final public class ActionClickListener implements View.OnClickListener {
	private BaseActivity activity;
	
	public ActionClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.navigator.navigate();
    }
}
