/*
 * Drives the launcher activity main through its start-up jobs against a local HTTP server loaded
 * from stubs/server: registration, the home load, splash, update notice, web view links, the
 * location fix, the push service and the alarm screen. The app's loading runs off the main thread,
 * so each test polls with waitFor until a dialog, preference or page data shows up. It then idles
 * the main looper so that posted callbacks run. Several tests stop the server to force a refused
 * connection, then start a new one on the same port before pressing Retry.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import unnamed.AlarmInfo;
import unnamed.ServerConfig;

/**
 * The launcher's jobs, each through main as the app starts it, against the stand-in server.
 */
public class MainTest extends AppTest {
    /** The shown dialog with this message: a load that an earlier start left running may show another one later. */
    private static AlertDialog waitForDialog(String message) {
        // A one-slot array lets the lambda passed to waitFor record the match, since a lambda can
        // only capture effectively final locals.
        AlertDialog[] found = new AlertDialog[1];
        waitFor(() -> {
            // Every shown dialog is scanned on each poll rather than only the latest, so a dialog
            // opened after the target does not hide it; if several match, the last one in the list
            // wins.
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing()
                        && String.valueOf(shadowOf((AlertDialog) dialog).getMessage()).contains(message)) {
                    found[0] = (AlertDialog) dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Lets the load thread finish its last requests. */
    private static void settle() {
        try {
            // The fixed half-second sleep gives background requests time to post their results;
            // idling the looper afterwards runs those posted callbacks.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure instead of letting the test go on with
            // unfinished requests.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a dialog button; the dialog hands the press to its listener through the looper. */
    private static void click(AlertDialog dialog, int which) {
        // The click only queues the listener call; the idle below runs it so the caller can assert
        // right after.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedRegistrationShowsTheServersMessageAndTriesAgain() {
        // With registration closed the server refuses the new account; reopening it before Retry
        // lets the second attempt succeed.
        server.registrationOpen = false;
        startMain("");
        AlertDialog dialog = waitForDialog("Registration is closed");
        server.registrationOpen = true;
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Registration counts as done once a non-empty string is saved under loginstr in the login
        // preferences.
        waitFor(() -> !context().getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "").equals(""));
        assertEquals(2, server.accounts.size());
    }

    @Test
    public void retryAfterTheServerWasDownAtTheFirstStartRegistersAndLoads() throws Exception {
        // Stopping the server first makes the registration request fail with a refused connection.
        server.stop();
        main activity = startMain("");
        AlertDialog error = waitForDialog("Connection refused");
        // The registration's own error, not the load's after its wait for the login.
        assertEquals("Error", shadowOf(error).getTitle().toString());
        // A new server on the same port replaces the stopped one; the field is reassigned so the
        // account count below reads the new instance.
        server = new StubServer(new File("stubs/server")).start(StubServer.PORT);
        click(error, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> main.getPageData(activity) != null);
        assertEquals(2, server.accounts.size());
    }

    @Test
    public void refusedLoadOffersExitAndFailedLoadOffersRetry() throws Exception {
        main refused = startMain("no-such-login");
        // An unknown login gets the server's refusal, whose negative button closes the activity.
        click(waitForDialog("Please log in first"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(refused.isFinishing());

        server.stop();
        main activity = startMain("demo-login");
        AlertDialog error = waitForDialog("Connection refused");
        // A network failure offers Retry on the positive button, unlike the refusal above, which
        // offers leaving.
        assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        server = new StubServer(new File("stubs/server")).start(StubServer.PORT);
        click(error, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> main.getPageData(activity) != null);
    }

    @Test
    public void splashHidesOnTouchOrAfterThreeSeconds() {
        server.stop();
        main touched = startMain("demo-login");
        View splash = touched.findViewById(R.id.splash);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // A single ACTION_DOWN on the splash is enough to hide it.
        splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, splash.getVisibility());

        main waited = startMain("demo-login");
        // Advancing the looper's clock by three seconds runs the delayed hide without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, waited.findViewById(R.id.splash).getVisibility());
    }

    @Test
    public void updateNoticeShowsOnceAndOpensItsLink() {
        main first = startMain("demo-login");
        AlertDialog notice = waitForDialog("Version 2.0 is out");
        click(notice, DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the notice's link as a view intent.
        assertEquals("http://127.0.0.1:18182/download", shadowOf(first).getNextStartedActivity().getDataString());
        // The shown notice's id is stored under NotifyLastID so that a later start can tell it was
        // already seen.
        assertEquals("1", main.getPrefs(first).getString("NotifyLastID"));

        main second = startMain("demo-login");
        waitFor(() -> main.getPageData(second) != null);
        // The second start's load is given time to finish, so a second notice would have appeared
        // by now if it were going to.
        settle();
        // No new alert was shown: the latest one is still the first start's notice.
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void webViewRunsActionLinksAndLoadsOthersAndAsksBeforeDownloads() {
        main activity = startMain("demo-login");
        waitFor(() -> main.getPageData(activity) != null);
        WebView web = main.getWebView(activity);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // action:N and actionitems:N links are taken over by the client, which returns true and
        // opens the matching link; any other URL returns false and loads in the web view.
        assertTrue(client.shouldOverrideUrlLoading(web, "action:0"));
        assertEquals("http://127.0.0.1:18182/new", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, "actionitems:1"));
        assertEquals("http://127.0.0.1:18182/clothes", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18182/images/home_background.png"));

        // A download start first asks; only the positive answer opens the file's URL.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18182/app.apk", "", "", "", 10);
        click(waitForDialog("Download this file?"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://127.0.0.1:18182/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void firstLocationFixIsKeptAndStartsTheLoad() {
        LocationManager locations = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // With the network provider enabled, main waits for a fix, so the load has not started
        // right after launch.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        main activity = startMain("demo-login");
        assertFalse(main.isLoadStarted(activity));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // The fix is stored as latitude and longitude joined by a comma: 31.2 and 121.5 give
        // "31.2,121.5".
        assertEquals("31.2,121.5", ServerConfig.location);
        // Started by the fix, not by the splash's 3 seconds: it may even be done by now.
        assertTrue(main.isLoadStarted(activity) || main.getPageData(activity) != null);
        waitFor(() -> main.getPageData(activity) != null);
    }

    @Test
    public void loadedHomeStartsPushServiceAndShowsCartCount() {
        main activity = startMain("demo-login");
        TextView badge = (TextView) activity.findViewById(R.id.cart_count);
        // The badge turns visible once the loaded home data has brought the cart count.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        assertEquals(3, MyApplication.cartCount);
        // Loading the home page also starts CheckNewService.
        assertEquals(CheckNewService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void alarmOpensMainOnTheNewsAndCloses() {
        AlarmInfo info = new AlarmInfo();
        info.scId = 5;
        info.zhuiId = 9;
        info.newContent = "3 new replies";
        // AlarmAlert reads the AlarmInfo extra and shows its newContent as the dialog's message.
        AlarmAlert alert = org.robolectric.Robolectric.buildActivity(AlarmAlert.class,
                new android.content.Intent(context(), AlarmAlert.class).putExtra("AlarmInfo", info)).setup().get();
        click(waitForDialog("3 new replies"), DialogInterface.BUTTON_POSITIVE);
        android.content.Intent opened = shadowOf(alert).getNextStartedActivity();
        assertEquals(main.class.getName(), opened.getComponent().getClassName());
        // The alarm's scId and zhuiId are passed on to main as the SCID and ZhuiID extras.
        assertEquals(5, opened.getIntExtra("SCID", 0));
        assertEquals(9, opened.getIntExtra("ZhuiID", 0));
        assertTrue(alert.isFinishing());
    }

    @Test
    public void mapSdkWithoutKeyIsReported() {
        // The map permission flag stays false and the latest toast carries the string resource
        // with this id.
        assertFalse(MyApplication.instance.mapPermissionGranted);
        assertEquals(context().getString(0x7f0700bd), ShadowToast.getTextOfLatestToast());
    }
}
