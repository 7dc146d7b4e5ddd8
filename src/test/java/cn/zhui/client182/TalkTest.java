/*
 * Drives the app's talk screens end to end under Robolectric. Each test logs in as the demo
 * account, taps the home page's talk button and opens one entry of the talk page. It then works
 * the screen through its view's static accessors while editing the JSON the server answers from.
 * Comment lists are checked for paging, refresh, votes and replies, and the message list and a
 * conversation for paging, refused loads, sending and the result handed back. The shake screen is
 * driven by accelerometer events. Failures come from removing server data, swapping the session
 * key or account, or stopping the server, and each test then checks that the screen recovers.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import cn.zhui.client182.view.CShakeView;
import cn.zhui.client182.view.ModulePageView;
import cn.zhui.client182.view.WeShopCommentListView;
import cn.zhui.client182.view.WeShopMessageHistroyListView;
import cn.zhui.client182.view.WeShopMessageLastListView;
import server.StubServer;
import unnamed.Comment;
import unnamed.ListLayout;
import unnamed.MessageItem;
import unnamed.ServerConfig;

/**
 * Comments, messages and shake, opened from the start: home, the talk button, an entry of the
 * talk page; against the stand-in server.
 */
public class TalkTest extends AppTest {
    /** Taps the talk button of the home page, then the talk page's entry at this place. */
    private static <T extends View> T talk(int entry) {
        // The screens can only be reached by taps, so every helper starts again from a logged-in
        // home page.
        main home = startMain("demo-login");
        tapHomeButton(home, "Talk");
        ModulePageView page = shown(open(nextStarted(home)));
        // The talk page renders asynchronously. The tap below needs its first child to already be
        // a ListLayout, so it waits for the renderer to fill in.
        waitFor(() -> ModulePageView.getRenderer(page).getChildAt(0) instanceof ListLayout);
        ((ListLayout) ModulePageView.getRenderer(page).getChildAt(0)).list.performItemClick(null, entry, entry);
        // The next started activity is opened and its shown view is returned as whatever type the
        // caller assigns it to.
        return shown(open(nextStarted(ModulePageView.getActivity(page))));
    }

    private static View row(ListView list, int position) {
        // Builds the row fresh from the adapter with no recycled view, so it reflects the current
        // data even before the ListView lays out. If the list has header views, position 0 is the
        // first header.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static WeShopCommentListView comments(int entry, int count) {
        WeShopCommentListView view = talk(entry);
        // Waits for both the adapter and an exact comment count. The count is the first page size,
        // 20 in every caller, so a short page times out here rather than failing an assertion.
        waitFor(() -> WeShopCommentListView.getAdapter(view) != null && WeShopCommentListView.getComments(view).size() == count);
        return view;
    }

    private JSONArray shoeComments() throws Exception {
        // The comments of goods "2" in the server's data. Tests edit this array in place, and the
        // next request sees the change.
        return server.data.getJSONObject("GoodsDetail").getJSONObject("2").getJSONArray("Comments");
    }

    @Test
    public void commentsOpenFromAnActionLoadTheirNextPageAndRefresh() throws Exception {
        WeShopCommentListView view = comments(0, 20);
        ListView list = WeShopCommentListView.getListView(view);
        assertEquals("Light and soft (1)", text(row(list, 0), R.id.comment_txt_content));
        assertEquals("Carol", text(row(list, 0), R.id.comment_txt_authorname));
        // A refused refresh leaves the next page to load.
        Object shoes = server.data.getJSONObject("GoodsDetail").remove("2");
        // The view's first child triggers a reload of the comment list.
        view.getChildAt(0).performClick();
        dialogSaying("This item is no longer on sale");
        server.data.getJSONObject("GoodsDetail").put("2", shoes);
        // Selecting position 20, past the 20 loaded rows, asks for the next page. The server holds
        // 21 comments, so that page brings one and the list marks itself as the last page.
        list.setSelection(20);
        waitFor(() -> WeShopCommentListView.getComments(view).size() == 21);
        assertTrue(WeShopCommentListView.getListView(view).isLastPage);

        // Removing the first stored comment leaves 20 on the server. The refresh replaces the list
        // rather than appending, so the count drops from 21 to 20 and the former second comment
        // moves to the top.
        shoeComments().remove(0);
        view.getChildAt(0).performClick();
        waitFor(() -> WeShopCommentListView.getComments(view).size() == 20);
        assertEquals("Good for running (2)", ((Comment) WeShopCommentListView.getComments(view).get(0)).content);

        // A refresh that brings no comments empties the list.
        server.data.getJSONObject("GoodsDetail").getJSONObject("2").put("Comments", new JSONArray());
        view.getChildAt(0).performClick();
        // With no comments, only header and footer rows remain in the adapter, so its count equals
        // their sum.
        waitFor(() -> list.getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount());
    }

    @Test
    public void aVoteAddsToTheCountAndAReplyGoesToTheCommentsWriter() throws Exception {
        // Entry 1 opens the same comment list view with vote rows. Its first row is the comment at
        // index 4 of the server's array.
        WeShopCommentListView polls = comments(1, 20);
        ListView list = WeShopCommentListView.getListView(polls);
        assertEquals("Votes 3", text(row(list, 0), R.id.poll_txt));
        // Tapping the poll status sends a vote. The re-rendered row then shows 4 instead of 3, the
        // ishelpful text is hidden, and the stored comment lists four voters.
        row(list, 0).findViewById(R.id.poll_status).performClick();
        waitFor(() -> "Votes 4".equals(text(row(list, 0), R.id.poll_txt)));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.comment_txt_ishelpful).getVisibility());
        assertEquals(4, shoeComments().getJSONObject(4).getJSONArray("Helpful").length());
        // A refused reload keeps the list, and the next one brings the server's.
        Object shoes = server.data.getJSONObject("GoodsDetail").remove("2");
        polls.getChildAt(0).performClick();
        // The refused reload answers asynchronously, so the test waits and then runs the main
        // looper before checking that all 20 comments stay.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, WeShopCommentListView.getComments(polls).size());
        server.data.getJSONObject("GoodsDetail").put("2", shoes);
        // New content on that first comment lets the test tell when the next reload has taken the
        // server's data.
        shoeComments().getJSONObject(4).put("Content", "Voted for");
        polls.getChildAt(0).performClick();
        // The fetched result and the shown list are checked separately, and both must carry the
        // new content.
        waitFor(() -> "Voted for".equals(((Comment) WeShopCommentListView.getCommentResult(polls).comments.get(0)).content));
        waitFor(() -> WeShopCommentListView.getComments(polls).size() == 20
                && "Voted for".equals(((Comment) WeShopCommentListView.getComments(polls).get(0)).content));

        WeShopCommentListView view = comments(0, 20);
        // The action button of the second row makes its comment the reply target. The stored reply
        // below records that comment as 202 and its writer as user 103, Dan.
        row(WeShopCommentListView.getListView(view), 1).findViewById(R.id.comment_btn_action).performClick();
        WeShopCommentListView.getCommentInput(view).append("thanks");
        ((LinearLayout) view.getChildAt(3)).getChildAt(1).performClick();
        waitFor(() -> WeShopCommentListView.getComments(view).size() == 21);
        // The reply goes to the top of the list, prefixed with "@" and the writer's name. The
        // input is emptied after the send.
        assertEquals("@Dan: thanks", ((Comment) WeShopCommentListView.getComments(view).get(0)).content);
        assertEquals(202, shoeComments().getJSONObject(0).getInt("ReplyID"));
        assertEquals(103, shoeComments().getJSONObject(0).getInt("ReplyUid"));
        assertEquals("", WeShopCommentListView.getCommentInput(view).getText().toString());
    }

    private static WeShopMessageLastListView messages() {
        WeShopMessageLastListView view = talk(2);
        // A set list adapter means the first page of contacts has arrived.
        waitFor(() -> WeShopMessageLastListView.getListAdapter(view) != null);
        return view;
    }

    @Test
    public void theMessageListShowsTheLastMessageOfEachContact() {
        WeShopMessageLastListView view = messages();
        ListView list = WeShopMessageLastListView.getListView(view);
        // The demo account has messages from two contacts, so there is one row for each.
        assertEquals(2, WeShopMessageLastListView.getItems(view).size());
        assertEquals("Dan", text(row(list, 0), R.id.last_message_title));
        assertEquals("And the price?", text(row(list, 0), R.id.last_message_time));
        assertEquals("2", text(row(list, 0), R.id.last_message_unread));
        assertEquals("03-05 08:00", text(row(list, 0), R.id.last_message_content));
        assertEquals("Do they fit?", text(row(list, 1), R.id.last_message_time));
    }

    @Test
    public void aRefusedPageOfTheMessageListLeavesItFreeToLoadAgain() throws Exception {
        JSONArray messages = server.data.getJSONObject("Messages").getJSONArray("demo-login");
        // Adds 45 users, each with one message to the demo account. This makes the contacts exceed
        // the first page, so loadMore has more to fetch.
        for (int i = 0; i < 45; i++) {
            server.data.getJSONArray("Users").put(new JSONObject().put("UserID", 1000 + i).put("UserName", "User " + i).put("AvatarUrl", ""));
            messages.put(new JSONObject().put("ID", 1000 + i).put("UserID", 1000 + i).put("Content", "Hi").put("Time", "2024-04-01 10:00"));
        }
        WeShopMessageLastListView view = messages();
        String session = ServerConfig.sessionKey;
        // An unknown session key makes the next page request refused with a login prompt. The
        // prompt is dismissed and the key restored to show that the list accepts another loadMore.
        ServerConfig.sessionKey = "nobody";
        WeShopMessageLastListView.getListView(view).loadMore();
        dialogSaying("Please log in first").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ServerConfig.sessionKey = session;
        WeShopMessageLastListView.getListView(view).loadMore();
        // A count above 20 proves that a page beyond the first arrived.
        waitFor(() -> WeShopMessageLastListView.getItems(view).size() > 20);
    }

    /** Opens the conversation with Carol from the message list. */
    private static WeShopMessageHistroyListView conversation(WeShopMessageLastListView messages) {
        ListView list = WeShopMessageLastListView.getListView(messages);
        row(list, 1).performClick();
        // The conversation opens from the message list's activity. A set messageAdapter means its
        // messages have loaded.
        WeShopMessageHistroyListView view = shown(open(nextStarted(WeShopMessageLastListView.getActivity(messages))));
        waitFor(() -> view.messageAdapter != null);
        return view;
    }

    @Test
    public void aConversationShowsItsNewestMessagesLoadsOlderOnesAndLeavingReloadsTheList() {
        WeShopMessageLastListView messages = messages();
        WeShopMessageHistroyListView view = conversation(messages);
        ListView list = WeShopMessageHistroyListView.getListView(view);
        // There are 11 rows: row 0 loads older messages and the other ten are the newest page,
        // ending with "Do they fit?".
        assertEquals(11, list.getCount());
        assertEquals("Do they fit?", text(row(list, 10), R.id.content));
        assertEquals("2024-03-01 11:30", text(row(list, 4), R.id.dateTime));
        // The badge of a message row opens a popup with the sender's name and description.
        row(list, 10).findViewById(R.id.badge).performClick();
        assertEquals("Carol", WeShopMessageHistroyListView.getPopupName(view).getText().toString());
        assertEquals("Runs every morning", WeShopMessageHistroyListView.getPopupDescription(view).getText().toString());

        WeShopMessageHistroyListView.getPopupClose(view).performClick();
        // Two taps on the row of older messages ask for one page; refused, it leaves the list free to
        // load, and it is tried again.
        JSONObject demo = server.accounts.remove("demo-login");
        int asked = server.requested.size();
        View earlier = row(list, 0);
        earlier.performClick();
        earlier.performClick();
        AlertDialog refused = dialogSaying("Please log in first");
        // After the refusal the loading flag is clear, and exactly one WsMsgList request was sent
        // for the two taps.
        assertFalse(WeShopMessageHistroyListView.isLoading(view));
        assertEquals(1, server.requested.subList(asked, server.requested.size()).stream().filter(u -> u.contains("WsMsgList")).count());
        server.accounts.put("demo-login", demo);
        // With the account restored, the positive button retries. One older message arrives, the
        // row count goes from 11 to 12, and "Hello" becomes the first message.
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getCount() == 12);
        assertEquals("Hello", ((MessageItem) WeShopMessageHistroyListView.getMessages(view).get(0)).content);

        Activity activity = WeShopMessageHistroyListView.getActivity(view);
        activity.finish();
        // Finishing the conversation sets result code 60235. The test then hands that code to the
        // message list as the result of the activity it started.
        assertEquals(60235, shadowOf(activity).getResultCode());
        shadowOf(WeShopMessageLastListView.getActivity(messages)).receiveResult(
                shadowOf(WeShopMessageLastListView.getActivity(messages)).getNextStartedActivityForResult().intent, 60235, null);
        ListView conversations = WeShopMessageLastListView.getListView(messages);
        // That result makes the message list reload: its adapter reaches three entries and row 1's
        // unread count becomes invisible.
        waitFor(() -> conversations.getAdapter().getCount() == 3
                && row(conversations, 1).findViewById(R.id.last_message_unread).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void aSentMessageIsAppendedAndKeptByTheServer() throws Exception {
        WeShopMessageHistroyListView view = conversation(messages());
        // The text is set on the input bar, and the bar's second child sends it.
        WeShopMessageHistroyListView.getInputBar(view).setMessage("See you");
        ((LinearLayout) WeShopMessageHistroyListView.getInputBar(view)).getChildAt(1).performClick();
        // The message count goes from 11 to 12. The sent message is appended last, marked as the
        // user's own, and kept as the last entry of the demo account's stored messages.
        waitFor(() -> WeShopMessageHistroyListView.getMessages(view).size() == 12);
        MessageItem sent = (MessageItem) WeShopMessageHistroyListView.getMessages(view).get(11);
        assertEquals("See you", sent.content);
        assertTrue(sent.isSelf);
        assertEquals("", WeShopMessageHistroyListView.getInputBar(view).getMessage());
        JSONArray kept = server.data.getJSONObject("Messages").getJSONArray("demo-login");
        assertEquals("See you", kept.getJSONObject(kept.length() - 1).getString("Content"));
    }

    private static void shake(SensorManager sensors) {
        // Runs the main looper for one second before each reading, so successive shakes are spaced
        // in time rather than arriving together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One accelerometer reading with 20 on x and gravity on z makes up one shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {20f, 0f, 9.8f}).build());
    }

    @Test
    public void shakingFindsGoodsOrACouponWhoseTapOpensThem() {
        SensorManager sensors = (SensorManager) context().getSystemService(android.content.Context.SENSOR_SERVICE);
        // The shadow sensor manager has no accelerometer until one is added. It is added before
        // the shake screen opens, so the screen finds one when it registers.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        CShakeView view = talk(3);
        shake(sensors);
        // The first shake finds goods. Tapping the poster starts an activity carrying
        // "WeShopItemInfo".
        waitFor(() -> CShakeView.getResultPanel(view).getVisibility() == View.VISIBLE);
        assertEquals("Running shoes", CShakeView.getPosterTitle(view).getText().toString());
        CShakeView.getPosterLayout(view).performClick();
        assertTrue(nextStarted(CShakeView.getActivity(view)).hasExtra("WeShopItemInfo"));

        shake(sensors);
        // The next shake hides the result panel at once.
        assertEquals(View.GONE, CShakeView.getResultPanel(view).getVisibility());
        shake(sensors);
        // The shake after that finds a coupon worth "10.00" and hides the poster. Tapping the
        // coupon starts an activity carrying the action item.
        waitFor(() -> CShakeView.getResultPanel(view).getVisibility() == View.VISIBLE);
        assertEquals("10.00", CShakeView.getCouponValueText(view).getText().toString());
        assertEquals(View.GONE, CShakeView.getPosterLayout(view).getVisibility());
        CShakeView.getCouponLayout(view).performClick();
        assertEquals("Spring sale", ((unnamed.ActionItem) nextStarted(CShakeView.getActivity(view))
                .getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void failedLoadsOfferRetry() throws Exception {
        WeShopCommentListView view = comments(0, 20);
        // With the server stopped, the next page request fails. The wait looks for a showing
        // dialog titled "Error".
        server.stop();
        WeShopCommentListView.getListView(view).setSelection(20);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "Error".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A new server from the same stub directory starts on the same port. The dialog's positive
        // button then retries, and the 21st comment arrives.
        server = new StubServer(new File("stubs/server")).start(StubServer.PORT);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> WeShopCommentListView.getComments(view).size() == 21);
    }
}
