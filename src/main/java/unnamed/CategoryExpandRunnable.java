package unnamed;

/**
 * Runs when the panel's slide has opened it: the area below the categories shows, to close the
 * panel on a tap.
 */
final class CategoryExpandRunnable implements Runnable {
	private final CategoryAnimationListener listener;

	CategoryExpandRunnable(CategoryAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// The footer stays hidden until the opening slide ends, then catches taps that close the
		// panel.
		listener.panel.footer.setVisibility(android.view.View.VISIBLE);
	}
}
