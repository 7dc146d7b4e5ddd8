/*
 * Caches one latest-messages row's avatar, title, content, unread count and time views; the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.view.WeShopMessageLastListView;

public final class LastListViewHolder {
    ImageView avatar;
    TextView titleView;
    TextView contentView;
    TextView unreadCount;
    TextView timeView;

    LastListViewHolder(WeShopMessageLastListView view) {
    }
}
