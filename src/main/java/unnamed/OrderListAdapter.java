/*
 * Adapter for the order list of WeShopMyOrderView. getCount, getItem and getItemView all read the
 * items field, which OrderListUpdater replaces when later pages arrive. Each row shows the order
 * title, subtitle and status text, the image and name of the order's first item, and the item
 * count. It also shows up to two action buttons wired to FirstActionClickListener and
 * SecondActionClickListener, and a tap on the row goes to OrderItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter {
   BaseActivity activity;
   final WeShopMyOrderView orderView;
   private LayoutInflater inflater;
   /**
    * Package-visible so that OrderListUpdater can assign the grown list before calling
    * notifyDataSetChanged; the constructor replaces this initial empty list with the list passed
    * in.
    */
   ArrayList items = new ArrayList();

   public OrderListAdapter(WeShopMyOrderView orderView, BaseActivity activity, PageInfo pageInfo, ArrayList items) {
      super(activity, pageInfo, items);
      this.orderView = orderView;
      this.activity = activity;
      this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.items = items;
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getItemView(int position, View convertView, ViewGroup parent) {
      OrderInfo order = (OrderInfo)this.items.get(position);
      // A row is built only for a non-null order that has a positive count and at least one item.
      // Otherwise no row is returned, and the list shows an empty one.
      if(order != null && order.count > 0 && order.items != null && order.items.size() > 0) {
         OrderItemViewHolder holder;
         // A recycled view is reused only if it carries a holder tag; otherwise a new row is
         // inflated, its views are looked up once, and the holder is stored as the tag.
         if(convertView != null && convertView.getTag() != null) {
            holder = (OrderItemViewHolder)convertView.getTag();
         } else {
            holder = new OrderItemViewHolder(this.orderView);
            convertView = this.inflater.inflate(R.layout.order_list_item, null);
            holder.title = (TextView)convertView.findViewById(R.id.order_title);
            holder.icon = (ImageView)convertView.findViewById(R.id.order_image);
            holder.subtitle = (TextView)convertView.findViewById(R.id.order_subtitle);
            holder.detail = (TextView)convertView.findViewById(R.id.order_detail);
            holder.price = (TextView)convertView.findViewById(R.id.order_price);
            holder.countText = (TextView)convertView.findViewById(R.id.order_count);
            holder.firstActionButton = (TextView)convertView.findViewById(R.id.order_first_action);
            holder.secondActionButton = (TextView)convertView.findViewById(R.id.order_second_action);
            convertView.setTag(holder);
         }

         holder.title.setText(order.title);
         // Only the first item's image and name are shown; both image calls get zero for their
         // remaining numeric arguments.
         this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, order.items.get(0).imageUrl, 0, 0), holder.icon, 0, 0, null, 0);
         holder.subtitle.setText(order.subtitle);
         holder.detail.setText(order.items.get(0).name);
         // The price view is filled with the order's status text.
         holder.price.setText(order.status.getText());
         // The '#' in order_item_count is replaced by the number of items; for example, an order
         // with three items puts '3' in place of '#'.
         holder.countText.setText(this.activity.getString(R.string.order_item_count).replace("#", String.valueOf(order.items.size())));
         // Buttons are toggled on every bind because holders
         // are recycled across orders.
         if(order.actions != null && order.actions.size() > 0) {
            holder.firstActionButton.setVisibility(View.VISIBLE);
            holder.firstActionButton.setText(order.actions.get(0).title);
            // A new listener is attached on each bind, so the click acts on the order now shown
            // and not on the one the recycled holder showed before.
            holder.firstActionButton.setOnClickListener(new FirstActionClickListener(this, order));
         } else {
            holder.firstActionButton.setVisibility(View.GONE);
         }

         // The second button needs at least two actions; with exactly one action, only the first
         // button is shown.
         if(order.actions != null && order.actions.size() >= 2) {
            holder.secondActionButton.setVisibility(View.VISIBLE);
            holder.secondActionButton.setText(order.actions.get(1).title);
            holder.secondActionButton.setOnClickListener(new SecondActionClickListener(this, order));
         } else {
            holder.secondActionButton.setVisibility(View.GONE);
         }

         convertView.setOnClickListener(new OrderItemClickListener(this, order));
      } else {
         return null;
      }

      return convertView;
   }
}
