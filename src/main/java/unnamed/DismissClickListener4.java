/*
 * Dialog button handler that only closes the dialog. The cart view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopCartView;

public final class DismissClickListener4 implements DialogInterface.OnClickListener {
    public DismissClickListener4(WeShopCartView weShopCartView) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
