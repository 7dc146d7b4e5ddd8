/*
 * Caches one message row's avatar, time, content and badge views; the constructor ignores its
 * argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

public final class HistoryViewHolder {
    ImageView avatar;
    TextView timeView;
    TextView contentView;
    ImageView badge;

    HistoryViewHolder(WeShopMessageHistroyListView view) {
    }
}
