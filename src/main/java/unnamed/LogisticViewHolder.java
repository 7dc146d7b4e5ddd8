/*
 * Holds the four views of one tracking row, so LogisticAdapter can refill a recycled row without
 * finding them again.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.view.WeShopLogisticView;

public final class LogisticViewHolder {
	RelativeLayout rowLayout; // 行容器
	TextView dayLabel; // 起始标签
	TextView timeText; // 时间文本
	TextView infoText; // 信息文本

	LogisticViewHolder(WeShopLogisticView view) {
	}
}
