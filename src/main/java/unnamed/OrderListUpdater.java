/*
 * Runs on the UI thread after a page of orders has loaded. It hides the loading view and appends
 * the page's orders to the view's accumulated item list. It then either refreshes the existing
 * adapter or creates and attaches a new one. Finally it clears the loading flag that OrderLoader
 * set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderListUpdater implements Runnable {
   private WeShopMyOrderView orderView;
  
   public OrderListUpdater(WeShopMyOrderView orderView) {
      this.orderView = orderView;
   }

   public final void run() {
      // The loading indicator is hidden even when the page is empty.
      WeShopMyOrderView.getLoadingView(this.orderView).setVisibility(View.GONE);
      // An empty page adds nothing and leaves the adapter as it was.
      if(WeShopMyOrderView.getResult(this.orderView).items.size() > 0) {
         Iterator iterator = WeShopMyOrderView.getResult(this.orderView).items.iterator();

         while(iterator.hasNext()) {
            OrderInfo order = (OrderInfo)iterator.next();
            WeShopMyOrderView.getItemList(this.orderView).add(order);
         }

         // For page 2 and later, the existing adapter receives the shared list and is notified.
         // For page 1 or lower, a new adapter is built over the same list and set on the list
         // view.
         if(WeShopMyOrderView.getPageNumber(this.orderView) > 1) {
            WeShopMyOrderView.getListAdapter(this.orderView).items = WeShopMyOrderView.getItemList(this.orderView);
            WeShopMyOrderView.getListAdapter(this.orderView).notifyDataSetChanged();
         } else {
            WeShopMyOrderView.setListAdapter(this.orderView, new OrderListAdapter(this.orderView, WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getPageInfo(this.orderView), WeShopMyOrderView.getItemList(this.orderView)));
            WeShopMyOrderView.getListView(this.orderView).setAdapter(WeShopMyOrderView.getListAdapter(this.orderView));
         }
      }

      WeShopMyOrderView.setLoading(this.orderView, false);
   }
}
