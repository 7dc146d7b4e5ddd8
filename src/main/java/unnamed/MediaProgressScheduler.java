/*
 * Scheduled every second, it posts a progress updater to the media activity's handler, so the UI
 * work runs on that handler's thread instead of the scheduler's.
 */
package unnamed;

import cn.zhui.client182.MediaPlayerActivity;

final class MediaProgressScheduler implements Runnable {

    final MediaPreparedListener preparedListener;

    MediaProgressScheduler(MediaPreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(this.preparedListener.activity).post(
                new MediaProgressUpdater(this));
    }
}
