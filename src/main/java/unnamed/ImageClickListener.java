/*
 * Opens the image viewer activity from the ActionView's host activity. It passes only the clicked
 * image's source id, under the SourceID extra, and uses nothing else from the item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.ImageViewDialogActivity;
import cn.zhui.client182.view.ActionView;

public final class ImageClickListener implements android.view.View.OnClickListener {
    private ActionView view;
    private ImageRef item;

    public ImageClickListener(ActionView view, ImageRef item) {
        this.view = view;
        this.item = item;
    }

    public final void onClick(View clicked) {
        Intent intent = new Intent(ActionView.getHostActivity(view), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.sourceId);
        ActionView.getHostActivity(view).startActivity(intent);
    }
}
