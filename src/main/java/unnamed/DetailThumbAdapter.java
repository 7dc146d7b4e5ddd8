/*
 * Builds one square thumbnail per PendingEntry, sized to an eighth of the activity's imageWidth.
 * It loads the entry's imageUrl into the thumbnail and attaches a DetailThumbClickListener.
 * pageView is package-visible so that listener can reach its context.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client182.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailThumbAdapter extends BaseAdapter
{

	final WeShopDetailPageView pageView;
	/**
	 * Raw list; getView casts each element to PendingEntry.
	 */
	private ArrayList items;// <PendingEntry>

	public DetailThumbAdapter(WeShopDetailPageView pageView, ArrayList<PendingEntry> items)
	{
		this.pageView = pageView;
		this.items = items;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		final PendingEntry item = (PendingEntry) items.get(position);
		// A null entry gets no new view; whatever convertView was passed in is returned as is.
		if (item == null)
		{
			return convertView;
		}

		// A new ImageView is made on every call; convertView is not reused.
		ImageView thumb = new ImageView(pageView.getContext());
		thumb.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(pageView).imageWidth / 8, WeShopDetailPageView.getActivity(pageView).imageWidth / 8));

		// The decode size is thumbView's width / 8, which can differ from the imageWidth / 8 used
		// for the layout.
		WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(pageView.getContext(), item.imageUrl, thumb, pageView.thumbView.getWidth() / 8,
				pageView.thumbView.getWidth() / 8, null, 0);
		thumb.setOnClickListener(new DetailThumbClickListener(this, item));
		return thumb;
	}

}
