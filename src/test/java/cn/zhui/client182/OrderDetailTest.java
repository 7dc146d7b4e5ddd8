/*
 * Tests for an order's detail page against the stub server's orders for the demo login. The detail
 * helper builds a BaseActivity from an order-detail ActionItem whose parameter names the order.
 * The page's child 0 is the list of goods and summary rows, and child 1 is the action bar holding
 * cancel or confirm-receipt buttons. Tests edit an order's JSON through order(index) before
 * loading it, and read it back after an action to see what the client sent. The logistics and pick
 * helpers move into other screens through started intents and delivered results.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import cn.zhui.client182.view.WeShopEvaluationView;
import cn.zhui.client182.view.WeShopLogisticView;
import cn.zhui.client182.view.WeShopMyOrderView;
import cn.zhui.client182.view.WeShopOrderDetailPage;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ListLayout;
import unnamed.ServerConfig;

/**
 * An order's detail, opened from the user's orders: its goods and summary, cancel and confirm
 * receipt, the logistics of its parcels, the evaluation of its goods, and failed loads.
 */
public class OrderDetailTest extends AppTest {
    private static BaseActivity detail(String oid) {
        // The session key is always the demo login, so only that login's orders can be found.
        ServerConfig.sessionKey = "demo-login";
        ActionItem action = new ActionItem();
        action.actionType = ActionHelper.TYPE_ORDER_DETAIL;
        action.actionParam = "OID=" + oid;
        return Robolectric.buildActivity(BaseActivity.class,
                new Intent(context(), BaseActivity.class).putExtra("ActionItem", action)).setup().get();
    }

    /** The rows of the order's detail, once there are this many. */
    private static ListAdapter rows(BaseActivity activity, int count) {
        // Waits for an exact row count, so rows from an earlier load do not satisfy it.
        ListView list = (ListView) ((WeShopOrderDetailPage) shown(activity)).getChildAt(0);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list.getAdapter();
    }

    private static LinearLayout actionBar(BaseActivity activity) {
        return (LinearLayout) ((WeShopOrderDetailPage) shown(activity)).getChildAt(1);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog(String message) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(message));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private JSONObject order(int index) throws Exception {
        // Reads the stub server's stored order object directly, so edits take effect at the next
        // load. Index 0 is order 1001 and index 1 is order 1002.
        return server.data.getJSONObject("Orders").getJSONArray("demo-login").getJSONObject(index);
    }

    /** The logistics that the first goods row of order 1001 opens. */
    private static BaseActivity logistics() {
        BaseActivity activity = detail("1001");
        // Order 1001 has three rows. The first goods row's first action reads Logistics and starts
        // the logistics screen.
        rows(activity, 3).getView(0, null, null).findViewById(R.id.order_first_action).performClick();
        return open(nextStarted(activity));
    }

    @Test
    public void anOrderRowOpensItsGoodsAndSummary() {
        main home = startMain("demo-login");
        waitFor(() -> main.getPageBuilder(home).getChildCount() > 5);
        ((ListLayout) main.getPageBuilder(home).getChildAt(5)).list.performItemClick(null, 2, 2);
        BaseActivity orders = open(nextStarted(home));
        WeShopMyOrderView list = (WeShopMyOrderView) shown(orders);
        // Only the adapter's presence is awaited here. Clicking row 0 starts the detail screen for
        // order 1001.
        waitFor(() -> WeShopMyOrderView.getListAdapter(list) != null);
        WeShopMyOrderView.getListView(list).getAdapter().getView(0, null, null).performClick();
        BaseActivity activity = open(nextStarted(orders));
        ListAdapter rows = rows(activity, 3);
        assertEquals("Order 1001", activity.getTitle().toString());
        View shirt = rows.getView(0, null, null);
        assertEquals("Cotton shirt", text(shirt, R.id.order_detail));
        assertEquals("Blue, M", text(shirt, R.id.order_spec));
        assertEquals("$39.00", text(shirt, R.id.order_price));
        assertEquals("Quantity: 1", text(shirt, R.id.order_count));
        assertEquals("Logistics", text(shirt, R.id.order_first_action));
        assertEquals("Evaluate", text(shirt, R.id.order_second_action));
        View summary = rows.getView(2, null, null);
        assertEquals("Li Ming", text(summary, R.id.order_receiver_name));
        assertEquals("Please deliver after 6 pm", text(summary, R.id.order_remark_content));
        // A received order leaves the action bar empty. Clicking a goods row starts an ActionItem
        // whose source id is the item's id, "1".
        assertEquals(0, actionBar(activity).getChildCount());
        shirt.performClick();
        assertEquals("1", ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).sourceId);
    }

    @Test
    public void cancelAsksFirstThenCancelsTheOrder() throws Exception {
        BaseActivity activity = detail("1002");
        // Unpaid order 1002 has two rows, and its action bar's child 0 is the cancel button.
        rows(activity, 2);
        actionBar(activity).getChildAt(0).performClick();
        dialog("Cancel order?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "The order was cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // The stub store records the cancellation. The bar empties and the activity's result is
        // 60235, the code that MyOrderTest shows makes the order list reload from page one.
        assertEquals("Cancelled", order(1).getString("Status"));
        waitFor(() -> actionBar(activity).getChildCount() == 0);
        assertEquals(60235, shadowOf(activity).getResultCode());
    }

    @Test
    public void confirmReceiptReceivesTheOrder() throws Exception {
        // Marking order 1001 as shipped makes the page hide the Evaluate action and put Confirm
        // receipt at bar child 1.
        order(0).put("State", "Shipped").put("Status", "Shipped, <b>117.00</b>");
        BaseActivity activity = detail("1001");
        assertEquals(View.GONE, rows(activity, 3).getView(0, null, null).findViewById(R.id.order_second_action).getVisibility());
        assertEquals("Confirm receipt", ((TextView) actionBar(activity).getChildAt(1)).getText().toString());
        actionBar(activity).getChildAt(1).performClick();
        waitFor(() -> actionBar(activity).getChildCount() == 0);
        // After receipt, only the status word changes and the amount markup is kept. The rows
        // rebuild with Evaluate shown again.
        assertEquals("Received, <b>117.00</b>", order(0).getString("Status"));
        assertEquals("Evaluate", text(rows(activity, 3).getView(0, null, null), R.id.order_second_action));
    }

    @Test
    public void logisticsShowTheStepsOfEachParcelUnderTheirDays() {
        WeShopLogisticView view = (WeShopLogisticView) shown(logistics());
        ListAdapter steps = WeShopLogisticView.getAdapter(view);
        // The steps fill in after the adapter exists, so this waits until the first step has a day
        // label.
        waitFor(() -> !((unnamed.LogisticItem) steps.getItem(0)).dayLabel.equals(""));
        View first = steps.getView(0, null, null);
        assertEquals("12-08", text(first, R.id.logistic_day_label));
        assertEquals("18:30", text(first, R.id.logistic_time_info));
        // The second step is on the same day as the first, so its day label is hidden. The third
        // step starts a new day.
        assertEquals(View.GONE, steps.getView(1, null, null).findViewById(R.id.logistic_day_label).getVisibility());
        assertEquals("12-06", text(steps.getView(2, null, null), R.id.logistic_day_label));
        assertTrue(WeShopLogisticView.getTimeInfoText(view).getText().toString().matches("\\d+ days \\d+ hours on the way"));
        // Child 1 of the item container selects the other parcel, whose list has two steps.
        WeShopLogisticView.getItemContainer(view).getChildAt(1).performClick();
        waitFor(() -> steps.getCount() == 2);
        assertEquals("Delivered to the front desk", text(steps.getView(0, null, null), R.id.logistic_text_info));
    }

    /** Picks the camera album's picture at this place in the picker that this add button opens; hands back the picks. */
    private static void pick(View add, int position) {
        // The picker's own start intent serves as the request. Its result code and data are
        // delivered to the activity that owns the add button, just as a finished picker would
        // answer.
        BaseActivity picker = AlbumTest.picker(add);
        AlbumTest.tapPicture(picker, position);
        AlbumTest.result(picker, R.id.album_submit);
        shadowOf((Activity) add.getContext()).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void evaluationPostsTextAndUploadedPictures() throws Exception {
        // Registers AlbumTest.Phone under the "media" authority, which supplies the pictures that
        // the picker lists.
        Robolectric.buildContentProvider(AlbumTest.Phone.class).create("media");
        BaseActivity activity = MyOrderTest.evaluation();
        WeShopEvaluationView view = (WeShopEvaluationView) shown(activity);
        // Threads that exist before the uploads, so that the later wait only looks at threads the
        // uploads start.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        view.inputEdit.setText("Nice shirt");
        // Ten characters leave 130, so the count runs down from 140.
        assertEquals("130 characters left", view.charCountView.getText().toString());
        // With the server stopped, the first upload fails: its picture becomes deletable and shows
        // 0% progress. Submitting with only that failed picture is refused with a toast.
        server.stop();
        pick(view.emptyView, 1);
        waitFor(() -> view.picsAdapter.getPic(0).deletable == 1);
        View failed = view.picsAdapter.getView(0, null, null);
        assertEquals("0%", text(failed, R.id.progressText));
        view.getChildAt(2).performClick();
        assertEquals("Nothing to evaluate", ShadowToast.getTextOfLatestToast());
        // Deleting the failed picture brings back the empty add view, so the next pick starts
        // again from position 0.
        failed.findViewById(R.id.deletePic).performClick();
        assertEquals(View.VISIBLE, view.emptyView.getVisibility());
        server = new StubServer(new File("stubs/server")).start(StubServer.PORT);
        pick(view.emptyView, 1);
        waitFor(() -> view.picsAdapter.getPic(0).progress == 100);
        // After one successful upload, the add button sits on row 1. It adds a second picture, and
        // the wait ends when both have uploaded.
        pick(view.picsAdapter.getView(1, null, null).findViewById(R.id.uploadPic), 2);
        waitFor(() -> view.uploadedPics.size() == 2);
        // The uploads' threads end with them (a cached pool's idle threads, which end by themselves, aside).
        waitFor(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> t.getKey().getName().startsWith("pool-")
                && !before.contains(t.getKey()) && !java.util.Arrays.toString(t.getValue()).contains("SynchronousQueue")));
        // Submitting finishes the activity with result 60235. The stub store then holds the text
        // and the picture ids, joined with a comma after each id.
        view.getChildAt(2).performClick();
        waitFor(activity::isFinishing);
        assertEquals(60235, shadowOf(activity).getResultCode());
        JSONObject evaluation = order(0).getJSONArray("Items").getJSONObject(0).getJSONObject("Evaluation");
        assertEquals("Nice shirt", evaluation.getString("Msg"));
        assertEquals(view.uploadedPics.get(0).picInfos.get(0).picId + "," + view.uploadedPics.get(1).picInfos.get(0).picId + ",",
                evaluation.getString("PicIds"));
    }

    @Test
    public void failedLoadsShowTheirErrors() throws Exception {
        // With the server stopped, the load shows an error dialog whose exact message is not
        // fixed.
        server.stop();
        detail("1001");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).length() > 0);
        server = new StubServer(new File("stubs/server")).start(StubServer.PORT);
        // An order id the stub does not know gets the No such order dialog.
        detail("9999");
        dialog("No such order");
        BaseActivity unpaid = detail("1002");
        ActionItem logistics = new ActionItem();
        logistics.actionType = ActionHelper.TYPE_LOGISTIC;
        logistics.actionParam = "OID=1002";
        // The logistics action is run directly for unpaid order 1002 and is refused with a message
        // that the order has not been sent.
        ActionHelper.runAction(unpaid, logistics, null);
        dialog("This order has not been sent");
    }
}
