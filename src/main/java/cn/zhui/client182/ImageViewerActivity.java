package cn.zhui.client182;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.ImageRef;

/**
 * The picture viewer: shows the picture of the row ("Pictures") whose content id is "SourceID".
 */
public class ImageViewerActivity extends Activity {
	private String sourceId;
	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		setContentView(imageView);
		sourceId = getIntent().getStringExtra("SourceID");
		ArrayList<ImageRef> pictures = (ArrayList<ImageRef>) getIntent().getSerializableExtra("Pictures");
		for (int i = 0; pictures != null && i < pictures.size(); i++) {
			if (pictures.get(i).sourceId.equals(sourceId)) {
				new ImageLoader().loadImage(this, ApiClient.buildImageUrl(this, pictures.get(i).url, 0), imageView,
						null, 0, 0, null, 0);
				break;
			}
		}
	}

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}
}
