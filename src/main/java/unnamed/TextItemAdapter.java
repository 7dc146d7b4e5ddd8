/*
 * Adapts nav items to list rows, each with an optional icon, a title and a description. The
 * constructor picks one icon size from the config's icon size mode. getView inflates or reuses a
 * row and loads the icon at that size when the item has an image URL. It then shows or hides the
 * title and the description by whether they are filled, coloring them from the config.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.component.ModulePageLayout;

import java.util.ArrayList;

public final class TextItemAdapter extends BaseAdapter
{
  private int imageSize;
  private Context context;
  private PageConfig config;
  private ArrayList items;
  private ModulePageLayout layout;
  private LayoutInflater inflater;

  public TextItemAdapter(ModulePageLayout frameLayout, Context context, ArrayList items, PageConfig config)
  {
    this.layout = frameLayout;
    this.context = context;
    this.items = items;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.config = config;
    // Modes 1, 2 and 3 map to 32, 64 and 96 dp; any other mode also uses 96 dp. The value is
    // converted to pixels for this context.
    switch (config.iconSizeMode)
    {
    case 2:
      this.imageSize = DensityUtil.dipToPx(this.context, 64.0F);
      break;
    case 1:
      this.imageSize = DensityUtil.dipToPx(this.context, 32.0F);
      break;
    case 3:
      this.imageSize = DensityUtil.dipToPx(this.context, 96.0F);
      break;
    default:
      this.imageSize = DensityUtil.dipToPx(this.context, 96.0F);
    }
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    NavItem item = (NavItem)this.items.get(position);
    TextItemViewHolder holder;
    // A recycled view without a tag is inflated anew, so the holder cast below only ever sees
    // views this adapter tagged.
    if ((convertView == null) || (convertView.getTag() == null))
    {
      holder = new TextItemViewHolder(this);
      convertView = this.inflater.inflate(R.layout.text_item, null);
      holder.title = ((TextView)convertView.findViewById(R.id.item_title_text));
      holder.description = ((TextView)convertView.findViewById(R.id.text_item_description));
      holder.icon = ((ImageView)convertView.findViewById(R.id.text_item_icon));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TextItemViewHolder)convertView.getTag();
    }
    if (!item.imageUrl.equals(""))
    {
      holder.icon.setVisibility(View.VISIBLE);
      // The single size goes into the image URL and becomes the loader's width, with 0 passed as
      // the height.
      ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, ApiClient.buildImageUrl(this.context, item.imageUrl, this.imageSize), holder.icon, ModulePageLayout.getImageHandler(this.layout), this.imageSize, 0, null, 0);
    }
    else
    {
      // Hiding the icon for items without an image keeps a recycled row from showing an earlier
      // row's icon.
      holder.icon.setVisibility(View.GONE);
    }
    // Empty title or description is hidden, and a filled one is shown again, as a reused view
    // may have hidden it.
    if ((item.title != null) && (!item.title.equals("")))
    {
      holder.title.setVisibility(View.VISIBLE);
      holder.title.setText(item.title);
      // Colors come from the config on every bind, so all rows share the same title and
      // description colors.
      holder.title.setTextColor(this.config.titleColor);
    }
    else
    {
      holder.title.setVisibility(View.GONE);
    }
    if ((item.description != null) && (!item.description.equals("")))
    {
      holder.description.setVisibility(View.VISIBLE);
      holder.description.setText(item.description);
      holder.description.setTextColor(this.config.descriptionColor);
    }
    else
    {
      holder.description.setVisibility(View.GONE);
    }
    return convertView;
  }
}
