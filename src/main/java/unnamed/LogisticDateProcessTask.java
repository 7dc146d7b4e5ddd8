/*
 * Runs on the UI thread with a tracking query result. On success it gives each entry a day label.
 * The first entry always gets its month-day part. Each later entry gets an empty label if it is on
 * the same day as the previous labeled day; otherwise it gets its month-day part, replaced by the
 * today or yesterday string when it matches. The previous day lives in the view's last year, month
 * and day fields, so entries must be processed in list order. Afterwards the list goes to the
 * adapter and the time elapsed since the final entry is shown. On failure it posts a notice that
 * shows the server message.
 */
package unnamed;

import cn.zhui.client182.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

/**
 * 交由UI主线程处理日期格式化逻辑
 */
final class LogisticDateProcessTask implements Runnable {
	final LogisticLoadTask task;
	final LogisticResult response;

	LogisticDateProcessTask(LogisticLoadTask task, LogisticResult response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		if (this.response.status.success) {
			// 遍历所有物流记录
			for (int i = 0; i < this.response.data.items.size(); i++) {
				try {
					LogisticItem item = (LogisticItem) this.response.data.items.get(i);

					// 解析时间
					Date time = WeShopLogisticView.getDateFormat(this.task.owner.view).parse(item.time);

					// The first entry always gets a label and seeds the previous-day fields. It is
					// never checked against today or yesterday.
					if (i == 0) {
						WeShopLogisticView.setLastYear(this.task.owner.view, time.getYear());
						WeShopLogisticView.setLastMonth(this.task.owner.view, time.getMonth());
						// getDate is the day of the month, so days are told apart by their date.
						WeShopLogisticView.setLastDay(this.task.owner.view, time.getDate());

						// Takes the text between the first '-' and the first space. For a time
						// shaped "yyyy-MM-dd HH:mm:ss" that is the MM-dd part.
						item.dayLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
					} else {
						// 设置日期标签
						if (WeShopLogisticView.getLastYear(this.task.owner.view) == time.getYear() && WeShopLogisticView.getLastMonth(this.task.owner.view) == time.getMonth() && WeShopLogisticView.getLastDay(this.task.owner.view) == time.getDate()) {
							// 不显示
							item.dayLabel = "";
						} else {
							// 更新日期
							WeShopLogisticView.setLastYear(this.task.owner.view, time.getYear());
							WeShopLogisticView.setLastMonth(this.task.owner.view, time.getMonth());
							WeShopLogisticView.setLastDay(this.task.owner.view, time.getDate());

							// 显示
							item.dayLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
						}

						// Only entries that start a new day are compared with today and yesterday.
						if (!item.dayLabel.equals("")) {
							// 判断是否今天
							Date today = new Date();
							if (time.getYear() == today.getYear() && time.getMonth() == today.getMonth() && time.getDate() == today.getDate()) {
								item.dayLabel = WeShopLogisticView.getActivity(this.task.owner.view).getString(R.string.logistic_today);
							}

							// 判断是否昨天
							DateHelper yesterday = new DateHelper(time);
							// The entry time is moved one day forward through DateHelper and
							// compared with today's year, month and date. A match means the entry
							// is from yesterday.
							yesterday.addDays(1);

							if (yesterday.getYear() == today.getYear() && yesterday.getMonth() == today.getMonth() && yesterday.getDate() == today.getDate()) {
								item.dayLabel = WeShopLogisticView.getActivity(this.task.owner.view).getString(R.string.logistic_yesterday);
							}
						}
					}
				} catch (ParseException e) {
					// An unparsable time skips that entry, so its label is not set here and the
					// previous-day fields keep the last parsed day.
					e.printStackTrace();
				}
			}

			// 更新列表
			WeShopLogisticView.getAdapter(this.task.owner.view).setItems(this.response.data.items);
			WeShopLogisticView.getAdapter(this.task.owner.view).notifyDataSetChanged();

			// 更新整体状态
			try {
				// 获取时间差
				if (this.response.data.items.size() > 0) {
					// Once labeling is done, the previous-day fields are reset to today's date.
					Date now = new Date();
					WeShopLogisticView.setLastYear(this.task.owner.view, now.getYear());
					WeShopLogisticView.setLastMonth(this.task.owner.view, now.getMonth());
					WeShopLogisticView.setLastDay(this.task.owner.view, now.getDate());

					// 获取起始时间
					Date start = WeShopLogisticView.getDateFormat(this.task.owner.view).parse(((LogisticItem) this.response.data.items.get(this.response.data.items.size() - 1)).time);

					// 计算差距
					long days = (now.getTime() - start.getTime()) / 1000 / 24 / 60 / 60;
					// days counts whole days and hours the remaining hours. For example, a gap of
					// 90000000 ms gives 1 day and 1 hour, which fill the '#' and '*' slots of the
					// elapsed string.
					long hours = (now.getTime() - start.getTime()) / 1000 / 60 / 60 - days * 24;

					WeShopLogisticView.getTimeInfoText(this.task.owner.view).setText(
							WeShopLogisticView.getActivity(this.task.owner.view).getString(R.string.logistic_elapsed).replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			// 显示出错信息
			WeShopLogisticView.getHandler(this.task.owner.view).post(new LogisticLoadFailedTask(this));
		}
	}
}
