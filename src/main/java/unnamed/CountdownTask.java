/*
 * Counts down on a background thread, one step per second, and shows the remaining seconds on the
 * login view's send-code button. The button is disabled before the count starts and enabled again
 * with its normal text when the count ends.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client182.view.WeShopLoginView;

/**
 * 获取手机验证码倒计时任务
 */
public final class CountdownTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopLoginView view;

	CountdownTask(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	protected final Void doInBackground(Integer... values) {
		// The start value comes from execute. With 60 it publishes 60 down to 0, which is 61
		// updates over about 61 seconds, because it also sleeps after publishing 0.
		int counter = values[0];
		while (counter >= 0) {
			// 更新进度
			publishProgress(counter);

			// 倒计时
			counter--;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final void onPreExecute() {
		// 设置按钮不可操作
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
	}

	/**
	 * Fills the '#' in the countdown string with the published number.
	 */
	@Override
	protected final void onProgressUpdate(Integer... values) {
		// 更新按钮显示内容
		WeShopLoginView.getSendCodeButton(this.view).setText(WeShopLoginView.getActivity(this.view).getString(R.string.resend_code_countdown).replace("#", String.valueOf(values[0])));
	}

	@Override
	protected final void onPostExecute(Void result) {
		// 设置按钮可操作
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
		WeShopLoginView.getSendCodeButton(this.view).setText(R.string.send_code);
	}
}
