/*
 * Holds a share row's icon and label views so ShareAdapter can reuse them; the activity argument
 * is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.ShareActivity;

public final class ShareViewHolder {
    ImageView icon;
    TextView label;

    ShareViewHolder(ShareActivity activity) {
    }
}
