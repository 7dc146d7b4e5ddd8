package unnamed;

import android.content.Intent;

/**
 * Told of the result that a screen opened for a result gives back to the view that opened it.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
