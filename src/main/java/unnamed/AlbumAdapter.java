/*
 * Supplies one image row per path for the album gallery, sizing each image to the activity's width
 * and height and handing the download to the activity's image loader. Image rows are reused
 * through their tag, which holds the row's ImageView, so a recycled row skips inflation and the
 * findViewById lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client182.AlbumActivity;
import unnamed.R;

/**
 * --子控件--
 * 相册图片列表适配器
 */
final public class AlbumAdapter extends BaseAdapter {
	private AlbumActivity activity;
	private Context context;
	private String[] paths;
	private LayoutInflater inflater;
	/**
	 * Holds the image view of the row last built or reused; each getView call overwrites it before
	 * using it.
	 */
	private ImageView imageView;

	public AlbumAdapter(AlbumActivity activity, Context context, String[] paths) {
		this.activity = activity;
		this.context = context;
		this.paths = paths;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return paths.length;
	}

	@Override
	public Object getItem(int position) {
		return paths[position];
	}

	@Override
	public long getItemId(int position) {
	    // Every position reports id 0, so item ids cannot tell rows apart.
	    return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String path = paths[position];
		// An empty path shows an empty row, which has no tag.
		if (path.equals(""))
			return inflater.inflate(R.layout.item_album, null);

		// A recycled empty-path row fails this tag check, so an image row is never built on top of
		// it and a new row is inflated instead.
		if (convertView != null && convertView.getTag() != null)
        	imageView = (ImageView)convertView.getTag();
        else {
        	View rowView = inflater.inflate(R.layout.item_album, null);
            imageView = (ImageView)rowView.findViewById(R.id.album_pic);
            rowView.setTag(imageView);
            convertView = rowView;
        }

        // The view gets the same width and height that are passed to buildImageUrl and loadImage;
        // e.g. an activity width of 480 gives a 480-wide view and a 480-wide request.
        imageView.getLayoutParams().width = activity.imageWidth;
        imageView.getLayoutParams().height = activity.imageHeight;

        activity.imageLoader.loadImage(context, ApiClient.buildImageUrl(context, path, activity.imageWidth, activity.imageHeight), imageView, activity.displayOptions,
        		activity.imageWidth, activity.imageHeight, null, 0);

        return convertView;
	}
}
