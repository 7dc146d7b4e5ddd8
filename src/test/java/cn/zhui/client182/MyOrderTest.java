/*
 * Robolectric tests for the screen that lists the user's orders, run against a stub server whose
 * JSON store the tests edit before they open a screen. The open helper builds a BaseActivity
 * straight from an ActionItem of the my-orders type under a given session key. The orders helper
 * then finds the list view and waits for it to hold an exact number of rows. Rows are built by
 * calling the adapter's getView directly, and dialogs and started activities are awaited by
 * polling, because loads finish off the main thread. The evaluation helper chains the home page,
 * the list and its Evaluate dialog so that OrderDetailTest can reach the evaluation screen.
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
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.view.WeShopMyOrderView;
import unnamed.ActionItem;
import unnamed.ActionHelper;
import unnamed.ListLayout;
import unnamed.OrderInfo;
import unnamed.ServerConfig;

/**
 * The list of the user's orders: opened from the home page, paged, its errors, its rows' actions,
 * its home buttons and its reload.
 */
public class MyOrderTest extends AppTest {
    /**
     * Takes the list view as the first child of the first page inside R.id.pages. It then polls
     * until the adapter exists and holds exactly count rows, so a half-finished load or an earlier
     * page does not satisfy it.
     */
    private static WeShopMyOrderView orders(BaseActivity activity, int count) {
        LayoutRelative page = (LayoutRelative) ((LinearLayout) activity.findViewById(R.id.pages)).getChildAt(0);
        WeShopMyOrderView view = (WeShopMyOrderView) page.getChildAt(0);
        waitFor(() -> WeShopMyOrderView.getListAdapter(view) != null && WeShopMyOrderView.getListAdapter(view).getCount() == count);
        return view;
    }

    /**
     * The session key is set before the build so that the list's load goes out under that login.
     * For example, "nobody" is refused. setup() carries the activity through create, start and
     * resume, so the load starts before this returns.
     */
    private static BaseActivity open(String loginStr) {
        ServerConfig.sessionKey = loginStr;
        ActionItem action = new ActionItem();
        action.actionType = ActionHelper.TYPE_MY_ORDERS;
        return Robolectric.buildActivity(BaseActivity.class,
                new Intent(context(), BaseActivity.class).putExtra("ActionItem", action)).setup().get();
    }

    /**
     * Peeks rather than takes, so the intent stays queued: a later getNextStartedActivity or
     * getNextStartedActivityForResult still sees it.
     */
    private static Intent peekStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).peekNextStartedActivity();
    }

    /**
     * Matches on a substring of the latest dialog's message, so an older dialog with other text
     * does not count. String.valueOf turns a missing message into the text "null", which avoids a
     * crash.
     */
    private static AlertDialog dialog(String message) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(message));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The evaluation that a received order's Evaluate opens, from the home page's orders item. */
    static BaseActivity evaluation() {
        main home = startMain("demo-login");
        // The home page's child at index 5 is the list layout holding the orders item, so the wait
        // needs more than five children. Clicking position 2 of that list starts the orders
        // screen.
        waitFor(() -> main.getPageBuilder(home).getChildCount() > 5);
        ((ListLayout) main.getPageBuilder(home).getChildAt(5)).list.performItemClick(null, 2, 2);
        BaseActivity orders = open(nextStarted(home));
        // The demo login has three orders. Row 0 is a received order whose second action reads
        // Evaluate, and its confirm dialog's positive button starts the evaluation screen.
        WeShopMyOrderView.getListView(orders(orders, 3)).getAdapter().getView(0, null, null)
                .findViewById(R.id.order_second_action).performClick();
        dialog("Evaluate").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return open(nextStarted(orders));
    }

    /**
     * Appends count copies of the third order (index 2), titled "Order 2000" upward. Each copy is
     * re-parsed from text, so it is a separate object from its template. With count 22, the list
     * grows from 3 to 25 orders, and the last copy is titled "Order 2021".
     */
    private void addOrders(int count) throws Exception {
        JSONArray list = server.data.getJSONObject("Orders").getJSONArray("demo-login");
        for (int i = 0; i < count; i++) {
            // Index 2 stays the original third order on every pass because put appends at the end.
            list.put(new JSONObject(list.getJSONObject(2).toString()).put("Title", "Order " + (2000 + i)));
        }
    }

    @Test
    public void homeItemOpensTheDemoAccountsOrders() {
        main home = startMain("demo-login");
        waitFor(() -> main.getPageBuilder(home).getChildCount() > 5);
        ((ListLayout) main.getPageBuilder(home).getChildAt(5)).list.performItemClick(null, 2, 2);
        BaseActivity activity = open(peekStarted(home));
        WeShopMyOrderView view = orders(activity, 3);
        assertEquals("My orders", activity.getTitle().toString());
        View row = WeShopMyOrderView.getListView(view).getAdapter().getView(0, null, null);
        assertEquals("Order 1001", text(row, R.id.order_title));
        assertEquals("Cotton shirt", text(row, R.id.order_detail));
        // The price text joins the order's status and its amount.
        assertEquals("Received, 117.00", text(row, R.id.order_price));
        assertEquals("2 items in all", text(row, R.id.order_count));
        assertEquals("Evaluate", text(row, R.id.order_second_action));
        View last = WeShopMyOrderView.getListView(view).getAdapter().getView(2, null, null);
        // The third order shows no first action, so its button is gone.
        assertEquals(View.GONE, last.findViewById(R.id.order_first_action).getVisibility());
    }

    @Test
    public void anOrderWithoutItemsShowsAnEmptyRowInsteadOfARecycledOne() throws Exception {
        JSONArray list = server.data.getJSONObject("Orders").getJSONArray("demo-login");
        // The appended order has a count of 0 and an empty item array, and it becomes row 3 once
        // the list reloads with four rows.
        list.put(new JSONObject(list.getJSONObject(2).toString()).put("Count", 0).put("Items", new JSONArray()));
        WeShopMyOrderView view = orders(open("demo-login"), 4);
        View row = WeShopMyOrderView.getListView(view).getAdapter().getView(0, null, null);
        // Row 0's view is handed back as the recycled view for row 3. The assertion needs the
        // adapter to build a different, empty view rather than reuse one that has an order title.
        assertNull(WeShopMyOrderView.getListView(view).getAdapter().getView(3, row, null).findViewById(R.id.order_title));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // 3 stub orders plus 22 copies make 25 orders. The first load stops at 20, so a page holds
        // 20 orders and page 2 holds the remaining 5.
        addOrders(22);
        WeShopMyOrderView view = orders(open("demo-login"), 20);
        // Position 20 is one past the last loaded index (19), which scrolls to the end and asks
        // for the next page. The list's own context is the activity, which lets the orders helper
        // wait for 25 rows. Index 24 is then the copy with i = 21, "Order 2021".
        WeShopMyOrderView.getListView(view).setSelection(20);
        orders((BaseActivity) view.getContext(), 25);
        assertEquals(2, WeShopMyOrderView.getPageNumber(view));
        assertEquals("Order 2021", ((OrderInfo) WeShopMyOrderView.getItemList(view).get(24)).title);
    }

    @Test
    public void failedAndRefusedLoadsShowTheirMessage() throws Exception {
        // With the server stopped, the load fails and shows an Error dialog. Only a non-empty
        // message is required, since its wording comes from the failure.
        server.stop();
        open("demo-login");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Error", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).length() > 0);

        // A new stub server on the same port is stored back in the field, so the rest of the test,
        // and whatever uses server later, talks to it.
        server = new StubServer(new File("stubs/server")).start(StubServer.PORT);
        BaseActivity refused = open("nobody");
        dialog("Please log in first");
        // A refused load leaves the list free to load again.
        assertFalse(WeShopMyOrderView.isLoading(shown(refused)));
    }

    @Test
    public void rowActionsRunTheirActionsAndTheSecondAsksFirst() {
        BaseActivity activity = open("demo-login");
        WeShopMyOrderView view = orders(activity, 3);
        View row = WeShopMyOrderView.getListView(view).getAdapter().getView(0, null, null);
        // The first action starts an activity whose ActionItem is titled Contact seller. Taking
        // that intent afterwards empties the queue, so the null check below sees only what the
        // Evaluate dialog starts.
        row.findViewById(R.id.order_first_action).performClick();
        assertEquals("Contact seller", ((ActionItem) peekStarted(activity).getSerializableExtra("ActionItem")).title);
        shadowOf(activity).getNextStartedActivity();

        row.findViewById(R.id.order_second_action).performClick();
        AlertDialog ask = dialog("Evaluate");
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the dismissal that the negative button posts. Only then can
        // isShowing report false, with nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        row.findViewById(R.id.order_second_action).performClick();
        dialog("Evaluate").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This waits for the start, then takes it along with its request code. The confirmed
        // Evaluate asks with code 60234 and passes the item id and order id as its parameter.
        peekStarted(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(60234, started.requestCode);
        assertEquals("&itemid=1&OID=1001", started.intent.getStringExtra("ActionParam"));
    }

    @Test
    public void homeButtonsReturnToMain() {
        WeShopMyOrderView view = orders(open("demo-login"), 3);
        // Children 1 and 3 of the list view are its two home buttons. Each starts main with the
        // clear-top and single-top flags. Each intent is taken as it is checked, so the second
        // pass sees only its own.
        for (int child : new int[] {1, 3}) {
            view.getChildAt(child).performClick();
            Intent intent = shadowOf((Activity) view.getContext()).getNextStartedActivity();
            assertEquals(main.class.getName(), intent.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        }
    }

    @Test
    public void result60235ReloadsFromPageOne() throws Exception {
        BaseActivity activity = open("demo-login");
        WeShopMyOrderView view = orders(activity, 3);
        // The first action's started intent is kept only to serve as the request that the result
        // below answers.
        WeShopMyOrderView.getListView(view).getAdapter().getView(0, null, null)
                .findViewById(R.id.order_first_action).performClick();
        Intent started = peekStarted(activity);
        // One added order lets the reload show four rows. Setting the page to 2 first means the
        // final assertion shows that result code 60235 resets paging to 1, not merely that the
        // count changed.
        addOrders(1);
        WeShopMyOrderView.setPage(view, 2);
        shadowOf(activity).receiveResult(started, 60235, null);
        orders(activity, 4);
        assertEquals(1, WeShopMyOrderView.getPageNumber(view));
    }
}
