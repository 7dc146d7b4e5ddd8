package unnamed;

import android.content.Intent;

/**
 * Told of the result of a screen that the hosting activity opened for a result.
 */
public interface ActivityResultListener {
	/**
	 * Gets the same three values as the activity's own onActivityResult.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
