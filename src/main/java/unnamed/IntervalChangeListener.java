/*
 * Handles changes to the polling-interval preference. It finds the label of the chosen value for
 * the summary and saves the value under "interval". When the app is configured for HTTP polling it
 * also restarts the polling service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client182.CheckNewService;
import cn.zhui.client182.LocalSettingsActivity;
import cn.zhui.client182.R;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference arg0, Object arg1) {
        int i = 0;
        // Searches only the first three entries of the activity's value array; e.g. a match at
        // index 1 stops with i = 1 and shows the second label. If none matches, i ends at 3 and
        // index 3 of the labels is used.
        while (i < 3 && !activity.intervalValues[i].equals(arg1)) {
            i++;
        }
        preference.setSummary(activity.intervalLabels[i]);
        SharedPreferences pref = activity.getSharedPreferences("cn.zhui.client182_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("interval", (String) arg1);
        editor.commit();
        // restart the polling service so it picks up the new interval
        if (activity.getString(R.string.service_config).equals("http")) {
            activity.stopService(new Intent(activity, CheckNewService.class));
            activity.startService(new Intent(activity, CheckNewService.class));
        }
        return true;
    }

}
