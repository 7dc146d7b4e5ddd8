/*
 * Dismisses the dialog on any button click; the list view passed to the constructor is neither
 * stored nor used.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.CListView;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public DismissClickListener(CListView listView) {
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
