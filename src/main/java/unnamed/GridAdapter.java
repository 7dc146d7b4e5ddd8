/*
 * Binds the rows of the personal center product grid, where each row is a PairItem of up to two
 * products shown side by side. getView reuses a recycled row through its GridViewHolder tag and
 * makes each image square, half the screen width less 15 dp. It loads each product's first image
 * URL at that size and attaches listeners that run the product's action. RefreshListRunnable swaps
 * in new rows by assigning items and calling notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class GridAdapter extends BaseAdapter
{
  /**
   * Holds PairItem rows, cast in getView; the constructor and RefreshListRunnable replace the
   * whole list rather than editing it.
   */
  ArrayList items=new ArrayList();
  BaseActivity activity;
  private LayoutInflater inflater;
  final WeShopPersonalCenterView view;

  public GridAdapter(WeShopPersonalCenterView centerView, BaseActivity activity, ArrayList itemList)
  {
    this.view=centerView;
    this.activity=activity;
    this.items=itemList;
    this.inflater=LayoutInflater.from(this.activity);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ProductEntry first = ((PairItem)this.items.get(position)).first;
    ProductEntry second = ((PairItem)this.items.get(position)).second;
    GridViewHolder holder;
    View itemView;
    if (convertView == null)
    {
      holder = new GridViewHolder(this.view);
      itemView = this.inflater.inflate(R.layout.grid_row, null);
      holder.leftLayout = ((LinearLayout)itemView.findViewById(R.id.grid_left_layout));
      holder.leftImage = ((ImageView)itemView.findViewById(R.id.grid_left_image));
      holder.leftTitle = ((TextView)itemView.findViewById(R.id.grid_left_title));
      holder.leftPrice = ((TextView)itemView.findViewById(R.id.grid_left_price));
      holder.rightLayout = ((LinearLayout)itemView.findViewById(R.id.grid_right_layout));
      holder.rightImage = ((ImageView)itemView.findViewById(R.id.grid_right_image));
      holder.rightTitle = ((TextView)itemView.findViewById(R.id.grid_right_title));
      holder.rightPrice = ((TextView)itemView.findViewById(R.id.grid_right_price));
      // The tag lets the else branch skip the findViewById lookups when this row comes back as
      // convertView.
      itemView.setTag(holder);
    } else {
      holder = (GridViewHolder)convertView.getTag();
      itemView = convertView;
    }

    if (first == null) {
      itemView = null;
    } else {
      LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams)holder.leftImage.getLayoutParams();
      // Worked example: a 1080 px screen with 15 dp at 45 px gives (1080 - 45) / 2 = 517, and
      // integer division drops the half pixel.
      leftParams.height = ((WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2);
      holder.leftImage.setLayoutParams(leftParams);
      // The same size is the requested URL width and both target sizes, so the image fills the
      // square set above. Only the first URL is read, so imageUrls must hold at least one entry.
      this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, first.imageUrls.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2), holder.leftImage, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);

      holder.leftTitle.setText(first.name);
      holder.leftPrice.setText(first.price.format());
      holder.leftLayout.setOnClickListener(new GridItemClickListener(this, first));

      if (second == null) {
        // Invisible, a lone left item keeps its half width instead of stretching.
        holder.rightLayout.setVisibility(View.INVISIBLE);
      } else {
        // Made visible again because a recycled row may have hidden this half for an earlier lone
        // item.
        holder.rightLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams)holder.rightImage.getLayoutParams();
        rightParams.height = ((WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2);
        holder.rightImage.setLayoutParams(rightParams);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, second.imageUrls.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2), holder.rightImage, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);

        holder.rightTitle.setText(second.name);
        holder.rightPrice.setText(second.price.format());

        // A new listener on each bind ties a recycled row's clicks to the products it now shows.
        holder.rightLayout.setOnClickListener(new GridRightItemClickListener(this, second));
      }
    }

    return itemView;
  }
}
