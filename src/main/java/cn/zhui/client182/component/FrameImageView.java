/*
 * Stretches its picture to fill the view and fits the bounds to it, but only when built with
 * layout attributes.
 */
package cn.zhui.client182.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture that fills its frame's width.
 */
public class FrameImageView extends ImageView {
	public FrameImageView(Context context) {
		super(context);
	}

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdjustViewBounds(true);
		setScaleType(ScaleType.FIT_XY);
	}
}
