package cn.zhui.client182.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A spec option: a text in a border, red where the option is checked, pale where it can't be
 * chosen.
 */
public class MyBorderTextView extends TextView {
	private final Paint paint = new Paint();
	private boolean checked;

	public MyBorderTextView(Context context) {
		this(context, null);
	}

	public MyBorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		// Does not redraw by itself. The border changes at the next draw.
		this.checked = checked;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A checked option gets a thicker border.
		paint.setStrokeWidth(checked ? 4 : 2);
		paint.setColor(checked ? Color.RED : isEnabled() ? Color.GRAY : Color.LTGRAY);
		// Inset by 1 px so the stroke, which is centred on the edge, stays inside the view.
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
	}
}
