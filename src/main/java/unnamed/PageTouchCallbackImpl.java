/*
 * On every touch of the page it hides the soft keyboard, then makes the activity's popup touchable
 * only while the page layout is not locked.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.component.ModulePageLayout;

//点击页面时，隐藏键盘并根据页面锁定状态设置弹出框是否可触摸的实现类
public final class PageTouchCallbackImpl implements OnTouchCallback {
	private ModulePageLayout pageLayout;
	private BaseActivity activity;
	/**
	 * 
	 * @param pageLayout
	 *            当前页面的布局
	 * @param activity
	 *            页面所在的Activity
	 */
	public PageTouchCallbackImpl(ModulePageLayout pageLayout, BaseActivity activity) {
		this.pageLayout = pageLayout;
		this.activity = activity;
	}

	/**
	 * The touchable flag is set again on each event, so it tracks any change to the lock state
	 * between touches.
	 */
	@Override
	public final void onTouchEvent(MotionEvent ev) {
		//隐藏键盘
		activity.hideInput();
		// 判断如果当前页面正处于锁定状态
		if (ModulePageLayout.isLocked(pageLayout)) {
			// 弹出框不接受触摸
			activity.popup.setTouchable(false);
		} else {
			// 否则让弹出框可以接受触摸
			activity.popup.setTouchable(true);
		}
		
	}
}
