package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client182.view.CListView;

public final class ItemClickListener3 implements
		DialogInterface.OnClickListener {
	private CharSequence[] items;
	private ActionResult result;
	private Context context;
	private CListView listView;

	public ItemClickListener3(CListView listView, ActionResult result,
			Context context, CharSequence[] items) {
		this.listView = listView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Choices are laid out as the result's actions first, followed by the retry entry when
		// allLoaded is false.
		if (which < this.result.items.size()) {
			ActionItem action = this.result.items.get(which);
			ActionHelper.runAction(this.context, action, null);
			return;
		}
		// the entry right after the actions retries the load, unless retrying is disabled
		if (which == this.result.items.size() && !this.result.allLoaded) {
			new Thread(CListView.getLoadTask(this.listView)).start();
			return;
		}
		// Any later choice does nothing.
	}
}
