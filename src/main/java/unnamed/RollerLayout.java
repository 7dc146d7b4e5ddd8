package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client182.component.ModulePageLayout;
import cn.zhui.client182.component.MyRoller;

public final class RollerLayout extends LinearLayout
{
  public MyRoller roller;

  /**
   * Inflates the roller layout and keeps its roller view.
   */
  public RollerLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, 2130903111, this);
    this.roller = ((MyRoller)findViewById(2131296552));
  }
}
