package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.main;
import cn.zhui.client182.view.WeShopMyOrderView;

/**
 * Click handler that returns from the order list to the main screen.
 */
public final class MainIntentClickListener implements View.OnClickListener {
   private WeShopMyOrderView orderView;
  
   public MainIntentClickListener(WeShopMyOrderView orderView) {
      this.orderView = orderView;
   }

   public final void onClick(View view) {
      Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
      // FLAG_ACTIVITY_CLEAR_TOP: closes activities above an existing main instance instead of
      // stacking a new one.
      intent.setFlags(67108864);
      // FLAG_ACTIVITY_SINGLE_TOP: reuses main when it is already on top rather than recreating it.
      intent.addFlags(536870912);
      WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
   }
}
