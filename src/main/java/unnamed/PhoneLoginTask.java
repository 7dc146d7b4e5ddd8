/*
 * Runs on a worker thread. It builds a login URL from the phone and code fields plus common auth
 * parameters, sends it, and parses the response. On success it stores the returned user id and the
 * logged-in flag in MyApplication, then posts the success task to the UI thread; otherwise it
 * posts the failure task.
 */
package unnamed;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.MyApplication;
import cn.zhui.client182.view.WeShopLoginView;

/**
 * 电话号码登录任务：提交验证信息后，如果验证成功则保存用户标识符，否则提示错误信息
 */
final class PhoneLoginTask implements Runnable {
	final LoginClickListener2 owner;

	PhoneLoginTask(LoginClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			// 设置请求参数
			BaseActivity activity = WeShopLoginView.getActivity(this.owner.view);
			String phone = WeShopLoginView.getPhoneEdit(this.owner.view).getText().toString();
			String code = WeShopLoginView.getCodeEdit(this.owner.view).getText().toString();

			// 服务器地址
			String url = ServerConfig.getBaseUrl(activity, "");

			// 构造API链接
			url += "/weshop/login/WsUserLoginByPhone." + ServerConfig.pageExtension;

			// 构造API参数
			url += "?phone=" + phone;
			url += "&code=" + code;

			// 构造公共请求参数
			url += ServerConfig.getAuthParams(activity);

			// 发送HTTP请求并解析响应文档
			LoginResponse loginResponse = new LoginResponse(HttpClient.request(activity, url, 0, true, false));

			// 根据返回结果确定验证是否成功
			if (loginResponse.status.success) {
				// 更新全局用户标识符
				MyApplication.userId = loginResponse.userId;
				// The id and flag are set on this thread before the success task is posted, so
				// they are already in place when that task closes the page.
				MyApplication.loggedIn = true;

				// 显示成功信息并关闭页面
				WeShopLoginView.getHandler(this.owner.view).post(new LoginSuccessTask(this, loginResponse));
			} else {
				// 显示出错信息
				WeShopLoginView.getHandler(this.owner.view).post(new LoginFailureTask(this, loginResponse));
			}
		} catch (Exception e) {
			// Any request or parse failure is only logged, and no task is posted, so the user sees
			// no message.
			e.printStackTrace();
		}
	}
}
