package unnamed;

import android.view.View;

/**
 * The update row: runs the same update check as the about row (UpdateChecker).
 */
final class OpenUpdateListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    OpenUpdateListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View arg0) {
        // Uses a new about listener on each tap, so each tap starts its own check.
        new OpenAboutListener(adapter).onClick(arg0);
    }
}
