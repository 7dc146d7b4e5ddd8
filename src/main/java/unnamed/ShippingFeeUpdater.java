/*
 * Applies a shipping response to the cart on the UI thread. For each response item whose id equals
 * a group header's code, it sets that header's message and detail from the fee. It then refreshes
 * the adapter, calls updateTotal with the view's shipping fee, adds each priced fee, and shows the
 * total with two decimals.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderCartView;

import java.util.ArrayList;

final class ShippingFeeUpdater implements Runnable {
   private ShippingFeeFetcher owner;
   private ShippingFeeResponse result;

   ShippingFeeUpdater(ShippingFeeFetcher owner, ShippingFeeResponse result) {
      this.owner = owner;
      this.result = result;
   }

   public final void run() {
      if(this.result.result.success) {
         for(int groupIndex = 0; groupIndex < this.owner.owner.cartView.groups.size(); ++groupIndex) {
            // Each group must be a non-empty list whose first entry is its OperationResult header.
            OperationResult header = (OperationResult)((ArrayList)this.owner.owner.cartView.groups.get(groupIndex)).get(0);

            for(int itemIndex = 0; itemIndex < this.result.items.size(); ++itemIndex) {
               if(header.code == ((ShippingFeeItem)this.result.items.get(itemIndex)).id) {
                  switch(((ShippingFeeItem)this.result.items.get(itemIndex)).fee.status) {
                  // Status -1 or 0 puts the fixed unavailable string in the message and the fee
                  // text in the detail. Status 1 puts the fee text in the message and the
                  // formatted price in the detail. Any other status leaves the header unchanged.
                  case -1:
                  case 0:
                     header.message = WeShopOrderCartView.getActivity(this.owner.owner.cartView).getResources().getString(R.string.shipping_fee_unavailable);
                     header.detail = ((ShippingFeeItem)this.result.items.get(itemIndex)).fee.text;
                     break;
                  case 1:
                     header.message = ((ShippingFeeItem)this.result.items.get(itemIndex)).fee.text;
                     header.detail = ((ShippingFeeItem)this.result.items.get(itemIndex)).fee.price.toDisplayString();
                     break;
                  default:
                     break;
                  }
               }
            }
         }

         this.owner.owner.adapter.notifyDataSetChanged();
         WeShopOrderCartView.updateTotal(this.owner.owner.cartView, WeShopOrderCartView.getShippingFee(this.owner.owner.cartView));

         for(int index = 0; index < this.result.items.size(); ++index) {
            ShippingFee fee = ((ShippingFeeItem)this.result.items.get(index)).fee;
            // Only fees with a positive status and a non-empty amount are added; for example,
            // amounts '5' and '3.5' add 8.5 to the total.
            if(fee.status > 0 && fee.price != null && fee.price.amount != null && !fee.price.amount.equals("")) {
               WeShopOrderCartView.addFee(this.owner.owner.cartView, Double.parseDouble(fee.price.amount));
            }
         }

         // The currency symbol comes first and the total is rounded to two places; for example,
         // 12.5 shows as the symbol followed by 12.50.
         WeShopOrderCartView.getTotalView(this.owner.owner.cartView).setText(WeShopOrderCartView.getCurrencySymbol(this.owner.owner.cartView) + String.format("%.2f", Double.valueOf(WeShopOrderCartView.getTotal(this.owner.owner.cartView))));
      } else {
         WeShopOrderCartView.showMessage(this.owner.owner.cartView, WeShopOrderCartView.getActivity(this.owner.owner.cartView), this.result.result.message);
      }

   }
}
