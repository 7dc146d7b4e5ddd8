package unnamed;

import android.view.View;

/**
 * A tap on the panel's title closes the panel.
 */
final class HeaderClickListener implements View.OnClickListener {
	/**
	 * Each listener closes the one panel it was made for.
	 */
	private final CategoryPanelView panel;

	HeaderClickListener(CategoryPanelView panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		panel.hide();
	}
}
