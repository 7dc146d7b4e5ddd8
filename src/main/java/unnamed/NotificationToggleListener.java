/*
 * Handles the background-notification checkbox. Checking it starts, and unchecking it stops, the
 * service that matches the service_config string resource: CheckNewService for "http" or
 * TuisongService for "socket". It also updates the checkbox summary and stores the choice under
 * "bgnotification".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client182.CheckNewService;
import cn.zhui.client182.LocalSettingsActivity;
import cn.zhui.client182.R;
import cn.zhui.push.TuisongService;

public final class NotificationToggleListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public NotificationToggleListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SharedPreferences pref = activity.getSharedPreferences("cn.zhui.client182_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // newValue is unboxed from Boolean, and a CheckBoxPreference passes its new checked state
        // here.
        if ((Boolean) newValue) {
            // The two mode checks are independent; any other value starts or stops no service but
            // still updates the summary and the stored flag.
            if (activity.getString(R.string.service_config).equals("http")) {
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.service_config).equals("socket")) {
                activity.startService(new Intent(activity, TuisongService.class));
            }
            this.preference.setSummary(activity.getString(R.string.notification_on));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else {
            if (activity.getString(R.string.service_config).equals("http")) {
                activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.service_config).equals("socket")) {
                activity.stopService(new Intent(activity, TuisongService.class));
            }
            this.preference.setSummary(activity.getString(R.string.notification_off));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the checkbox apply and persist its new checked state as well.
        return true;
    }

}
