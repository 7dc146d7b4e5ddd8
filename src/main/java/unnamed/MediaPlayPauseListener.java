/*
 * Toggles playback on the media player activity's player and swaps the button icon to match.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.MediaPlayerActivity;

public final class MediaPlayPauseListener implements View.OnClickListener {

    private MediaPlayerActivity activity;

    public MediaPlayPauseListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        // The action follows the player's own isPlaying state, not the icon: a playing player is
        // paused and shows the play icon, otherwise it starts and shows the pause icon.
        if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_play);
            MediaPlayerActivity.getPlayer(this.activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_pause);
            MediaPlayerActivity.getPlayer(this.activity).start();
        }
    }
}
