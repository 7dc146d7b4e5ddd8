package unnamed;

import android.view.View;

/**
 * A tap below the categories closes the panel.
 */
final class PanelClickListener implements View.OnClickListener {
	private final CategoryPanelView panel;

	PanelClickListener(CategoryPanelView panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// Hides the panel whatever view was tapped.
		panel.hide();
	}
}
