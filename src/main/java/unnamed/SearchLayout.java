/*
 * Inflates the search module layout into this container and exposes its input field, which
 * SearchClickListener reads, and its button.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.component.ModulePageLayout;

public final class SearchLayout extends LinearLayout
{
  public EditText input;
  public TextView button;

  public SearchLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, R.layout.module_search, this);
    this.input = ((EditText)findViewById(R.id.module_search_input));
    this.button = ((TextView)findViewById(R.id.module_search_button));
  }
}
