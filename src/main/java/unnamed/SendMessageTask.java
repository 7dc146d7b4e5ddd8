/*
 * Runs on a worker thread. It reads the post parameter and the typed message from the message list
 * view and sends them with the common auth parameters. It then posts AppendMessageTask to the UI
 * thread on success, or SendMessageSuccessTask when the status is not success. Only the append
 * path empties the input bar, so a failed send keeps the typed text.
 */
package unnamed;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * 发送消息任务：通过服务接口将消息提交到远程服务器
 */
public final class SendMessageTask implements Runnable {
	final WeShopMessageHistoryLoader host;

	public SendMessageTask(WeShopMessageHistoryLoader host) {
		this.host = host;
	}

	// 线程调用的主函数
	@Override
	public final void run() {
		try {
			// 设置请求参数
			BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.host.listView);
			String postId = WeShopMessageHistroyListView.getActionItem(this.host.listView).actionParam;
			String message = WeShopMessageHistroyListView.getInputBar(this.host.listView).getMessage();

			// 服务器地址
			String url = ServerConfig.getBaseUrl(activity, "");

			// 构造API链接
			url += "/weshop/user/WsMsgAdd." + ServerConfig.pageExtension;

			// 构造API参数
			url += "?" + postId;
			// Only the message text is URL-encoded. The action parameter goes right after '?'
			// unchanged, as the first query fragment.
			url += "&Msg=" + URLEncoder.encode(message);

			// 构造公共请求参数
			url += ServerConfig.getAuthParams(activity);

			// 发送HTTP请求并解析响应文档
			MessageResponse result = new MessageResponse(HttpClient.request(activity, url, 0, true, false));

			// 判断是否发送成功
			if (result.status.success == false) {
				// 发送失败，显示出错信息
				WeShopMessageHistroyListView.getUiHandler(this.host.listView).post(new SendMessageSuccessTask(this, result));
			} else {
				// 发送成功，追加显示消息内容
				WeShopMessageHistroyListView.getUiHandler(this.host.listView).post(new AppendMessageTask(this, result));
			}
		} catch (Exception e) {
			// Failures here are only logged, no UI task is posted, and the input bar keeps its
			// text.
			e.printStackTrace();
		}
	}
}
