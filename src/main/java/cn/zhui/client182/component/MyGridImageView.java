package cn.zhui.client182.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * A picture cell of a grid; a square one is as tall as it is wide.
 */
public class MyGridImageView extends ImageView {
	private final boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Passing the width spec as the height spec makes a square cell exactly as tall as it is
		// wide.
		super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
	}
}
