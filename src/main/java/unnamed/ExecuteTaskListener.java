/*
 * Click listener for the execute row of the image action list: each tap starts a new ExecuteTask
 * for the viewer's current source id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.ImageViewerActivity;

final class ExecuteTaskListener implements View.OnClickListener {
    private ImageListAdapter adapter;

    ExecuteTaskListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        new ExecuteTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
    }

}
