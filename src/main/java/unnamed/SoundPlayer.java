package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Plays the shake screen's sound effects: effect 1 is the system's UI tick, loaded once.
 */
public final class SoundPlayer {
	final AudioManager audioManager;
	final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(2).build();
	final HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	public SoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Effect 1 holds the pool's id for the tick; SoundPool loads asynchronously, so a play
		// right after construction may be silent.
		soundIds.put(1, soundPool.load("/system/media/audio/ui/Effect_Tick.ogg", 1));
	}
}
