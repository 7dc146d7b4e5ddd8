package cn.zhui.client182.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A gallery that can be stepped by one picture from any thread, as the auto-scroll tasks do.
 */
public class MyGallery extends Gallery {
	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the next picture, if there is one. */
	public void scrollNext() {
		// Posted to the view's thread, so callers on any thread can step it. The position is read
		// when the step runs, not when it is posted.
		post(new Runnable() {
			public void run() {
				// Stops at the last picture and does not wrap around.
				if (getSelectedItemPosition() < getCount() - 1) {
					setSelection(getSelectedItemPosition() + 1, true);
				}
			}
		});
	}

	/** Shows the previous picture, if there is one. */
	public void scrollPrevious() {
		post(new Runnable() {
			public void run() {
				if (getSelectedItemPosition() > 0) {
					setSelection(getSelectedItemPosition() - 1, true);
				}
			}
		});
	}
}
