/*
 * Caches the views of a type-4 row for ItemAdapter2, which fills them once on inflation and reuses
 * them from the row's tag; the constructor ignores its argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.component.LayoutImageView;
import cn.zhui.client182.component.RoundImageView;
import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class CountViewHolder
{
  RoundImageView avatar;
  TextView title;
  TextView name;
  TextView price;
  TextView tagText;
  LinearLayout clickLayout;
  View divider;
  ImageView icon;
  LayoutImageView gallery;

  CountViewHolder(WeShopPersonalCenterView centerView)
  {
  }
}
