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
      // Closes the activities above an existing main and reuses it rather than stacking a new one.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
   }
}
