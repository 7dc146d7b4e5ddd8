package cn.zhui.client182;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

/**
 * Runs each test against a fresh stand-in server on loopback, and lets the app's threads and
 * looper run until what a test waits for is there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a new server on the fixed port, built from stubs/server, so data a test
        // changes does not reach the next one.
        server = new StubServer(new File("stubs/server")).start(StubServer.PORT);
    }

    @After
    public void stopServer() {
        // Stopping frees the port for the next test's server.
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, 100 ms of its clock at a time, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The limit is 40 s of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 40000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round moves the looper's clock 100 ms, so delayed posts and animations run. The
            // 20 ms of real sleep gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown dialog whose message is this, once it is there. */
    protected static AlertDialog dialogSaying(String message) {
        // getMessage gives a CharSequence, so it goes through String.valueOf before comparing; a
        // missing message compares as "null".
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Whether some thread is running code of a class whose name holds this. */
    protected static boolean running(String className) {
        // The whole frame text is searched, so a package name or part of a name also matches.
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.toString(stack).contains(className));
    }

    /** The next screen that this one started, once it has started one. */
    protected static Intent nextStarted(Activity activity) {
        // Peeking waits without taking the intent; the get then takes it, so the next call sees
        // the screen started after it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts BaseActivity on this intent. */
    protected static BaseActivity open(Intent intent) {
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    /** The view that the screen's first page shows, once it shows one. */
    protected static <T extends View> T shown(BaseActivity activity) {
        return shown(activity, 0);
    }

    /** The view that the screen's page at this place shows, once it shows one. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T shown(BaseActivity activity, int page) {
        // Each child of the pages container is one page, and its first child is the view it shows.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.pages)).getChildAt(page);
        waitFor(() -> layout.getChildCount() > 0);
        return (T) layout.getChildAt(0);
    }

    /** Taps the button of this title in the home page's button row. */
    protected static void tapHomeButton(main home, String title) {
        // The button row is the page builder's third child, so at least three children must exist.
        waitFor(() -> main.getPageData(home) != null && main.getPageBuilder(home).getChildCount() > 2);
        android.widget.LinearLayout row = (android.widget.LinearLayout) main.getPageBuilder(home).getChildAt(2);
        for (int i = 0; i < row.getChildCount(); i++) {
            // There is no break, so every button with this title is tapped.
            if (title.equals(((cn.zhui.client182.component.ImgTxtButton) row.getChildAt(i)).text.getText().toString())) {
                row.getChildAt(i).performClick();
            }
        }
    }

    /** Starts the app as the launcher does, with the given login kept from an earlier run. */
    protected static main startMain(String loginStr) {
        // commit writes synchronously, so the login is stored before main reads it on create.
        context().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", loginStr).commit();
        return Robolectric.buildActivity(main.class).setup().get();
    }
}
