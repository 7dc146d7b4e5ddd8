/*
 * Holds the thumbnail and label views of one album cover cell. The constructor ignores its
 * argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.view.WeShopAlbumCoverView;

public final class CoverViewHolder {
    ImageView thumb;
    TextView label;

    CoverViewHolder(WeShopAlbumCoverView weShopAlbumCoverView) {
    }
}
