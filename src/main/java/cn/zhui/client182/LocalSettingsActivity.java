/*
 * Builds the device settings screen in code: two check boxes and three lists. Each one passes
 * through add, which sets its key, title and default and then attaches it to the screen. Once
 * attached, a preference holds its saved value or the default. Each summary is then built from
 * that value, and a change listener is attached that receives the preference itself.
 */
package cn.zhui.client182;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import java.util.Arrays;

import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.NotificationToggleListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibratePreferenceListener;

/**
 * The settings of this device: news in the background, vibration, the hours from and until which
 * news is checked, and how often. Each shows its saved value in its summary.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/** The check intervals in minutes, and their labels; the fourth label is for any other value. */
	public final String[] intervalValues = {"5", "15", "30"};
	/**
	 * Filled in onCreate, because getString needs the activity's resources. It holds one more
	 * label than there are values; index 3 is the fallback for a saved interval that is not among
	 * the values.
	 */
	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intervalLabels = new String[] {getString(R.string.interval_5), getString(R.string.interval_15),
				getString(R.string.interval_30), getString(R.string.interval_other)};
		// The hours 0 to 23 as strings, used both as the shown entries and as the stored values of
		// the start and end lists.
		String[] hours = new String[24];
		for (int i = 0; i < hours.length; i++) {
			hours[i] = String.valueOf(i);
		}
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);

		CheckBoxPreference notification = (CheckBoxPreference) add(screen, new CheckBoxPreference(this),
				"bgnotification", R.string.settings_notification, true);
		// isChecked already reflects the saved value or the default, because add attached the
		// preference before this line runs.
		notification.setSummary(notification.isChecked() ? R.string.notification_on : R.string.notification_off);
		notification.setOnPreferenceChangeListener(new NotificationToggleListener(this, notification));
		CheckBoxPreference vibrate = (CheckBoxPreference) add(screen, new CheckBoxPreference(this), "vibrate",
				R.string.settings_vibrate, true);
		vibrate.setSummary(vibrate.isChecked() ? R.string.vibrate_on : R.string.vibrate_off);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

		ListPreference start = list(screen, "starttime", R.string.settings_start, hours, hours, "8");
		// For example, a saved start of "8" shows as "8" followed by the hour string.
		start.setSummary(start.getValue() + getString(R.string.hour));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = list(screen, "endtime", R.string.settings_end, hours, hours, "22");
		end.setSummary(end.getValue() + getString(R.string.hour));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
		// Only the first three labels are offered as entries, so that the entries line up one to
		// one with the three values.
		ListPreference interval = list(screen, "interval", R.string.settings_interval,
				Arrays.copyOf(intervalLabels, 3), intervalValues, "15");
		int index = Arrays.asList(intervalValues).indexOf(interval.getValue());
		// indexOf gives -1 for a stored value outside the list, such as "60". The summary then
		// falls back to label 3, the "other" label.
		interval.setSummary(intervalLabels[index == -1 ? 3 : index]);
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
	}

	/** Adds the preference under its key, showing its saved value or else the default. */
	private static Preference add(PreferenceScreen screen, Preference preference, String key, int title, Object value) {
		preference.setKey(key);
		preference.setTitle(title);
		// The default must be set before addPreference, because the saved value or this default is
		// applied when the preference is attached.
		preference.setDefaultValue(value);
		screen.addPreference(preference);
		return preference;
	}

	private ListPreference list(PreferenceScreen screen, String key, int title, String[] labels, String[] values,
			String value) {
		// The entries and entry values must be the same length. Position i of one is shown for
		// position i of the other.
		ListPreference preference = new ListPreference(this);
		preference.setEntries(labels);
		preference.setEntryValues(values);
		preference.setDialogTitle(title);
		return (ListPreference) add(screen, preference, key, title, value);
	}
}
