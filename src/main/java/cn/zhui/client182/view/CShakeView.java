/*
 * Builds a hint and a hidden result panel with four parts (poster, timeline, coupon, banner), each
 * a vertical column of image and text views. setup also creates a SoundPlayer and a ShakeDetector
 * that reports to ShakeFeedback, hooks the screen's resume and pause to start and stop listening,
 * and starts at once. showResult marks a search as running and runs ShakeLoadRunnable on a new
 * thread. closePanel brings the hint back on the main thread and reports a failure when the search
 * was still running. getUpdateRunnable shows only the part that matches the found entry's type,
 * then fills it. Helpers reach every field through the static accessors.
 */
package cn.zhui.client182.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.ActionItem;
import unnamed.EntryItem;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeFeedback;
import unnamed.ShakeLoadRunnable;
import unnamed.ShakeResult;
import unnamed.ShakeStartListener;
import unnamed.ShakeStopListener;
import unnamed.ShakeUpdateRunnable;
import unnamed.ShakeViewStarter;
import unnamed.SoundPlayer;

/**
 * Shake: shaking the phone asks the server what it finds (goods on a poster, a person's post, a
 * coupon or a banner) and shows it, a tap on it runs its action; the next shake puts it away. The
 * accelerometer is listened to while the screen is in front.
 */
public class CShakeView extends LinearLayout {
	/**
	 * Set in setup; the child views are built with it as their context.
	 */
	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ShakeDetector shakeDetector;
	private SoundPlayer soundPlayer;
	/**
	 * Moves 20 pixels along x; setup gives it 500 ms and a CycleInterpolator of 3, so it swings
	 * back and forth three times.
	 */
	private final Animation shakeAnimation = new TranslateAnimation(0, 20, 0, 0);
	/**
	 * Whatever the load put there through setShakeData.
	 */
	private ShakeResult shakeData;
	/**
	 * The entry that the panel shows; its type picks the visible part.
	 */
	private EntryItem currentEntry;
	/**
	 * One instance is reused by every runnable that getUpdateRunnable makes.
	 */
	private final ShakeUpdateRunnable update = new ShakeUpdateRunnable(this);
	private TextView hintView;
	private LinearLayout resultPanel, posterLayout, timelineLayout, couponLayout, bannerLayout;
	private ImageView posterImage, avatarImage, timelineImage, couponImage, couponIcon, bannerImage;
	private TextView posterTitle, posterSlogan, userNameText, contentText, couponTitle, couponValueText, couponNoteText;
	private int imageSize;
	/**
	 * True while a search runs; isLocked reports it, and closePanel reads it to tell a failure.
	 */
	private boolean loading;

	public CShakeView(Context context) {
		super(context);
	}

	/** Builds the hint and the result panel, one part for each type, and starts listening. */
	public void setup(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.actionItem = action;
		setOrientation(VERTICAL);
		// Half the activity's image width, integer division: 600 gives 300.
		imageSize = activity.imageWidth / 2;
		shakeAnimation.setDuration(500L);
		shakeAnimation.setInterpolator(new CycleInterpolator(3f));
		hintView = new TextView(activity);
		hintView.setText(R.string.slogon);
		addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The panel is a child of this view, and each part below is nested in it.
		resultPanel = part(this);
		// Hidden until a search finds something.
		resultPanel.setVisibility(View.GONE);
		posterLayout = part(resultPanel);
		posterImage = add(posterLayout, new ImageView(activity));
		posterTitle = add(posterLayout, new TextView(activity));
		posterSlogan = add(posterLayout, new TextView(activity));
		timelineLayout = part(resultPanel);
		avatarImage = add(timelineLayout, new ImageView(activity));
		userNameText = add(timelineLayout, new TextView(activity));
		contentText = add(timelineLayout, new TextView(activity));
		timelineImage = add(timelineLayout, new ImageView(activity));
		couponLayout = part(resultPanel);
		couponImage = add(couponLayout, new ImageView(activity));
		couponTitle = add(couponLayout, new TextView(activity));
		couponIcon = add(couponLayout, new ImageView(activity));
		couponValueText = add(couponLayout, new TextView(activity));
		couponNoteText = add(couponLayout, new TextView(activity));
		bannerLayout = part(resultPanel);
		bannerImage = add(bannerLayout, new ImageView(activity));
		soundPlayer = new SoundPlayer(activity);
		// The detector gets its feedback object bound to this view.
		shakeDetector = new ShakeDetector(activity, new ShakeFeedback(this));
		// Listening follows the screen: resume starts it and pause stops it.
		activity.resumeCallback = new ShakeStartListener(this);
		activity.pauseCallback = new ShakeStopListener(this);
		// Started here without waiting for the first resume.
		new ShakeViewStarter(this).startShake();
	}

	/**
	 * A vertical column as wide as its parent, added to it and returned so it can be filled.
	 */
	private LinearLayout part(LinearLayout parent) {
		LinearLayout part = new LinearLayout(activity);
		part.setOrientation(VERTICAL);
		parent.addView(part, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return part;
	}

	/**
	 * Returns the child with its own type, so each field takes it without a cast.
	 */
	private <T extends View> T add(LinearLayout parent, T child) {
		parent.addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		return child;
	}

	/** Asks the server what the shake found. */
	public void showResult() {
		// Set before the thread starts, so isLocked reports the search from this moment on.
		loading = true;
		new Thread(new ShakeLoadRunnable(this)).start();
	}

	/** Puts what was found away. */
	public void hideResult() {
		resultPanel.setVisibility(View.GONE);
	}

	/**
	 * Ends a search, from any thread: the hint shows again, and a search that ended while loading
	 * failed, which a dialog says.
	 */
	public void closePanel() {
		// The flag is read before it is cleared. A call while loading is true counts as failed; a
		// call after it was cleared shows no dialog.
		boolean failed = loading;
		loading = false;
		// Posted, since this may run off the main thread and views must change on it.
		handler.post(new Runnable() {
			public void run() {
				resultPanel.setVisibility(View.GONE);
				hintView.setVisibility(View.VISIBLE);
			}
		});
		if (failed) {
			// Posted after the reset, so the error dialog comes once the hint is back.
			handler.post(new ShakeErrorDialogRunnable(this));
		}
	}

	/** Shows only the part of the found entry's type, then fills it. */
	public static Runnable getUpdateRunnable(CShakeView view) {
		// A new Runnable on each call; it reads currentEntry when it runs, not when it is made.
		return new Runnable() {
			public void run() {
				// A type other than 11, 12, 18 or 19 hides all four parts, but update still runs.
				int type = view.currentEntry.type;
				view.posterLayout.setVisibility(type == 11 ? View.VISIBLE : View.GONE);
				view.timelineLayout.setVisibility(type == 12 ? View.VISIBLE : View.GONE);
				view.couponLayout.setVisibility(type == 18 ? View.VISIBLE : View.GONE);
				view.bannerLayout.setVisibility(type == 19 ? View.VISIBLE : View.GONE);
				view.update.run();
			}
		};
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static Handler getHandler(CShakeView view) {
		return view.handler;
	}

	public static String getRequestParam(CShakeView view) {
		return view.actionItem.actionParam;
	}

	public static int getImageSize(CShakeView view) {
		return view.imageSize;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}

	public static SoundPlayer getSoundPlayer(CShakeView view) {
		return view.soundPlayer;
	}

	public static Animation getShakeAnimation(CShakeView view) {
		return view.shakeAnimation;
	}

	/** A search is running: shakes are not heard. */
	public static boolean isLocked(CShakeView view) {
		// Same flag as loading: true from showResult until closePanel or setLoading clears it.
		return view.loading;
	}

	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	public static ShakeResult getShakeData(CShakeView view) {
		return view.shakeData;
	}

	public static void setShakeData(CShakeView view, ShakeResult data) {
		view.shakeData = data;
	}

	public static EntryItem getCurrentEntry(CShakeView view) {
		return view.currentEntry;
	}

	public static void setCurrentEntry(CShakeView view, EntryItem entry) {
		view.currentEntry = entry;
	}

	public static int getEntryType(CShakeView view) {
		return view.currentEntry.type;
	}

	public static TextView getHintView(CShakeView view) {
		return view.hintView;
	}

	public static LinearLayout getResultPanel(CShakeView view) {
		return view.resultPanel;
	}

	public static LinearLayout getPosterLayout(CShakeView view) {
		return view.posterLayout;
	}

	public static ImageView getPosterImage(CShakeView view) {
		return view.posterImage;
	}

	public static TextView getPosterTitle(CShakeView view) {
		return view.posterTitle;
	}

	public static TextView getPosterSlogan(CShakeView view) {
		return view.posterSlogan;
	}

	public static LinearLayout getTimelineLayout(CShakeView view) {
		return view.timelineLayout;
	}

	public static ImageView getAvatarImage(CShakeView view) {
		return view.avatarImage;
	}

	public static TextView getUserNameText(CShakeView view) {
		return view.userNameText;
	}

	public static TextView getContentText(CShakeView view) {
		return view.contentText;
	}

	public static ImageView getTimelineImage(CShakeView view) {
		return view.timelineImage;
	}

	public static LinearLayout getCouponLayout(CShakeView view) {
		return view.couponLayout;
	}

	public static ImageView getCouponImage(CShakeView view) {
		return view.couponImage;
	}

	public static TextView getCouponTitle(CShakeView view) {
		return view.couponTitle;
	}

	public static ImageView getCouponIcon(CShakeView view) {
		return view.couponIcon;
	}

	public static TextView getCouponValueText(CShakeView view) {
		return view.couponValueText;
	}

	public static TextView getCouponNoteText(CShakeView view) {
		return view.couponNoteText;
	}

	public static LinearLayout getBannerLayout(CShakeView view) {
		return view.bannerLayout;
	}

	public static ImageView getBannerImage(CShakeView view) {
		return view.bannerImage;
	}
}
