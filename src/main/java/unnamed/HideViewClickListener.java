/*
 * Click handler that hides the activity's popup view by setting it GONE, so it also takes no
 * layout space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.BaseActivity;

final public class HideViewClickListener implements View.OnClickListener {
	private BaseActivity activity;
	
	public HideViewClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.popupView.setVisibility(View.GONE);
    }
}
