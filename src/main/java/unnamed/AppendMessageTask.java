/*
 * Runs on the UI thread after a message send succeeds. It decides whether the new message shows
 * its time, appends the message to the list view's messages, then creates or refreshes the adapter
 * and empties the input bar. The last-message time kept on the list view is shared state that each
 * successive send reads and then overwrites.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

import java.text.ParseException;

/**
 * 任务：发送消息成功后，直接显示发送的消息
 */
final class AppendMessageTask implements Runnable {
	private SendMessageTask task;
	private MessageResponse response;

	AppendMessageTask(SendMessageTask task, MessageResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		try {
			// Stays 0 when no earlier time is recorded, so the gap becomes very large and the new
			// message keeps its time.
			long lastTime = 0;
			if (WeShopMessageHistroyListView.getLastTime(this.task.host.listView) != null && !WeShopMessageHistroyListView.getLastTime(this.task.host.listView).equals("")) {
				lastTime = WeShopMessageHistroyListView.getDateFormat(this.task.host.listView).parse(WeShopMessageHistroyListView.getLastTime(this.task.host.listView)).getTime();
			}

			long currentTime = WeShopMessageHistroyListView.getDateFormat(this.task.host.listView).parse(this.response.item.time).getTime();

			// Whole minutes between the two messages. For example, a gap of 900000 ms gives 900000
			// / 1000 / 60 = 15, which is under 20, so the time is hidden.
			long separationMinutes = (currentTime - lastTime) / 1000 / 60;

			// 记录最后一条消息的时间
			WeShopMessageHistroyListView.setLastTime(this.task.host.listView, this.response.item.time);

			// 与上一条消息间隔不足20分钟时不显示时间
			if (separationMinutes < 20) {
				// The time is cleared only after the real time was stored above, so the next send
				// still compares against a full, parsable time.
				this.response.item.time = "";
			}
		} catch (ParseException e) {
			// A parse failure skips both the last-time update and the clearing, but the message is
			// still appended below with its time.
			e.printStackTrace();
		}

		// 将发送的消息追加至最后
		WeShopMessageHistroyListView.getMessages(this.task.host.listView).add(this.response.item);

		// The first appended message creates the adapter and attaches it; later messages only
		// refresh the adapter and scroll to the last row.
		if (this.task.host.listView.messageAdapter == null) {
			this.task.host.listView.messageAdapter = new HistoryMessageAdapter(this.task.host.listView, WeShopMessageHistroyListView.getActivity(this.task.host.listView),
					WeShopMessageHistroyListView.getMessages(this.task.host.listView));
			WeShopMessageHistroyListView.getListView(this.task.host.listView).setAdapter(this.task.host.listView.messageAdapter);
		} else {
			this.task.host.listView.messageAdapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(this.task.host.listView).setSelection(WeShopMessageHistroyListView.getMessages(this.task.host.listView).size() - 1);
		}

		// 清空输入框
		WeShopMessageHistroyListView.getInputBar(this.task.host.listView).setMessage("");
	}
}
