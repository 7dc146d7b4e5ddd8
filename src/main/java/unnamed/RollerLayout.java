/*
 * Inflates the roller module layout into this container and exposes its roller view, so the page
 * code can fill and drive it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client182.component.ModulePageLayout;
import cn.zhui.client182.component.MyRoller;

public final class RollerLayout extends LinearLayout
{
  public MyRoller roller;

  public RollerLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, R.layout.module_roller, this);
    this.roller = ((MyRoller)findViewById(R.id.module_roller));
  }
}
