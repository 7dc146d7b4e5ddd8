/*
 * Turns the search box text into a URL action. The text is URL-encoded, put in place of the word
 * placeholder in the config's searchUrl, and run through the action helper with the page layout's
 * activity. Any exception is printed and the click does nothing more.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener
  implements View.OnClickListener
{
  private ModulePageLayout layout;
  private SearchLayout searchBox;
  private PageConfig config;

  public SearchClickListener(ModulePageLayout layout, SearchLayout searchBox, PageConfig config)
  {
    this.layout = layout;
    this.searchBox = searchBox;
    this.config = config;
  }

  public final void onClick(View view)
  {
    try
    {
      // The one-argument encode uses the platform's default charset.
      String word = URLEncoder.encode(this.searchBox.input.getText().toString());
      String url = this.config.searchUrl.replace("{zhuiword}", word);
      ActionItem action = new ActionItem(new UrlSource(url));
      ActionHelper.runAction(ModulePageLayout.getActivity(this.layout), action, null);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
