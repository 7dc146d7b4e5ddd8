/*
 * Handles changes to the vibrate checkbox: sets its summary to the on or off text and writes the
 * new value under "vibrate" in the shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client182.LocalSettingsActivity;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;

    private CheckBoxPreference vibratePreference;

    public VibratePreferenceListener(LocalSettingsActivity settingsActivity, CheckBoxPreference preference) {
        this.activity = settingsActivity;
        vibratePreference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String summary;
        // newValue is cast to Boolean, which holds for a checkbox preference.
        if (((Boolean) newValue).booleanValue()) {
            summary = this.activity.getString(R.string.vibrate_on);
        } else {
            summary = this.activity.getString(R.string.vibrate_off);
        }

        this.vibratePreference.setSummary(summary);
        SharedPreferences preferences = this.activity.getSharedPreferences("cn.zhui.client182_preferences", Context.MODE_PRIVATE);
        // commit() writes the value synchronously before the method returns.
        preferences.edit().putBoolean("vibrate", ((Boolean) newValue).booleanValue()).commit();
        // Returning true lets the preference keep the new value and update the checkbox.
        return true;
    }
}
