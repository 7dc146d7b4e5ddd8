/*
 * Shows the evaluation's PicState list in a grid. Type 3 entries become the add-picture button.
 * Other entries use a PicViewHolder cell that loads type 1 pictures from their path and covers the
 * image with a mask that shrinks as progress rises. The delete button shows only while deletable
 * is nonzero. Upload tasks and the failure runnable change progress and deletable, then call
 * notifyDataSetChanged to redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationPicsAdapter extends BaseAdapter
{

	final WeShopEvaluationView evaluationView;
	/**
	 * Holds the caller's list itself, not a copy, so changes made by the view or through getPics
	 * show here; elements are PicState and may be null.
	 */
	private ArrayList pics;// <PicState>
	private LayoutInflater inflater;

	@Override
	public final Object getItem(int position)
	{
		return getPic(position);
	}

	public EvaluationPicsAdapter(WeShopEvaluationView evaluationView, ArrayList<PicState> pics)
	{
		this.evaluationView = evaluationView;
		this.pics = new ArrayList<PicState>();
		this.pics = pics;
		inflater = LayoutInflater.from(evaluationView.getContext());
	}

	@Override
	public final int getCount()
	{
		return pics.size();
	}

	public final ArrayList getPics()
	{
		return pics;
	}

	public final PicState getPic(int index)
	{
		return (PicState) pics.get(index);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		PicState pic = (PicState) pics.get(position);
		if (pic == null)
		{
			return convertView;
		}
		if (pic.type == 3)
		{
			// The add cell is inflated fresh each time and has no tag, so when it is recycled, the
			// tag check below re-inflates it.
			convertView = inflater.inflate(R.layout.adapter_weshop_pic_view, null);
			ImageView pickPic = (ImageView) convertView.findViewById(R.id.uploadPic);
			pickPic.setImageResource(R.drawable.upload_picture_img_button_bg);
			pickPic.setOnClickListener(new EvaluationPickPhotoClickListener(this));
		}
		else
		{
			PicViewHolder holder;
			// A convertView is reused only if its tag is a PicViewHolder.
			if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof PicViewHolder))
			{
				holder = new PicViewHolder(this);
				convertView = inflater.inflate(R.layout.adapter_weshop_pic_layout, null);
				holder.picImage = (ImageView) convertView.findViewById(R.id.pictureView);
				holder.progressText = (TextView) convertView.findViewById(R.id.progressText);
				holder.maskView = convertView.findViewById(R.id.maskView);
				holder.deleteButton = (ImageView) convertView.findViewById(R.id.deletePic);
				convertView.setTag(holder);
			}
			else
			{
				holder = (PicViewHolder) convertView.getTag();
			}
			if (pic.type == 1)
			{
				// Only type 1 pictures are loaded, from their path, with no fixed size.
				evaluationView.getActivity().imageLoader.loadImage(evaluationView.getContext(),
						"" + pic.path, holder.picImage, null, 0,0, null, 5);
			}

			if (pic.progress != 100)
			{
				holder.progressText.setVisibility(View.VISIBLE);
				holder.maskView.setVisibility(View.VISIBLE);
				holder.progressText.setText(pic.progress + "%");
				try
				{
					// The mask covers the share not yet uploaded; for example, an image 200 high
					// at 30% gets a mask of 200 * 70 / 100 = 140.
					holder.maskView.getLayoutParams().height = holder.picImage.getLayoutParams().height * (100 - pic.progress) / 100;
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				holder.progressText.setVisibility(View.GONE);
				holder.maskView.setVisibility(View.GONE);
			}

			if (pic.deletable != 0)
			{
				holder.deleteButton.setVisibility(View.VISIBLE);
				// A new listener on each bind carries the current position, so a recycled button
				// deletes the row it now shows.
				holder.deleteButton.setOnClickListener(new EvaluationDeletePicClickListener(this, position));
			}
			else
			{
				holder.deleteButton.setVisibility(View.GONE);
			}
		}

		return convertView;

	}

}
