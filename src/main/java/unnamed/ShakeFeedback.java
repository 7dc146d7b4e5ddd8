/*
 * Responds to a shake on the shake view. When the view is not locked, it toggles the result panel.
 * If the panel was showing, it first plays the shake animation on the layout that matches the
 * entry type. It then hides the hint and plays a sound at the current music volume ratio. All
 * state lives on the shake view and is reached through its static accessors.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client182.view.CShakeView;

public class ShakeFeedback
{
    public final CShakeView shakeView;

    public ShakeFeedback(CShakeView shakeView)
    {
        this.shakeView = shakeView;
    }

    public void shakeAndPlay()
    {
        if (!CShakeView.isLocked(this.shakeView))
        {
            // A shown result is hidden and a gone result is shown.
            if (CShakeView.getResultPanel(this.shakeView).getVisibility() != View.GONE)
            {
                // Only entry types 11, 12, 18 and 19 have a layout to animate; other types go
                // straight to hiding the result.
                switch (CShakeView.getEntryType(this.shakeView))
                {
                    default:
                        break;
                    case 11:
                        CShakeView.getPosterLayout(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
                        break;
                    case 12:
                        CShakeView.getTimelineLayout(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
                        break;
                    case 18:
                        CShakeView.getCouponLayout(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
                        break;
                    case 19:
                        CShakeView.getBannerLayout(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
                        break;
                }
                this.shakeView.hideResult();
            }
            else
            {
                this.shakeView.showResult();
            }
            CShakeView.getHintView(this.shakeView).setVisibility(View.INVISIBLE);
            SoundPlayer player = CShakeView.getSoundPlayer(this.shakeView);
            // Volume is the music stream's current level over its maximum; for example, 6 of 15
            // gives 0.4, applied to both channels.
            float volume = (float) player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Plays the sound at entry 1 of soundIds once, with priority 1, no loop and normal
            // rate.
            player.soundPool.play(player.soundIds.get(1), volume, volume, 1, 0, 1.0F);
        }
    }
}
