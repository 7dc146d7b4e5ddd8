/*
 * On click, opens the image viewer activity from the action view's activity. The form field's
 * source id is passed under the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.ImageViewDialogActivity;
import cn.zhui.client182.view.ActionView;

public final class ImagePreviewClickListener implements View.OnClickListener {
	private ActionView view;
	private FilterItem field;

	public ImagePreviewClickListener(ActionView target, FilterItem item) {
		this.view = target;
		this.field = item;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(ActionView.getActivity(this.view),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", field.sourceId);
		ActionView.getActivity(this.view).startActivity(intent);
	}
}
