/*
 * Runs on a worker thread and asks the server to send a login code to the phone number in the
 * field. It builds the result from the StatusInfo object of the response.
 */
package unnamed;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopLoginView;

/**
 * 发送手机验证码任务：向远程服务器发送获取手机验证码的请求
 */
final class SendPhoneCodeTask implements Runnable {
	final PhoneCodeClickListener owner;

	SendPhoneCodeTask(PhoneCodeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			// 设置请求参数
			BaseActivity activity = WeShopLoginView.getActivity(this.owner.view);
			String phone = WeShopLoginView.getPhoneEdit(this.owner.view).getText().toString();

			// 服务器地址
			String url = ServerConfig.getBaseUrl(activity, "");

			// 构造API链接
			url += "/weshop/login/WsUserLoginSendPhoneCode." + ServerConfig.pageExtension;

			// 构造API参数
			url += "?phone=" + phone;

			// 构造公共请求参数
			url += ServerConfig.getAuthParams(activity);

			// 发送HTTP请求并解析响应文档
			ActionResult result = new ActionResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));

			// Only failure is reported. A successful request posts nothing, so the running
			// countdown is the only feedback.
			if (result.success == false) {
				// 显示出错信息
				WeShopLoginView.getHandler(this.owner.view).post(new SendPhoneCodeResultTask(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
