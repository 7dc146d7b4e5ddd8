package unnamed;

import android.view.animation.Animation;

/**
 * Keeps the panel's flags in step with the collapse animation: closed once it ends.
 */
final class CollapseAnimationListener implements Animation.AnimationListener {
	private final CategoryPanelView panel;

	CollapseAnimationListener(CategoryPanelView panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// The panel stays marked busy for the whole collapse.
		panel.animating = true;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// expanded turns false only once the collapse ends, not when it starts.
		panel.expanded = false;
		panel.animating = false;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
