/*
 * Colors the text of the view's mText child with the active button color on a touch down and
 * restores the normal color on touch up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client182.R;
import cn.zhui.client182.component.ImgTxtButton;

// 图文按钮获得或失去触摸事件时的事件监听器
public final class ImgTxtButtonTouchListener implements View.OnTouchListener {
	/**
	 * 图文按钮获得或失去触摸事件时的事件监听器构造函数
	 * 
	 * @param button
	 *            所属的图文按钮
	 */
	public ImgTxtButtonTouchListener(ImgTxtButton button) {
	}

	/**
	 * 获得或失去触摸事件时改变按钮中文本的颜色
	 * 
	 * @param view
	 *            事件依赖的视图
	 * @param me
	 *            触摸事件
	 */
	@Override
	public boolean onTouch(View view, MotionEvent me) {
		// Only the DOWN and UP actions are checked; every other action keeps the current color.
		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			((TextView) (view.findViewWithTag("mText"))).setTextColor(view.getResources().getColor(R.color.btn_text_active));
		} else if (me.getAction() == MotionEvent.ACTION_UP) {
			((TextView) (view.findViewWithTag("mText"))).setTextColor(view.getResources().getColor(R.color.btn_text));
		}
		
		// False keeps the event open for the view's click listener and other handlers.
		return false;
	}
}
