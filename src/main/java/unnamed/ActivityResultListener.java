package unnamed;

import android.content.Intent;

/**
 * Told when a screen that was opened for a result comes back.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
