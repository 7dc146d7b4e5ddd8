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

  /**
   * Inflates the search layout and keeps its text input and its button.
   */
  public SearchLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, 2130903112, this);
    this.input = ((EditText)findViewById(2131296554));
    this.button = ((TextView)findViewById(2131296553));
  }
}
