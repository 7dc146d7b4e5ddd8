/*
 * Builds a bar with a grid of action entries above a button; the grid is hidden at first, and the
 * button's listener is given the bar. toggle slides the grid up into view, or back down out of it,
 * over 300 ms. The shown and animating flags that toggle reads are written only through the static
 * setters. Whatever handles the animation must therefore keep them true to the grid's state, or
 * toggle will pick the wrong direction or stay locked.
 */
package cn.zhui.client182.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client182.R;
import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;
import unnamed.RefreshCallback;

/**
 * A page's menu: its button slides a grid of the page's actions in and out. The refresh entry
 * hands its click to the callback.
 */
public class BaseMenuBar extends LinearLayout {
	private final ImageLoader imageLoader = new ImageLoader();
	private final RefreshCallback menuCallback;
	private final GridView grid;
	/**
	 * Read by toggle to choose the direction; toggle itself never changes it, only setShown does.
	 */
	private boolean shown;
	/**
	 * While true, toggle returns at once; only setAnimating changes it.
	 */
	private boolean animating;

	public BaseMenuBar(Activity activity, ArrayList<ActionItem> actions, String sourceId, RefreshCallback callback) {
		super(activity);
		this.menuCallback = callback;
		setOrientation(VERTICAL);
		grid = new GridView(activity);
		grid.setNumColumns(4);
		grid.setBackgroundColor(0xf0ffffff);
		grid.setAdapter(new ActionListAdapter(this, activity, actions, sourceId));
		// Hidden until the first toggle, so the bar starts as just its button.
		grid.setVisibility(GONE);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		Button button = new Button(activity);
		button.setText(R.string.menu);
		button.setOnClickListener(new MenuBarClickListener(this));
		addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Slides the grid in where it is hidden, out where it shows; does nothing while it slides. */
	public void toggle() {
		if (animating) {
			return;
		}
		boolean show = !shown;
		// Y offsets are in grid heights. Showing runs from 1 to 0, so the grid rises from one full
		// height below its place; hiding runs from 0 to 1.
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, show ? 1f : 0f,
				Animation.RELATIVE_TO_SELF, show ? 0f : 1f);
		animation.setDuration(300L);
		animation.setAnimationListener(show ? new MenuShowAnimationListener(this) : new MenuHideAnimationListener(this));
		// Made visible on both paths, since a hiding slide has to be drawn too.
		grid.setVisibility(VISIBLE);
		grid.startAnimation(animation);
		if (!show) {
			// A view goes back to its laid-out place once its animation ends, so the grid is set
			// GONE after the same 300 ms or it would show again.
			grid.postDelayed(new Runnable() {
				public void run() {
					grid.setVisibility(GONE);
				}
			}, animation.getDuration());
		}
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static RefreshCallback getMenuCallback(BaseMenuBar bar) {
		return bar.menuCallback;
	}

	public static void setShown(BaseMenuBar bar, boolean shown) {
		bar.shown = shown;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}
}
