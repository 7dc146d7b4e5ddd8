/*
 * Binds the personal center's dynamic entries to list rows, choosing the layout by each entry's
 * type. Type-4 rows show a user, content, a text tag with an optional icon and an image gallery.
 * Type-3 rows show a user, content, one product image and a summary. Each type keeps its own
 * holder as the row's tag, and every click handler runs the entry's action, then sets the view's
 * reload flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.component.LayoutImageView;
import cn.zhui.client182.component.RoundImageView;
import cn.zhui.client182.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

public final class ItemAdapter2 extends BaseAdapter
{
  /**
   * Holds DynamicItem entries, cast in getView; the constructor replaces this initial empty list
   * with the one it is given.
   */
  ArrayList items=new ArrayList();
  BaseActivity activity;
  private LayoutInflater inflater;
  final WeShopPersonalCenterView view;

  public ItemAdapter2(WeShopPersonalCenterView centerView, BaseActivity baseActivity, ArrayList itemList)
  {
    this.view=centerView;
    this.activity=baseActivity;
    this.items=itemList;
    this.inflater=LayoutInflater.from(this.activity);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // The id is just the position, so an id does not follow an entry when the list changes.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View itemView = null;
    DynamicItem item = (DynamicItem)this.items.get(position);

    if (item != null) {
      switch (item.type)
      {
      default:
        break;
      case 4:
        {
          CountViewHolder holder;
          // A recycled view is reused only when it carries this type's holder, as types 3 and 4
          // share one list.
          if (!(convertView != null && convertView.getTag() instanceof CountViewHolder)) {
            holder = new CountViewHolder(this.view);
            convertView = this.inflater.inflate(R.layout.item_dynamic_row, null);
            holder.avatar = ((RoundImageView)convertView.findViewById(R.id.item_avatar));
            holder.title = ((TextView)convertView.findViewById(R.id.item_title));
            holder.name = ((TextView)convertView.findViewById(R.id.item_name));
            holder.price = ((TextView)convertView.findViewById(R.id.item_price));
            holder.tagText = ((TextView)convertView.findViewById(R.id.item_tag));
            holder.divider = convertView.findViewById(R.id.item_divider);
            holder.clickLayout = ((LinearLayout)convertView.findViewById(R.id.item_click_layout));
            convertView.findViewById(R.id.item_layout);
            holder.icon = ((ImageView)convertView.findViewById(R.id.item_icon_image));
            holder.gallery = ((LayoutImageView)convertView.findViewById(R.id.item_gallery));
            convertView.setTag(holder);
          } else {
            holder = (CountViewHolder)convertView.getTag();
          }

          // Divider and title are hidden on every bind, so neither ever shows in a type-4 row.
          holder.divider.setVisibility(View.GONE);
          holder.title.setVisibility(View.GONE);

          // The avatar loads only for a non-empty URL; it is requested and drawn at 50 dp on each
          // side, converted by dipToPx.
          if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals(""))) {
            this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.user.avatarUrl, DensityUtil.dipToPx(this.activity, 50.0F)), holder.avatar, DensityUtil.dipToPx(this.activity, 50.0F), DensityUtil.dipToPx(this.activity, 50.0F), null, 0);
          }

          if ((item.user.nickname != null) && (!item.user.nickname.equals(""))) {
            holder.name.setText(item.user.nickname);
          }
          if ((item.content != null) && (!item.content.equals(""))) {
            holder.price.setText(item.content);
          }
          holder.tagText.setText(item.textContent.text);
          // Visibility is set in both branches so a recycled row never keeps the previous entry's
          // icon state.
          if (item.textContent.showIcon)
            holder.icon.setVisibility(View.VISIBLE);
          else {
            holder.icon.setVisibility(View.GONE);
          }

          // A fresh listener per bind makes the click run this entry's action, not the one the
          // recycled row showed before.
          holder.clickLayout.setOnClickListener(new ButtonClickListener(this, item));

          // Each URL string becomes an ImageRef with only url set, so two URLs give the gallery a
          // list of two ImageRefs. A null list hides the gallery, while an empty list keeps it
          // visible with no images.
          if (item.textContent.imageUrls != null) {
            holder.gallery.setVisibility(View.VISIBLE);
            List images = new ArrayList();
            for (int i = 0; i < item.textContent.imageUrls.size(); i++) {
              ImageRef imageRef = new ImageRef();
              imageRef.url = ((String)item.textContent.imageUrls.get(i));
              images.add(imageRef);
            }

            holder.gallery.setImageResource(this.activity, images);
          } else {
            holder.gallery.setVisibility(View.GONE);
          }
          break;
        }
      case 3:
        {
          ItemViewHolder2 holder;
          if (!(convertView != null && convertView.getTag() instanceof ItemViewHolder2)) {
            holder = new ItemViewHolder2(this.view);
            convertView = this.inflater.inflate(R.layout.item_product_row, null);
            holder.avatar = ((RoundImageView)convertView.findViewById(R.id.item_avatar));
            holder.title = ((TextView)convertView.findViewById(R.id.item_title));
            holder.name = ((TextView)convertView.findViewById(R.id.item_name));
            holder.price = ((TextView)convertView.findViewById(R.id.item_price));
            holder.count = ((TextView)convertView.findViewById(R.id.item_tag));
            holder.divider = convertView.findViewById(R.id.item_divider);
            holder.infoLayout = ((LinearLayout)convertView.findViewById(R.id.item_info_layout));
            holder.layout = ((LinearLayout)convertView.findViewById(R.id.item_layout));
            holder.image = ((ImageView)convertView.findViewById(R.id.item_image));
            convertView.setTag(holder);
          } else {
            holder = (ItemViewHolder2)convertView.getTag();
          }

          holder.divider.setVisibility(View.GONE);
          holder.title.setVisibility(View.GONE);
          // Type-3 rows also hide the info layout on every bind.
          holder.infoLayout.setVisibility(View.GONE);

          if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals(""))) {
            this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.user.avatarUrl, DensityUtil.dipToPx(this.activity, 50.0F)), holder.avatar, DensityUtil.dipToPx(this.activity, 50.0F), DensityUtil.dipToPx(this.activity, 50.0F), null, 0);
          }

          if ((item.user.nickname != null) && (!item.user.nickname.equals(""))) {
            holder.name.setText(item.user.nickname);
          }
          if ((item.content != null) && (!item.content.equals(""))) {
            holder.price.setText(item.content);
          }

          if ((item.productContent.imageUrls != null) && (!item.productContent.imageUrls.isEmpty())) {
            // The first product image is requested at the row layout's current width and drawn at
            // that layout's width and height.
            this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, (String)item.productContent.imageUrls.get(0), holder.layout.getWidth()), holder.image, holder.layout.getWidth(), holder.layout.getHeight(), null, 0);
          }

          if ((item.productContent.summary != null) && (!item.productContent.summary.equals(""))) {
            holder.count.setText(item.productContent.summary);
          }

          // Image clicks run the product content's action through ItemClickListener4.
          holder.image.setOnClickListener(new ItemClickListener4(this, item));
          break;
        }
      }
      // Either branch leaves the bound row, recycled or newly inflated, in convertView.
      itemView = convertView;
    }

    return itemView;
  }
}
