/*
 * Handles changes to the start-time list preference: the chosen value, followed by the localized
 * hour text, becomes the summary and is saved under "starttime" in the app's private shared
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client182.LocalSettingsActivity;
import cn.zhui.client182.R;

public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public StartTimeChangeListener(LocalSettingsActivity activity, ListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference arg0, Object arg1) {
        // The new value is cast to String, so the list's entry values must be strings; e.g. "8" is
        // shown as "8" followed by the hour text.
        preference.setSummary((String) arg1 + activity.getString(R.string.hour));
        SharedPreferences pref = activity.getSharedPreferences("cn.zhui.client182_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("starttime", (String) arg1);
        editor.commit();
        return true;
    }

}
