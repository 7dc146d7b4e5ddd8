/*
 * Feeds a list of image URL strings to an AdapterView, one image cell per row. Each cell is sized
 * to the activity's imageWidth, with a height of 739/1000 of that width, and is filled by the
 * activity's imageLoader. The ImageView is kept as the row's tag, so recycled rows skip the
 * lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopDetailPageView;

import java.util.List;

public final class DetailImageAdapter extends BaseAdapter
{

	private WeShopDetailPageView detailView;

	private LayoutInflater inflater;
	/**
	 * Raw list; each element must be a String, since getView casts it.
	 */
	private List imageUrls;

	public DetailImageAdapter(WeShopDetailPageView detailView, List imageUrlList)
	{
		this.detailView = detailView;
		imageUrls = imageUrlList;
		inflater = LayoutInflater.from(detailView.getContext());
	}

	@Override
	public final int getCount()
	{
		return imageUrls.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return imageUrls.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup paramViewGroup)
	{
		ImageView imageView = null;
		if (convertView == null) 
		{
			View view = inflater.inflate(R.layout.adapter_weshop_detail_image, null);
			imageView = (ImageView) view.findViewById(R.id.image);
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(detailView).imageWidth;
			// Integer math: a width of 1000 gives a height of 739, and a width of 480 gives 480 *
			// 739 / 1000 = 354.
			imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(detailView).imageWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setTag(imageView);
			convertView = view;
		}else{
			imageView = (ImageView) convertView.getTag();
		}
		
		// Both the built URL and the decode size use the same width and 739/1000 height as the
		// cell, so the loaded image matches the size the cell shows.
		WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(
				detailView.getContext(),
				ApiClient.buildImageUrl(detailView.getContext(), (String)imageUrls.get(position), WeShopDetailPageView.getActivity(detailView).imageWidth,WeShopDetailPageView.getActivity(detailView).imageWidth * 739 / 1000),
				imageView,
				WeShopDetailPageView.getActivity(detailView).defaultImage,
				WeShopDetailPageView.getActivity(detailView).imageWidth,WeShopDetailPageView.getActivity(detailView).imageWidth * 739 / 1000,
				null,0);
		return convertView;
	}
	
	
}
