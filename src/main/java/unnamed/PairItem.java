/*
 * Holds the one or two products that GridAdapter draws in one row; second may be null.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class PairItem
{
  public ProductEntry first;
  public ProductEntry second;

  public PairItem(WeShopPersonalCenterView centerView)
  {
  }
}
