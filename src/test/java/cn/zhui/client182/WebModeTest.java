/*
 * Tests the three web screens opened from the seventh child of the home page: the HTML mode, the
 * PhoneGap web app with its splash ad, and the media player. Each test logs in and taps one item
 * of that list. It then checks that the started intent names the expected activity and builds that
 * activity with Robolectric from the intent. The screens are driven with synthetic touch events,
 * shadow web views and a shadow media player. The quit test swaps the JVM security manager to
 * catch the exit call.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.ListPageLayout;
import unnamed.ModulePage;

/**
 * The web screens that the home page's list opens: the HTML mode, the web app with its splash
 * ad, and the media player.
 */
public class WebModeTest extends AppTest {
    /**
     * Kept so the quit test can check that the home activity finishes too.
     */
    private main home;

    /** Taps the home page list's item and starts the screen that it opens. */
    private <T extends Activity> ActivityController<T> openFromHome(int item, Class<T> screen) {
        home = startMain("demo-login");
        // The list used is child 6, so the wait needs page data and at least seven children.
        waitFor(() -> main.getPageData(home) != null && main.getPageBuilder(home).getChildCount() > 6);
        ((ListPageLayout) main.getPageBuilder(home).getChildAt(6)).list.performItemClick(null, item, item);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup drives the new activity through its lifecycle until it is visible.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private HtmlModeActivity openHtmlMode() {
        HtmlModeActivity html = openFromHome(1, HtmlModeActivity.class).get();
        // The page loads asynchronously, so the wait lasts until a URL has been recorded.
        waitFor(() -> shadowOf(html.webView).getLastLoadedUrl() != null);
        return html;
    }

    private static void touch(View view, int action, int y) {
        // Sends a single touch at x 10 and the given y, with down and event times of 0 and no meta
        // state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    @Test
    public void htmlModeLoadsItsPageHidesAndDragsItsControlsAndItsIconRunsItsAction() {
        HtmlModeActivity html = openHtmlMode();
        assertEquals("http://127.0.0.1:18182/web/Shop.html", shadowOf(html.webView).getLastLoadedUrl());
        View controls = html.findViewById(R.id.html_controls);
        View bar = html.findViewById(R.id.html_bottom_bar);
        // A touch down on the page hides the controls and shows the bottom bar.
        touch(html.webView, MotionEvent.ACTION_DOWN, 100);
        assertEquals(View.GONE, controls.getVisibility());
        assertEquals(View.VISIBLE, bar.getVisibility());

        View handle = html.findViewById(R.id.html_handle);
        int top = handle.getTop();
        touch(handle, MotionEvent.ACTION_DOWN, 400);
        // Dragging the handle from y 400 to 300 moves both the handle and the bar up by 100
        // pixels. Releasing it brings the controls back and hides the bar.
        touch(handle, MotionEvent.ACTION_MOVE, 300);
        assertEquals(top - 100, handle.getTop());
        assertEquals(top - 100, bar.getTop());
        touch(handle, MotionEvent.ACTION_UP, 300);
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());

        ImageView icon = (ImageView) html.findViewById(R.id.html_icon);
        // The icon's click listener is set asynchronously, so the wait guards the tap.
        waitFor(() -> shadowOf(icon).getOnClickListener() != null);
        icon.performClick();
        assertEquals(View.GONE, html.findViewById(R.id.html_fade).getVisibility());
        // The icon hides the fade view and starts a page whose ModulePage is titled "News".
        waitFor(() -> shadowOf(html).peekNextStartedActivity() != null);
        ModulePage page = (ModulePage) shadowOf(html).getNextStartedActivity().getSerializableExtra("ModulePage");
        assertEquals("News", page.pageInfo.title);
    }

    @Test
    public void backWithNoPageLeftAsksToQuitAndQuitsOnlyWhenConfirmed() {
        HtmlModeActivity html = openHtmlMode();
        View back = html.findViewById(R.id.html_back);
        touch(back, MotionEvent.ACTION_DOWN, 200);
        // The back button acts on touch up. With no page left it asks to quit, and the negative
        // button closes the dialog while the screen keeps running.
        touch(back, MotionEvent.ACTION_UP, 200);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to quit?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(html.isFinishing());

        touch(back, MotionEvent.ACTION_DOWN, 200);
        touch(back, MotionEvent.ACTION_UP, 200);
        AtomicReference<Integer> exited = new AtomicReference<Integer>();
        // Allows every permission check but turns System.exit into a SecurityException after
        // recording the status. This keeps the test JVM alive, and the manager is removed in
        // finally so later tests run without it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exited.set(status);
                throw new SecurityException("exit");
            }
        });
        try {
            // Confirming the quit reaches the exit call, and the expected exception it throws is
            // swallowed.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // The exit status is 0, and both this screen and the home page are finishing.
        assertEquals(Integer.valueOf(0), exited.get());
        assertTrue(html.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void fileInputOpensAChooserAndGetsTheChosenFile() {
        HtmlModeActivity html = openHtmlMode();
        MyWebChromeClient client = (MyWebChromeClient) shadowOf(html.webView).getWebChromeClient();
        AtomicReference<Object> chosen = new AtomicReference<Object>();
        // Only the first of the two chooser requests starts a chooser. The picture arriving
        // through the first callback shows that the second request did not replace it.
        client.openFileChooser(chosen::set);
        client.openFileChooser(value -> chosen.set("second"));
        Intent chooser = shadowOf(html).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNull(shadowOf(html).getNextStartedActivity());

        Uri picture = Uri.parse("content://pictures/1");
        shadowOf(html).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, chosen.get());
    }

    @Test
    public void webAppShowsTheSplashAdOnceInItsIntervalThenOpensItsPage() {
        PhoneGap app = openFromHome(2, PhoneGap.class).get();
        // The web app first decides to show the ad and creates its web view. The splash layout is
        // visible and nothing has loaded yet.
        waitFor(() -> PhoneGap.shouldShowAd(app) && PhoneGap.getWebView(app) != null);
        assertEquals(View.VISIBLE, PhoneGap.getRootLayout(app).getVisibility());
        assertNull(shadowOf(PhoneGap.getWebView(app)).getLastLoadedUrl());
        // After three seconds of looper time the splash hides and the app page loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> shadowOf(PhoneGap.getWebView(app)).getLastLoadedUrl() != null);
        assertEquals(View.GONE, PhoneGap.getRootLayout(app).getVisibility());
        assertEquals("http://127.0.0.1:18182/web/App.html", shadowOf(PhoneGap.getWebView(app)).getLastLoadedUrl());

        // A second open within the ad interval shows no ad, so the root layout is never created.
        PhoneGap again = openFromHome(2, PhoneGap.class).get();
        waitFor(() -> PhoneGap.getWebView(again) != null && shadowOf(PhoneGap.getWebView(again)).getLastLoadedUrl() != null);
        assertNull(PhoneGap.getRootLayout(again));
    }

    @Test
    public void mediaPlayerPlaysPausesSeeksShowsProgressAndCloses() {
        // Registers a 60000 ms clip with no preparation delay at the URL the player opens, so the
        // shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18182/media/clip.mp4"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<MediaPlayerActivity> screen = openFromHome(3, MediaPlayerActivity.class);
        MediaPlayerActivity player = screen.get();
        waitFor(() -> MediaPlayerActivity.getPlayer(player).isPlaying());
        assertEquals("film", MediaPlayerActivity.getTitleView(player).getText().toString());
        waitFor(() -> MediaPlayerActivity.getSeekBar(player).getProgress() > 0);
        TextView time = MediaPlayerActivity.getTimeView(player);
        // The time text is "mm:ss / 01:00", with the total taken from the 60000 ms duration.
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d\\d:\\d\\d / 01:00"));

        ImageView play = (ImageView) player.findViewById(R.id.media_play);
        // The play button toggles: the first tap pauses and switches the icon to media_play, and
        // the second resumes.
        play.performClick();
        assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
        assertEquals(R.drawable.media_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());

        SeekBar seek = MediaPlayerActivity.getSeekBar(player);
        // A user change to progress 500 seeks the player to at least 30000 ms, half of the 60000
        // ms clip.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 500, true);
        waitFor(() -> MediaPlayerActivity.getPlayer(player).getCurrentPosition() >= 30000);

        // Close finishes the screen, and destroy then ends its lifecycle.
        player.findViewById(R.id.media_close).performClick();
        assertTrue(player.isFinishing());
        screen.destroy();
    }
}
