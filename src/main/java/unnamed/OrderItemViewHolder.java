/*
 * Holds the views of one order row so that OrderListAdapter can rebind a recycled row without
 * looking each view up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.view.WeShopMyOrderView;

public final class OrderItemViewHolder {
   TextView countText;
   TextView detail;
   TextView firstActionButton;
   ImageView icon;
   TextView price;
   TextView secondActionButton;
   TextView subtitle;
   TextView title;

   OrderItemViewHolder(WeShopMyOrderView orderView) {
   }
}
