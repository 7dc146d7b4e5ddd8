/*
 * Shows a single number-only text input and stores a maximum and a change listener beside it. The
 * constructor attaches a text watcher that is handed this view. The static getters give other
 * classes its input, maximum and listener. getCount reads the value back from the text.
 */
package cn.zhui.client182.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.QuantityListener;
import unnamed.RangeTextWatcher;

/**
 * A number input that keeps its value at most its maximum and reports each change.
 */
public class MyRange extends LinearLayout {
	private final EditText editText;
	/**
	 * Integer.MAX_VALUE until setMax is called.
	 */
	private int max = Integer.MAX_VALUE;
	private QuantityListener listener;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		editText = new EditText(context);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.addTextChangedListener(new RangeTextWatcher(this));
		addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setCount(int count) {
		// Setting the text fires the attached text watcher, just as typing does.
		editText.setText(String.valueOf(count));
	}

	/** The number that the input holds, 0 where it holds none. */
	public int getCount() {
		try {
			// Empty text, or a number too big for an int such as "99999999999", throws and gives
			// 0.
			return Integer.parseInt(editText.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnChange(QuantityListener listener) {
		this.listener = listener;
	}

	public static EditText getEditText(MyRange range) {
		return range.editText;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static QuantityListener getListener(MyRange range) {
		return range.listener;
	}
}
