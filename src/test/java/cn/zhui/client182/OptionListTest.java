/*
 * Tests for the option list that the home page's Options button opens. The options helper starts
 * main, taps the button, builds OptionListActivity from the started intent and idles the looper so
 * the list lays out its rows. Tests then click rows by child index, from Help at 0 to Log out at
 * 6. Outcomes are checked through toasts, the activity's result code, MyApplication.loggedIn, the
 * stub server's account map and the settings screen's saved preferences.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The option list as the home page's options button opens it: its rows, logging out, the
 * settings screen and the other rows.
 */
public class OptionListTest extends AppTest {
    private static ListView options() {
        main home = startMain("demo-login");
        tapHomeButton(home, "Options");
        OptionListActivity activity = Robolectric.buildActivity(OptionListActivity.class, nextStarted(home)).setup().get();
        // Idling lets the list lay out its rows. getChildAt only reaches rows that have been laid
        // out, so the tests' clicks by index depend on this.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.listView;
    }

    private static AlertDialog dialog(String message) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(message));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        // Idling after the click runs whatever the button posts to the main looper, such as
        // dismissal and the logout request, before the caller asserts.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OptionListActivity logOut(ListView list) {
        // Child 6 is the Log out row, which asks for confirmation before anything is sent. The
        // list's context is the OptionListActivity that the helper returns.
        list.getChildAt(6).performClick();
        click(dialog("Do you want to log out?"), DialogInterface.BUTTON_POSITIVE);
        return (OptionListActivity) list.getContext();
    }

    @Test
    public void listShowsItsRowsWithIcons() {
        ListView list = options();
        // Seven rows in this order, and each must have both its title and a loaded icon drawable.
        String[] labels = {"Help", "Settings", "About", "Feedback", "Manage account", "Update", "Log out"};
        assertEquals(labels.length, list.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) list.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.item_icon)).getDrawable());
        }
    }

    @Test
    public void confirmedLogoutEndsTheSessionAnswers10099AndTheNextStartWorks() {
        // Setting the flag first means the check below shows that logout cleared it, not that it
        // was never set.
        MyApplication.loggedIn = true;
        OptionListActivity activity = logOut(options());
        waitFor(activity::isFinishing);
        // The finished activity answers result code 10099. The stub server drops the demo login's
        // account and keeps one other, and a freshly built main can still load its page data
        // afterwards.
        assertEquals(10099, shadowOf(activity).getResultCode());
        assertEquals("You are logged out", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.loggedIn);
        assertFalse(server.accounts.containsKey("demo-login"));
        assertEquals(1, server.accounts.size());
        main again = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> main.getPageData(again) != null);
    }

    @Test
    public void refusedOrFailedLogoutSaysItFailed() {
        ListView list = options();
        // With no accounts, the server refuses the logout. The toast then says it failed and the
        // list stays open.
        server.accounts.clear();
        OptionListActivity activity = logOut(list);
        waitFor(() -> "Logout failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // The toast is reset so that the second wait needs a new toast from the stopped-server
        // attempt, not the first one. After that failure the progress dialog must be closed.
        ShadowToast.reset();
        server.stop();
        logOut(list);
        waitFor(() -> "Logout failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
    }

    @Test
    public void settingsScreenKeepsItsSettings() {
        ListView list = options();
        // Row 1 opens the settings screen, built from its started intent.
        list.getChildAt(1).performClick();
        Intent intent = nextStarted((OptionListActivity) list.getContext());
        LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 is the notification checkbox, which the second screen reads back as unchecked
        // with its off summary. Item 4 opens the interval list, and choosing its third entry is
        // read back as 30 minutes.
        settings.getListView().performItemClick(null, 0, 0);
        settings.getListView().performItemClick(null, 4, 4);
        AlertDialog intervals = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(intervals).clickOnItem(2);
        // The tap picks the value; the dialog that it closes on a device stays up here.
        intervals.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Changing these settings stops CheckNewService.
        assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());

        // A second screen built from the same intent reads only what the first one saved.
        LocalSettingsActivity again = Robolectric.buildActivity(LocalSettingsActivity.class, intent).setup().get();
        CheckBoxPreference notification = (CheckBoxPreference) again.findPreference("bgnotification");
        assertFalse(notification.isChecked());
        assertEquals("Notifications are off", notification.getSummary().toString());
        assertEquals("30 minutes", again.findPreference("interval").getSummary().toString());
    }

    @Test
    public void otherRowsOpenTheirTargets() {
        ListView list = options();
        OptionListActivity activity = (OptionListActivity) list.getContext();
        list.getChildAt(2).performClick();
        // Row 2 shows the version dialog. Its positive button starts a view intent for the stub
        // server's download address.
        click(dialog("Version：2.0"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://127.0.0.1:18182/download", shadowOf(activity).getNextStartedActivity().getDataString());

        // With the Update entry removed from the stub data, row 5's check reports the newest
        // version.
        server.data.remove("Update");
        list.getChildAt(5).performClick();
        waitFor(() -> "This is the newest version".equals(ShadowToast.getTextOfLatestToast()));

        list.getChildAt(0).performClick();
        assertEquals("Help", open(nextStarted(activity)).getTitle().toString());
        // The reset keeps dialog() from matching an earlier dialog, so the message has to come
        // from row 3.
        ShadowAlertDialog.reset();
        list.getChildAt(3).performClick();
        assertTrue(dialog("This link is not available").isShowing());
    }
}
