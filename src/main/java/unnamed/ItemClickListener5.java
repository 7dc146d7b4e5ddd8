/*
 * Handles a choice in a list dialog built from an ActionResult. An index inside result.items runs
 * that item's action. The index just past them starts the view's load runnable unless everything
 * is loaded. With 3 items, choice 3 loads more, and higher indices do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client182.view.WeiboDetailPageView;

public final class ItemClickListener5 implements DialogInterface.OnClickListener {
	private Context context;
	private ActionResult result;
	private WeiboDetailPageView view;
	private CharSequence[] items;

	public ItemClickListener5(final WeiboDetailPageView view, final ActionResult result,
			final Context context, final CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int item) {
		if (item < result.items.size()) {
			ActionHelper
					.runAction(context, result.items
							.get(item), null);
		} else if (item == result.items.size()) {
			if (!result.allLoaded) {
				new Thread(WeiboDetailPageView.getLoadRunnable(view)).start();
			}
		}
	}
}
