/*
 * Inflates a layout chosen by name into itself and sizes the inflated content to the page's
 * content width, with a height of five eighths of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client182.component.ModulePageLayout;

public final class CustomViewLayout extends LinearLayout
{
  public View content;

  public CustomViewLayout(ModulePageLayout layout, Context context, String layoutName)
  {
    super(context);
    this.content = View.inflate(context, DensityUtil.getLayoutId(context, layoutName), this);
    // For example, a content width of 480 gives a height of 300.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ModulePageLayout.getContentWidth(layout), 5 * ModulePageLayout.getContentWidth(layout) / 8);
    this.content.setLayoutParams(params);
  }
}
