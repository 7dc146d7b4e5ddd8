/*
 * Confirm handler for an order's second action. It completes that action's parameters from the
 * order's first item and adds the seller uid to the first action. It then enables the second
 * action and runs it through ActionHelper with the order view's action host.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopMyOrderView;

final class ReviewSubmitListener implements DialogInterface.OnClickListener {
   private SecondActionClickListener host;

   ReviewSubmitListener(SecondActionClickListener host) {
      this.host = host;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // Each key is appended only when its name is missing anywhere in the string, so a second
      // confirm adds nothing; for example, 'a=1' becomes 'a=1&itemid=5&OID=7' once and then stays
      // the same.
      if(((ActionItem)this.host.order.actions.get(1)).actionParam.indexOf("itemid") < 0) {
         ActionItem action = (ActionItem)this.host.order.actions.get(1);
         action.actionParam = action.actionParam + "&itemid=" + ((OrderItemInfo)this.host.order.items.get(0)).itemId;
      }

      if(((ActionItem)this.host.order.actions.get(1)).actionParam.indexOf("OID") < 0) {
         ActionItem action = (ActionItem)this.host.order.actions.get(1);
         action.actionParam = action.actionParam + "&OID=" + ((OrderItemInfo)this.host.order.items.get(0)).orderId;
      }

      // This check edits the first action, not the second action that is run below.
      if(((ActionItem)this.host.order.actions.get(0)).actionParam.indexOf("toUID") < 0) {
         ActionItem action = (ActionItem)this.host.order.actions.get(0);
         action.actionParam = action.actionParam + "&toUID=" + this.host.order.sellerUid;
      }

      ((ActionItem)this.host.order.actions.get(1)).enabled = true;
      ActionHelper.runAction(this.host.adapter.activity, (ActionItem)this.host.order.actions.get(1), null, WeShopMyOrderView.getActionHost(this.host.adapter.orderView), null, null);
   }
}
