/*
 * Caches the layout, image, title and price views of both halves of one grid row, so GridAdapter
 * can rebind a recycled row without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class GridViewHolder
{
  LinearLayout leftLayout;
  ImageView leftImage;
  TextView leftTitle;
  TextView leftPrice;
  LinearLayout rightLayout;
  ImageView rightImage;
  TextView rightTitle;
  TextView rightPrice;

  GridViewHolder(WeShopPersonalCenterView centerView)
  {
  }
}
