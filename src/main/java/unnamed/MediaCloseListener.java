/*
 * Close button handler that finishes the media player activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.MediaPlayerActivity;

public final class MediaCloseListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public MediaCloseListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        // It only finishes the activity and does not touch the player here.
        activity.finish();
    }

}
