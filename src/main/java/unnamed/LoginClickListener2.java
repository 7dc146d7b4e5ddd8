/*
 * Click handler for the phone login button. It hides the keyboard from the code field, then runs
 * the login request on a new thread, which reaches the view through this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopLoginView;

/**
 * 手机号登录事件监听器
 */
public final class LoginClickListener2 implements View.OnClickListener {
	final WeShopLoginView view;

	public LoginClickListener2(WeShopLoginView view) {
		this.view = view;
	}

	/**
	 * 隐藏输入法后，执行登录操作
	 */
	@Override
	public final void onClick(View v) {
		// 取消输入法显示
		WeShopLoginView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeEdit(this.view).getWindowToken(), 0);

		// 启动线程异步进行登录验证
		PhoneLoginTask task = new PhoneLoginTask(this);
		new Thread(task).start();
	}
}
