package unnamed;

import android.view.View;

/**
 * Opens action type 200009 for the clicked entry's user.
 */
final class DetailThumbClickListener implements View.OnClickListener {
	private DetailThumbAdapter adapter;
	private PendingEntry item;
	
	DetailThumbClickListener(DetailThumbAdapter adapter,PendingEntry item){
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200009;
		actionItem.actionParam = "&hpUid=" + item.userId;
		ActionHelper.runAction(adapter.pageView.getContext(), actionItem, null);
	}
}
