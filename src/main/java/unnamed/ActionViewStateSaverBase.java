package unnamed;

import android.os.Bundle;

/**
 * Saves what the user put into the shown view, for the screen to show it again when it is made
 * anew.
 */
public interface ActionViewStateSaverBase {
	/**
	 * Writes into the bundle that the screen saves; the screen reads it back when it is made anew.
	 */
	void saveState(Bundle outState);
}
