/*
 * Dialog button handler that only dismisses the dialog; the cart view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopOrderCartView;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
   public CancelDialogListener(WeShopOrderCartView cartView) {
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
