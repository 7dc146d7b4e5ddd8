/*
 * Adapts a list of nav items to a grid. The constructor fixes one cell width, from the page
 * content width divided by the column count, and one height, from the aspect mode. getView sizes
 * each newly inflated cell's image and title to those values, then loads the item's image scaled
 * to the cell. Title visibility follows the display mode and the config's hideTitle flag. Recycled
 * cells reuse the holder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemGridAdapter extends BaseAdapter
{
  /**
   * Display mode decides title handling in getView: mode 2 hides titles, and modes 0 and 1 also
   * set title text for each item.
   */
  private int displayMode = 0;
  private int itemHeight;
  private int itemWidth;
  private PageConfig config;
  private Context context;
  private ArrayList items;
  private ModulePageLayout layout;
  private LayoutInflater inflater;

  public ItemGridAdapter(ModulePageLayout frameLayout, Context context, ArrayList items, int displayMode, PageConfig config)
  {
    this.layout = frameLayout;
    this.items = items;
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.config = config;
    // Zero or negative columns fall back to one full-width cell. For example, a width of 720 with
    // 3 columns gives 240.
    if (config.columns > 0)
      this.itemWidth = (ModulePageLayout.getContentWidth(frameLayout) / config.columns);
    else
      this.itemWidth = ModulePageLayout.getContentWidth(frameLayout);
    // item height follows the configured aspect ratio
    switch (config.aspectMode)
    {
    case 2:
      this.itemHeight = (3 * this.itemWidth / 4);
      break;
    case 1:
      this.itemHeight = this.itemWidth;
      break;
    case 3:
      this.itemHeight = (this.itemWidth / 2);
      break;
    case 4:
      this.itemHeight = (9 * this.itemWidth / 16);
      break;
    case 0:
    case 5:
      // Modes 0 and 5 divide the width by 1.618. For example, a width of 240 gives a height of
      // 148.
      this.itemHeight = (1000 * this.itemWidth / 1618);
      break;
    case 6:
      this.itemHeight = (this.itemWidth / 6);
      break;
    case 7:
      this.itemHeight = (this.itemWidth / 3);
      break;
    // Unknown modes use the same 3:4 height as mode 2.
    default:
      this.itemHeight = (3 * this.itemWidth / 4);
    }

    this.displayMode = displayMode;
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

  public final int getItemWidth()
  {
    return this.itemWidth;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    NavItem item = (NavItem)this.items.get(position);
    ItemViewHolder holder;
    if (convertView == null)
    {
      holder = new ItemViewHolder(this);
      // Image size and title layout are set only when a cell is first inflated; this works because
      // width and height are fixed for the adapter's whole life.
      convertView = this.inflater.inflate(R.layout.item_grid_cell, null);
      holder.image = ((ImageView)convertView.findViewById(R.id.item_image));
      holder.image.getLayoutParams().width = this.itemWidth;
      holder.image.getLayoutParams().height = this.itemHeight;
      holder.title = ((TextView)convertView.findViewById(R.id.item_title_text));
      // Mode 2 hides the title. Modes 0, 1 and 3 show it at cell width unless hideTitle is set.
      // Other modes keep the layout's default visibility.
      switch (this.displayMode)
      {
      case 2:
        holder.title.setVisibility(View.GONE);
        break;
      case 0:
      case 1:
      case 3:
        if (!this.config.hideTitle)
        {
          holder.title.setVisibility(View.VISIBLE);
          holder.title.getLayoutParams().width = this.itemWidth;
        }
        else
        {
          holder.title.setVisibility(View.GONE);
        }
        break;
      }

      convertView.setTag(holder);
    }
    else
    {
      holder = (ItemViewHolder)convertView.getTag();
    }
    // without an own image, fall back to the image of the linked target
    String str = "";
    // The fallback applies only to target type 2 with a detail and an empty own image URL. When a
    // poster exists, only its URL is considered; otherwise the thumbnail is used. An empty
    // candidate leaves str empty.
    if ((item.target.type == 2) && (item.target.detail != null)&& item.imageUrl.equals("")) {
	    if (item.target.detail.poster != null) {
	        if (!item.target.detail.poster.posterUrl.equals(""))
	          str = item.target.detail.poster.posterUrl;  
	    } else {
	        if (!item.target.detail.thumbUrl.equals(""))
	          str = item.target.detail.thumbUrl;	    	
	    }
    }
    else
      str = item.imageUrl;
    // Width and height go into both the image URL and the loader call, so the requested image
    // matches the cell.
    if (!str.equals(""))
      ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, ApiClient.buildImageUrl(this.context, str, this.itemWidth, this.itemHeight), holder.image, ModulePageLayout.getImageHandler(this.layout), this.itemWidth, this.itemHeight, null, 0);
    // Only modes 0 and 1 set title text for each item. An empty title is hidden, and a filled one
    // is shown again in case a recycled cell had it hidden.
    if ((this.displayMode <= 1) && (!this.config.hideTitle))
    {
      if (!item.title.equals(""))
      {
        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(Html.fromHtml(item.title));
      }
      else
      {
        holder.title.setVisibility(View.GONE);
      }
    }
    return convertView;
  }
}
