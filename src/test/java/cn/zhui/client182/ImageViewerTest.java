/*
 * Opens ImageViewerActivity the way the app does: a LayoutImageView row of two pictures is built
 * on a plain BaseActivity, its second picture is clicked and the Intent that the click starts is
 * used to build the viewer. openViewer then keeps the viewer's WebView, its controls bar and the
 * action GridView by their positions in the content view. Tests check the URL that the viewer
 * loads, touch toggling the controls, what the action rows do to the server's Tasks JSON, and the
 * toast for a load error.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client182.component.LayoutImageView;
import unnamed.ImageRef;

/**
 * The picture viewer, opened from a picture row after the app has started: the picture, the
 * controls that a touch shows and hides, and its action list.
 */
public class ImageViewerTest extends AppTest {
    /**
     * These are found by child position in openViewer, so they only match while the viewer keeps
     * that layout order.
     */
    private ImageViewerActivity viewer;
    private WebView web;
    private LinearLayout controls;
    private GridView actions;

    /** Starts the app, taps the second picture of a row of two and opens the viewer that it asks for. */
    private void openViewer() {
        startMain("demo-login");
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        List<ImageRef> pictures = new ArrayList<ImageRef>();
        for (String id : new String[] {"bag", "shirt"}) {
            ImageRef picture = new ImageRef();
            // The url is relative; the viewer prefixes the server URL and /images/, as the first
            // test checks.
            picture.url = "goods_" + id + ".png";
            picture.sourceId = id;
            pictures.add(picture);
        }
        LayoutImageView row = new LayoutImageView(activity);
        row.setImageResource(activity, pictures);
        ((LinearLayout) row.getChildAt(0)).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        web = (WebView) root.getChildAt(0);
        controls = (LinearLayout) root.getChildAt(1);
        actions = (GridView) controls.getChildAt(0);
    }

    private void tap(View view) {
        // A down and an up at the same point 50 ms apart make a tap; idling the main looper for a
        // second lets delayed handling of it run before the test checks.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the action list and clicks its row. */
    private void clickAction(int row) {
        ((LinearLayout) controls.getChildAt(1)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, actions.getVisibility());
        actions.getAdapter().getView(row, null, actions).performClick();
    }

    @Test
    public void opensOnTheTappedPicture() {
        openViewer();
        assertEquals("shirt", ImageViewerActivity.getSourceId(viewer));
        assertEquals(viewer.getString(R.string.server_url) + "/images/goods_shirt.png", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aTouchHidesAndShowsTheControls() {
        openViewer();
        tap(web);
        assertEquals(View.GONE, controls.getVisibility());
        tap(web);
        assertEquals(View.VISIBLE, controls.getVisibility());
    }

    @Test
    public void actionListClosesBackToMain() {
        openViewer();
        TextView close = (TextView) actions.getAdapter().getView(0, null, actions).findViewById(R.id.menu_item_title);
        TextView run = (TextView) actions.getAdapter().getView(1, null, actions).findViewById(R.id.menu_item_title);
        // Row 0 is Close and row 1 is Run task.
        assertEquals("Close Run task", close.getText() + " " + run.getText());
        clickAction(0);
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(main.class.getName(), intent.getComponent().getClassName());
        // Close starts main with FLAG_ACTIVITY_CLEAR_TOP, so the screens above main are dropped.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void runTaskRowRunsThePicturesTaskOnTheServer() throws Exception {
        openViewer();
        clickAction(1);
        // The toast reports the running count, and the server's task for the shirt has run once.
        waitFor(() -> "Print the picture: done, 1 times so far".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.data.getJSONObject("Tasks").getJSONObject("shirt").getInt("Runs"));
    }

    @Test
    public void aPictureWithoutTaskGetsTheServersRefusal() throws Exception {
        // Without a task for the shirt the server refuses and the viewer shows its message in a
        // dialog.
        server.data.getJSONObject("Tasks").remove("shirt");
        openViewer();
        clickAction(1);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "This picture has no task"
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    @Test
    public void aLoadErrorShowsTheErrorToast() {
        openViewer();
        // Calls the WebViewClient's error handler directly; the toast shows the error's
        // description after a fixed prefix.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", web.getUrl());
        assertEquals("An error occurred: net::ERR_CONNECTION_REFUSED", ShadowToast.getTextOfLatestToast());
    }
}
