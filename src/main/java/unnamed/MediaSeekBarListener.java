/*
 * Seeks the player when the user drags the seek bar; the start and stop tracking callbacks do
 * nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client182.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;

    public MediaSeekBarListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Changes made by code, such as the progress updater's, have fromUser false and are
        // ignored, so they cause no seek.
        if (fromUser) {
            // Progress maps to time as a fraction of the max: progress 50 of 100 on a 200000 ms
            // track seeks to 100000 ms.
            MediaPlayerActivity.getPlayer(activity).seekTo((int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity)
                    .getDuration()));
            seekBar.setProgress(progress);
        }
    }
}
