/*
 * Robolectric tests of ShareActivity, built directly from the intent that a goods detail page
 * would send: a title, a description and an ActionItem whose sourceId is 7. The login string set
 * before each build decides whether the server accepts the share. pick clicks a grid target by
 * position. waitForMessage waits for the resulting alert and checks that the progress dialog is
 * not still showing. One test stops the stub server and starts a new one in finally, so the tests
 * after it have a server again.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;
import unnamed.ActionItem;
import unnamed.ServerConfig;
import unnamed.ShareResponse;

/**
 * The share screen as the goods detail page opens it: its targets, and a pick of each kind.
 */
public class ShareActivityTest extends AppTest {
    private static ShareActivity open(String loginStr) {
        // The key is set before the activity is built, so every request made from it carries this
        // login. An empty key gets refused.
        ServerConfig.sessionKey = loginStr;
        ActionItem goods = new ActionItem();
        goods.sourceId = "7";
        Intent intent = new Intent(context(), ShareActivity.class).putExtra("Title", "Green tea")
                .putExtra("Description", "description").putExtra("ActionItem", goods);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    private static GridView grid(ShareActivity activity) {
        return (GridView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Picks the target at this position, as a tap on it does. */
    private static void pick(ShareActivity activity, int position) {
        GridView grid = grid(activity);
        // The child view at the position is passed in, and the same number serves as both position
        // and id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** Waits for a dialog with this message, past the loading dialog; the latter is closed by then. */
    private static void waitForMessage(ShareActivity activity, String message) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(message));
        // The progress dialog can be null when no request created it, so null counts as closed.
        assertTrue(ShareActivity.getProgressDialog(activity) == null || !ShareActivity.getProgressDialog(activity).isShowing());
    }

    @Test
    public void listsTheShareTargets() {
        ShareActivity activity = open("demo-login");
        GridView grid = grid(activity);
        // The grid's children exist only after layout, hence the wait for three.
        waitFor(() -> grid.getChildCount() == 3);
        assertEquals("WeChat friends", ((TextView) grid.getChildAt(0).findViewById(R.id.label)).getText().toString());
        assertEquals("WeChat Moments", ((TextView) grid.getChildAt(1).findViewById(R.id.label)).getText().toString());
        assertEquals("Microblog", ((TextView) grid.getChildAt(2).findViewById(R.id.label)).getText().toString());
    }

    @Test
    public void aTargetWhoseAppIsMissingSaysSoAndSharesNothing() {
        ShareActivity activity = open("demo-login");
        pick(activity, 1);
        waitForMessage(activity, "The sharing app is not installed");
        // No Shares key on the account means no share was recorded.
        assertFalse(server.accounts.get("demo-login").has("Shares"));
    }

    @Test
    public void aShareIsRecordedAndItsAnswerOpensInTheActionScreen() throws Exception {
        ShareActivity activity = open("demo-login");
        pick(activity, 2);
        waitFor(() -> activity.isFinishing() && !ShareActivity.getProgressDialog(activity).isShowing());
        // Target 2 records a share whose ActionItem is the source id "7" and whose ShareType is
        // "3". The activity then finishes and passes the server's answer to BaseActivity as
        // ApiFormShowList, with ShareType 3.
        JSONObject share = server.accounts.get("demo-login").getJSONArray("Shares").getJSONObject(0);
        assertEquals("7", share.getString("ActionItem"));
        assertEquals("Green tea", share.getString("Title"));
        assertEquals("3", share.getString("ShareType"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(((ShareResponse) next.getSerializableExtra("ApiFormShowList")).apiResult.success);
        assertEquals(3, next.getIntExtra("ShareType", 0));
    }

    @Test
    public void aRefusedShareShowsTheServersMessage() {
        ShareActivity activity = open("");
        pick(activity, 2);
        waitForMessage(activity, "Please log in first");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedShareShowsTheError() throws Exception {
        ShareActivity activity = open("demo-login");
        // The stopped server refuses connections, and that error's message is shown.
        server.stop();
        try {
            pick(activity, 2);
            waitForMessage(activity, "Connection refused");
        } finally {
            // The field is replaced with a new server on the same port, even when the wait fails.
            server = new StubServer(new File("stubs/server")).start(StubServer.PORT);
        }
    }
}
