/*
 * Inflates the list module layout into this container and exposes its list view, so the page code
 * can attach an adapter and a click listener.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client182.component.ModulePageLayout;
import cn.zhui.client182.component.MyListView;

public final class ListLayout extends LinearLayout
{
  public MyListView list;

  public ListLayout(ModulePageLayout frameLayout, Context context)
  {
    super(context);
    inflate(context, R.layout.module_list, this);
    this.list = ((MyListView)findViewById(R.id.module_list));
  }
}
