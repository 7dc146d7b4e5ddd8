/*
 * Caches the views of a type-3 product row for ItemAdapter2; count holds the item_tag view that
 * shows the product summary, and the constructor ignores its argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.component.RoundImageView;
import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class ItemViewHolder2
{
  RoundImageView avatar;
  LinearLayout infoLayout;
  TextView title;
  TextView name;
  TextView price;
  TextView count;
  View divider;
  LinearLayout layout;
  ImageView image;

  ItemViewHolder2(WeShopPersonalCenterView centerView)
  {
  }
}
