/*
 * Requires the phone field to hold exactly 11 characters. An empty or wrong-length field only
 * shows a long toast; otherwise a code request starts on a worker thread and a 60-second countdown
 * starts on the send button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client182.view.WeShopLoginView;

/**
 * 获取手机验证码事件监听器
 */
public final class PhoneCodeClickListener implements View.OnClickListener {
	final WeShopLoginView view;

	public PhoneCodeClickListener(WeShopLoginView view) {
		this.view = view;
	}

	/**
	 * 发送手机验证码，并开启倒计时
	 */
	@Override
	public final void onClick(View v) {
		// 首先验证手机号
		if (WeShopLoginView.getPhoneEdit(view).getText().length() == 0) {
			// 没有填写手机号
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.phone_required, Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneEdit(view).getText().length() != 11) {
			// 填写的手机号不是11位
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.phone_invalid, Toast.LENGTH_LONG).show();
		} else {
			// 发送验证码
			new Thread(new SendPhoneCodeTask(this)).start(); // 发送验证码任务

			// 开始倒计时任务
			CountdownTask task = new CountdownTask(view);
			// The countdown starts at once, without waiting for the request's result.
			task.execute(60);
		}
	}
}
