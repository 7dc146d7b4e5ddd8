/*
 * Dialog button handler that only dismisses the dialog; the order view passed to the constructor
 * is unused.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopMyOrderView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
   public DismissDialogListener2(WeShopMyOrderView orderView) {
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
