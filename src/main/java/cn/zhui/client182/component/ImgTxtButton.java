/*
 * Stacks a 48 dp square picture above a line of text, centred in a vertical layout that is
 * focusable and clickable; two listeners given this button react to focus changes and touches.
 */
package cn.zhui.client182.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DensityUtil;
import unnamed.ImgTxtButtonFocusColorListener;
import unnamed.ImgTxtButtonTouchColorListener;

/**
 * A button of a picture over its text; the text takes the active colour while the button is
 * pressed or focused.
 */
public class ImgTxtButton extends LinearLayout {
	/**
	 * Public so that callers can load the picture into it after construction.
	 */
	public final ImageView image;
	public final TextView text;

	public ImgTxtButton(Context context, String title) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setFocusable(true);
		setClickable(true);
		image = new ImageView(context);
		int size = DensityUtil.dipToPx(context, 48f);
		addView(image, new LayoutParams(size, size));
		text = new TextView(context);
		// The tag lets the text be found with findViewWithTag from the button.
		text.setTag("mText");
		text.setText(title);
		text.setTextColor(getResources().getColor(unnamed.R.color.btn_text));
		addView(text);
		setOnFocusChangeListener(new ImgTxtButtonFocusColorListener(this));
		setOnTouchListener(new ImgTxtButtonTouchColorListener(this));
	}
}
