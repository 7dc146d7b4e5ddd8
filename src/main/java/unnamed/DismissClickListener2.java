/*
 * Dialog button listener that only dismisses the dialog; the view passed to its constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopCommentListView;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public DismissClickListener2(WeShopCommentListView view) {
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
