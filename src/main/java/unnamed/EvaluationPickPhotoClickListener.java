/*
 * Click handler on the grid's add-picture cell. It launches BaseActivity as the picker with
 * request code 60234, the first cover picture and the current selectedPics, so the choice returns
 * to the activity result handler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.BaseActivity;

import java.io.Serializable;

final class EvaluationPickPhotoClickListener implements View.OnClickListener {

	private EvaluationPicsAdapter adapter;
	
	EvaluationPickPhotoClickListener(EvaluationPicsAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(adapter.evaluationView.getContext(), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionHelper.TYPE_PICK_PICTURES;
		// No empty check here, unlike EvaluationAddPicClickListener; coverPics must have an entry,
		// or get(0) throws.
		i.putExtra("CoverInfo", (Serializable) adapter.evaluationView.coverPics.get(0));
		i.putExtra("ActionItem", actionItem);
		i.putParcelableArrayListExtra("SelectedPics", adapter.evaluationView.selectedPics);
		adapter.evaluationView.getActivity().startActivityForResult(i, 60234);
	}
	
}
