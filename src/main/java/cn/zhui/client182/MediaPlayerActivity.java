/*
 * Plays the media at the "url" extra in a MediaPlayer that onCreate creates and starts preparing
 * asynchronously. Readiness is reported to MediaPreparedListener, while the surface callbacks
 * attach and detach the player's display as the surface comes and goes. The play, seek and close
 * listeners receive the activity and reach its private player, handler, scheduler and views
 * through the static getters. onDestroy stops the scheduler before releasing the player.
 */
package cn.zhui.client182;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionHelper;
import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays the media file at the intent's "url": it starts once loaded, shows its time and progress
 * every second, and can be paused, moved to another point with the seek bar, and closed.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * One worker thread, so any tasks scheduled on it run one after another and never at the same
	 * time.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private MediaPlayer player;
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private ImageView playButton;
	private SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		loadingView = findViewById(R.id.media_loading);
		timeView = (TextView) findViewById(R.id.media_time);
		titleView = (TextView) findViewById(R.id.media_title);
		playButton = (ImageView) findViewById(R.id.media_play);
		playButton.setOnClickListener(new MediaPlayPauseListener(this));
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPreparedListener(this));
		// A missing or unusable URL makes setDataSource throw. The player then never prepares, and
		// only the load-failed error is shown.
		try {
			player.setDataSource(getIntent().getStringExtra("url"));
			// Returns at once; the prepared listener is called once the media can play.
			player.prepareAsync();
		} catch (Exception e) {
			ActionHelper.showError(this, getString(R.string.load_failed), null);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The surface appears separately from preparation, so the display is attached whenever the
		// surface exists, whether before or after the media is ready.
		player.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Detaches the display so that the player keeps no reference to a surface that is being
		// destroyed.
		player.setDisplay(null);
	}

	@Override
	protected void onDestroy() {
		// shutdownNow stops pending tasks and interrupts the running one before the player is
		// released, so no scheduler task starts after release.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	/** Minutes and seconds of a time in milliseconds, as 01:05. */
	public static String formatTime(int millis) {
		// Integer division drops the milliseconds. For example, 65,400 ms gives 65 s and then
		// "01:05". Minutes are not wrapped into hours, so 3,725,000 ms gives "62:05".
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}
}
