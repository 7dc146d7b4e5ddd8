/*
 * Posted to the UI thread after a load whose status reports failure. It hands the failed status to
 * the list view's error display, then replaces the list's adapter with a single row showing the
 * status message.
 */
package unnamed;

import android.widget.SimpleAdapter;

import cn.zhui.client182.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListAdapterTask implements Runnable {
	private String text;
	private ActionResult result;
	private ListLoadTask loadTask;

	ListAdapterTask(ListLoadTask loadTask, ActionResult actionResult,
			String text) {
		this.loadTask = loadTask;
		this.result = actionResult;
		this.text = text;
	}

	@Override
	public final void run() {
		this.loadTask.listView.showError(CListView.getActivity(this.loadTask.listView),
				this.result);
		// A single map keyed "text" feeds the one-row adapter; the key matches the from array
		// bound to list_text.
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.text);
		list.add(map);
		SimpleAdapter adapter = new SimpleAdapter(CListView
				.getActivity(this.loadTask.listView), list, R.layout.list_text_item,
				new String[] { "text" }, new int[] { R.id.list_text });
		CListView.getListView(this.loadTask.listView).setAdapter(
				adapter);
	}
}
