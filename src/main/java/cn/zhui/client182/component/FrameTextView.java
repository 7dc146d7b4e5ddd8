package cn.zhui.client182.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import unnamed.PageConfig;

/**
 * The text of one item of a picture-and-text page.
 */
public class FrameTextView extends TextView {
	public FrameTextView(Context context) {
		super(context);
	}

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the item's title at the page's font size; state 1 is the selected item, which is set
	 * in bold.
	 */
	public void bind(PageConfig item, int state, int fontSize) {
		setText(item.title);
		// A size of zero or less keeps the current text size.
		if (fontSize > 0) {
			setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		}
		// Set on every bind, so a reused view loses bold once it is no longer selected.
		getPaint().setFakeBoldText(state == 1);
	}
}
