/*
 * Inflates the grid module layout into this container and exposes its grid view, so the page code
 * can attach an adapter and listeners.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client182.component.ModulePageLayout;
import cn.zhui.client182.component.MyGridView;

public final class GridLayout extends LinearLayout
{
  public MyGridView grid;

  public GridLayout(ModulePageLayout frameLayout, Context context)
  {
    super(context);
    inflate(context, R.layout.module_grid, this);
    this.grid = ((MyGridView)findViewById(R.id.module_grid));
  }
}
