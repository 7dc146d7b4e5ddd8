/*
 * Refreshes the time label and progress bar from the player's position and duration, but only
 * while the player reports isPlaying.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client182.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable {
    private MediaProgressScheduler progressTask;

    MediaProgressUpdater(MediaProgressScheduler scheduler) {
        this.progressTask = scheduler;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(this.progressTask.preparedListener.activity).isPlaying()) {
            // Position is kept as a float so the division below is done in floating point and does
            // not truncate to zero.
            float position = MediaPlayerActivity.getPlayer(this.progressTask.preparedListener.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(this.progressTask.preparedListener.activity).getDuration();
            TextView textView = MediaPlayerActivity.getTimeView(this.progressTask.preparedListener.activity);
            StringBuilder stringBuilder = new StringBuilder().append(MediaPlayerActivity.formatTime((int)position)).append(" / ");
            textView.setText(stringBuilder.append(MediaPlayerActivity.formatTime(duration)).toString());
            ProgressBar progressBar = MediaPlayerActivity.getSeekBar(this.progressTask.preparedListener.activity);
            // Example: at 30000 ms of a 120000 ms track with a max of 100, this gives 0.25 * 100 =
            // 25.
            int progress = (int)(position / duration * MediaPlayerActivity.getSeekBar(this.progressTask.preparedListener.activity).getMax());
            progressBar.setProgress(progress);
        }
    }
}
