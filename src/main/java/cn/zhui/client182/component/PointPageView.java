/*
 * Draws one dot per page in a centred row, red for the page at pageIndex and grey for the others.
 * Each setter calls invalidate, so a change is redrawn.
 */
package cn.zhui.client182.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots; the dot of the shown page is filled.
 */
public class PointPageView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int pageCount;
	private int pageIndex;

	public PointPageView(Context context) {
		super(context);
	}

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
		invalidate();
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each dot gets a slot of 2×size pixels, where size is 12dp. At density 2, size is 24, so
		// 3 pages ask for a width of 144 and a height of 48.
		int size = (int) (12 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(pageCount * size * 2, widthMeasureSpec), size * 2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = 12 * getResources().getDisplayMetrics().density;
		// This centres the row and puts the first dot's centre size pixels into its slot. For a
		// width of 200, (200−144)/2+24 gives centres at 52, 100 and 148, each with radius 12.
		float start = (getWidth() - pageCount * size * 2) / 2 + size;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == pageIndex ? 0xffe4393c : 0xffcccccc);
			canvas.drawCircle(start + i * size * 2, getHeight() / 2f, size / 2, paint);
		}
	}
}
