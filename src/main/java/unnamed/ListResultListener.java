package unnamed;

import android.content.Intent;

import cn.zhui.client182.view.CListView;

public final class ListResultListener implements ActivityResultListener {
	final CListView listView;
	private ActionItem action;

	public ListResultListener(CListView listView, ActionItem action) {
		this.listView = listView;
		this.action = action;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Reloads only for request 60234 coming back from a favourite list action. The rows are cleared
		// first so stale data is not shown during the fetch.
		if ((requestCode == 60234) && (this.action.actionType == ActionHelper.TYPE_FAV_LIST)) {
			CListView.getListAdapter(this.listView).items.clear();
			CListView.getListAdapter(this.listView).notifyDataSetChanged();
			new Thread(new ListFetchTask(this)).start();
		}
	}
}
