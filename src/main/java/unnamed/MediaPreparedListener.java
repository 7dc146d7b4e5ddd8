/*
 * Runs once the player is prepared: hides the loading view, shows the time view, sets the title,
 * starts playback and schedules progress updates every second.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client182.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(activity).setText("film");
        mediaPlayer.start();
        // The first update fires one second after start and then every 1000 ms; the scheduled task
        // only posts the real work to the activity's handler.
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new MediaProgressScheduler(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
