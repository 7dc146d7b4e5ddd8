/*
 * Sets the text of the view's mText child to the active button color on focus and back to the
 * normal color when focus leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client182.R;
import cn.zhui.client182.component.ImgTxtButton;

// 图文按钮获得或失去焦点时的事件监听器
public final class ImgTxtButtonFocusListener implements View.OnFocusChangeListener {
	/**
	 * 图文按钮获得或失去焦点时的事件监听器构造函数
	 * 
	 * @param button
	 *            所属的图文按钮
	 */
	public ImgTxtButtonFocusListener(ImgTxtButton button) {
	}

	/**
	 * 获得或失去焦点时改变按钮中文本的颜色
	 * 
	 * @param view
	 *            事件依赖的视图
	 * @param hasFocus
	 *            所依赖的视图是否获得焦点
	 */
	public void onFocusChange(View view, boolean hasFocus) {
		// The view passed to the callback is searched for the tagged TextView each time, so the
		// listener keeps no view of its own.
		if (hasFocus) {
			((TextView) (view.findViewWithTag("mText"))).setTextColor(view.getResources().getColor(R.color.btn_text_active));
		} else {
			((TextView) (view.findViewWithTag("mText"))).setTextColor(view.getResources().getColor(R.color.btn_text));
		}
	}
}
