/*
 * Wraps one SharedPreferences: reads default to an empty string or false, and each put is
 * committed before it returns.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes one preferences file; each write is saved at once.
 */
public final class PrefsStore {
	private SharedPreferences prefs;

	public PrefsStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public final String getString(String key) {
		return prefs.getString(key, "");
	}

	public final String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public final boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public final void putString(String key, String value) {
		// commit() writes synchronously on the calling thread, so the value is stored before this
		// method returns.
		prefs.edit().putString(key, value).commit();
	}

	public final void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
