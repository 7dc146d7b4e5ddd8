/*
 * Drives the buying flow end to end through Robolectric activities: each step clicks a control,
 * takes the Intent that the current activity started with nextStarted, opens it with open and
 * reads its root view with shown. Assertions check both the screens' text and the server's JSON,
 * namely the account's Cart array and the Orders map, and tests edit that JSON to shape what the
 * app loads next. Robolectric does not hand a child activity's result to its caller by itself, so
 * giveBack replays it wherever a screen waits for one. The static AliPay.paid flag decides whether
 * a payment succeeds, and notPaid clears it after each test.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zhui.client182.component.ImgTxtButton;
import cn.zhui.client182.component.MyRange;
import cn.zhui.client182.view.ModulePageView;
import cn.zhui.client182.view.WeShopCartView;
import cn.zhui.client182.view.WeShopDetailPageView;
import cn.zhui.client182.view.WeShopFinishView;
import cn.zhui.client182.view.WeShopMessageHistroyListView;
import cn.zhui.client182.view.WeShopMyOrderView;
import cn.zhui.client182.view.WeShopOrderCartView;
import cn.zhui.client182.view.WeShopOrderSubmitView;
import cn.zhui.client182.view.WeShopReceiverAddressMgtView;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.CartResult;
import unnamed.GalleryPageLayout;
import unnamed.GridLayout;
import unnamed.ListLayout;
import unnamed.ServerConfig;

/**
 * Buying: the cart that the home page opens, its counts and lines, the order of the cart with its
 * receiver and shipping, the order of one goods item from its page (buy now), the submit, the
 * payment through the payment service's stand-in and the finish view, against the stand-in server.
 */
public class CartOrderTest extends AppTest {
    /**
     * The main activity started by openCart or by the buy-now test; it is kept so that the
     * activity it starts can be read afterwards.
     */
    private main home;
    /**
     * The activity showing the cart; checkout reads the next Intent this activity started after
     * the settlement tap.
     */
    private BaseActivity cartActivity;

    /**
     * Runs after every test because AliPay.paid is static: a test that makes payments succeed
     * would otherwise let later tests in the same run pay too.
     */
    @After
    public void notPaid() {
        AliPay.paid = false;
    }


    /** Hands the child's result to the activity that started it. */
    private static void giveBack(Activity caller, Intent request, Activity child) {
        // Robolectric keeps the result code and Intent that the child passed to setResult;
        // receiveResult feeds them to the caller's onActivityResult together with the original
        // request Intent, so the caller matches them to the request it made.
        shadowOf(caller).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Builds a new row through the adapter with no view to reuse, so it shows the adapter's
     * current data even before the ListView has laid out any children.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private JSONArray cart() throws Exception {
        // The live array that the server keeps for the account: edits here change what the app's
        // next request gets, and reads show what its requests wrote.
        return server.accounts.get("demo-login").getJSONArray("Cart");
    }

    private JSONArray orders() throws Exception {
        // The orders stored for the same login; new orders are read back from here by index.
        return server.data.getJSONObject("Orders").getJSONArray("demo-login");
    }

    /** The cart, opened by the home page's "My cart" button, with the bag of a second seller in it. */
    private WeShopCartView openCart() throws Exception {
        // Adds a line for item 3 with count 1 before the app starts, so the cart loaded on opening
        // holds a second seller's line.
        cart().put(new JSONObject().put("ItemID", 3).put("Count", 1));
        home = startMain("demo-login");
        // The row of home buttons is the page builder's third child, so at least three children
        // must exist before it is read.
        waitFor(() -> main.getPageBuilder(home).getChildCount() > 2);
        LinearLayout buttons = (LinearLayout) main.getPageBuilder(home).getChildAt(2);
        // Clicks each button whose label is "My cart"; the other buttons in the row are left
        // alone.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (((ImgTxtButton) buttons.getChildAt(i)).text.getText().toString().equals("My cart")) {
                buttons.getChildAt(i).performClick();
            }
        }
        cartActivity = open(nextStarted(home));
        return shown(cartActivity);
    }

    private WeShopOrderCartView checkout(WeShopCartView cart) {
        cart.findViewById(R.id.cart_settlement).performClick();
        return shown(open(nextStarted(cartActivity)));
    }

    /** Opens the address list from the order's receiver and uses Bo Wang's address (Nanjing). */
    private static void pickSecondReceiver(View order, BaseActivity orderActivity) {
        // Row 1 of the address list is the second address; its select control records the choice
        // in the address activity, and giveBack then gives that result to the order screen, which
        // updates the receiver and the total.
        order.findViewById(R.id.order_receiver).performClick();
        Intent request = nextStarted(orderActivity);
        BaseActivity addresses = open(request);
        ListView list = WeShopReceiverAddressMgtView.getListView(shown(addresses));
        row(list, 1).findViewById(R.id.lv_address_item_select).performClick();
        giveBack(orderActivity, request, addresses);
    }

    @Test
    public void cartOpensFromHomeAndListsItsLinesBySeller() throws Exception {
        WeShopCartView cart = openCart();
        ListView list = WeShopCartView.getListView(cart);
        // Five rows, one per seller header and one per cart line: header, two lines of the first
        // seller, header, and the one line that openCart added.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Blue Sky Clothes", ((TextView) row(list, 0)).getText().toString());
        assertEquals("Cotton shirt", text(row(list, 1), R.id.cart_item_title));
        assertEquals("2", text(row(list, 1), R.id.cart_item_count));
        assertEquals("Leather House", ((TextView) row(list, 3)).getText().toString());
        assertEquals("$59.00", text(row(list, 4), R.id.cart_item_price));
        // 236.00 is built from the line prices: two at 39.00 in row 1, 99.00 in row 2 and 59.00 in
        // row 4 (78 + 99 + 59); the other tests use the same figures.
        assertEquals("236.00", text(cart, R.id.cart_total));
    }

    @Test
    public void countsChangeAndLinesAreTakenOut() throws Exception {
        WeShopCartView cart = openCart();
        row(WeShopCartView.getListView(cart), 1).findViewById(R.id.cart_item_plus).performClick();
        // Plus raises row 1 from 2 to 3, so the total grows by one 39.00 to 275.00 and the
        // server's first cart line now holds 3.
        waitFor(() -> "275.00".equals(text(cart, R.id.cart_total)));
        assertEquals(3, cart().getJSONObject(0).getInt("Count"));
        // Removing row 2 asks for confirmation first; after yes the total drops by 99.00 to
        // 176.00, the server keeps two lines and the list loses one row, while the header stays
        // because its seller still has a line.
        row(WeShopCartView.getListView(cart), 2).findViewById(R.id.cart_item_remove).performClick();
        dialogSaying("Take these goods out of the cart?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "176.00".equals(text(cart, R.id.cart_total)));
        assertEquals(2, cart().length());
        assertEquals(4, WeShopCartView.getListView(cart).getAdapter().getCount());
    }

    @Test
    public void moreThanTheStockIsRefused() throws Exception {
        WeShopCartView cart = openCart();
        // Index 2 is the line that openCart added; with count 4 it costs 4 × 59.00, so after the
        // reload the total is 236.00 + 177.00 = 413.00.
        cart().getJSONObject(2).put("Count", 4);
        WeShopCartView.refreshCart(cart);
        waitFor(() -> "413.00".equals(text(cart, R.id.cart_total)));
        // Row 4 shows that line; one more would exceed the stock, so the tap is refused with a
        // dialog instead of a change.
        row(WeShopCartView.getListView(cart), 4).findViewById(R.id.cart_item_plus).performClick();
        dialogSaying("Only 4 left");
    }

    @Test
    public void anEmptyCartSaysSoAndOffersNoCheckout() throws Exception {
        // The cart is emptied before openCart appends its own line, so it opens with a single
        // line, which is then removed on the server before the reload.
        server.accounts.get("demo-login").put("Cart", new JSONArray());
        WeShopCartView cart = openCart();
        cart().remove(0);
        WeShopCartView.refreshCart(cart);
        waitFor(() -> cart.findViewById(R.id.empty_cart).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.cart_settlement).getVisibility());
    }

    @Test
    public void checkoutShowsTheDefaultReceiverAndAnotherOneBringsItsShipping() throws Exception {
        WeShopOrderCartView order = checkout(openCart());
        assertEquals("Address: Ann Lee  12 Lake Road", text(order, R.id.order_receiver_name));
        // The order screen opens with the cart's whole total, 236.00.
        assertEquals("$236.00", text(order, R.id.order_total));
        ListView list = (ListView) order.findViewById(R.id.order_list);
        assertEquals("Leather House", text(row(list, 3), R.id.cart_item_title));
        // Row 3 is the second seller's header and row 4 its line, which shows two tags.
        assertEquals(2, ((LinearLayout) row(list, 4).findViewById(R.id.cart_item_tags)).getChildCount());
        pickSecondReceiver(order, WeShopOrderCartView.getActivity(order));
        // The second address adds 20.00 to the order total (256.00 − 236.00).
        waitFor(() -> "$256.00".equals(text(order, R.id.order_total)));
        assertEquals("Address: Bo Wang  8 Bell Street", text(order, R.id.order_receiver_name));
    }

    @Test
    public void submitPlacesTheOrdersOnceAndThePaymentPaysThemWhenTheServicePays() throws Exception {
        WeShopOrderCartView order = checkout(openCart());
        BaseActivity orderActivity = WeShopOrderCartView.getActivity(order);
        ListView list = (ListView) order.findViewById(R.id.order_list);
        // The first seller's row, handed back by the list for the second seller's.
        View recycled = list.getAdapter().getView(3, row(list, 0), list);
        ((TextView) recycled.findViewById(R.id.cart_item_quantity)).setText("Gift wrap, please");
        // One submit places one order per seller: the pay Intent lists both ids joined by a comma,
        // the server's cart is emptied and each order waits for payment with its own amount.
        order.findViewById(R.id.order_submit).performClick();
        Intent pay = nextStarted(orderActivity);
        assertEquals("1004,1005", pay.getStringExtra("TIDs"));
        assertEquals(0, cart().length());
        assertEquals("Gift wrap, please", orders().getJSONObject(0).getString("Comment"));
        assertEquals("", orders().getJSONObject(1).optString("Comment"));
        assertEquals("Awaiting payment, <b>59.00</b>", orders().getJSONObject(0).getString("Status"));
        // The order activity has already set result code 10009 for its caller.
        assertEquals(10009, shadowOf(orderActivity).getResultCode());
        // A second submit places nothing more; the order screen answers with a dialog.
        order.findViewById(R.id.order_submit).performClick();
        dialogSaying("This order was submitted already");

        // The payment activity is built straight from the pay Intent, and the pay list from the
        // Intent that the payment activity starts; the amount shown is the sum of both orders,
        // 59.00 + 177.00.
        Activity payment = Robolectric.buildActivity(WeShopPayActivity.class, pay).setup().get();
        Intent request = nextStarted(payment);
        PaylistActivity paylist = Robolectric.buildActivity(PaylistActivity.class, request).setup().get();
        assertEquals("$236.00", text(paylist.getWindow().getDecorView(), R.id.pay_amount));
        // With AliPay.paid false the pay button shows a failure dialog and the order stays unpaid.
        paylist.findViewById(R.id.pay_button).performClick();
        dialogSaying("The payment was not made");
        assertFalse(orders().getJSONObject(0).optBoolean("Paid"));

        AliPay.paid = true;
        // Now the payment succeeds and the pay list finishes; giveBack gives its result to the
        // payment activity, which then starts the finish view and the server marks both orders
        // paid.
        paylist.findViewById(R.id.pay_button).performClick();
        waitFor(paylist::isFinishing);
        giveBack(payment, request, paylist);
        WeShopFinishView finish = shown(open(nextStarted(payment)));
        // The seller button stays hidden here, where one payment covered two sellers' orders; in
        // the buy-now test, with a single seller, it is tapped.
        assertEquals(View.GONE, finish.findViewById(R.id.finish_seller).getVisibility());
        assertEquals("Paid, <b>59.00</b>", orders().getJSONObject(0).getString("Status"));
        assertEquals("Paid, <b>177.00</b>", orders().getJSONObject(1).getString("Status"));
        finish.findViewById(R.id.finish_orders).performClick();
        // The orders button opens a module page whose first rendered child is a list of all five
        // stored orders.
        ModulePageView all = shown(open(nextStarted(WeShopFinishView.getActivity(finish))));
        waitFor(() -> ModulePageView.getRenderer(all).getChildAt(0) instanceof ListLayout);
        assertEquals("All orders", ModulePageView.getActivity(all).getTitle().toString());
        assertEquals(5, ((ListLayout) ModulePageView.getRenderer(all).getChildAt(0)).list.getCount());
    }

    @Test
    public void buyNowFromTheDetailPageGoesStraightToTheOrderAndItsQuotesAndOncePaidToTheSeller() throws Exception {
        home = startMain("demo-login");
        // The page data and its builder's children arrive after loading, so both are awaited
        // before the gallery is tapped.
        waitFor(() -> main.getPageData(home) != null && main.getPageBuilder(home).getChildCount() > 0);
        ((GalleryPageLayout) main.getPageBuilder(home).getChildAt(1)).gallery.performItemClick(null, 0, 0);
        BaseActivity saleActivity = open(nextStarted(home));
        ModulePageView sale = shown(saleActivity);
        // The sale page's grid is its renderer's second child, present once the renderer holds
        // two.
        waitFor(() -> ModulePageView.getRenderer(sale).getChildCount() == 2);
        ((GridLayout) ModulePageView.getRenderer(sale).getChildAt(1)).grid.performItemClick(null, 0, 0);
        WeShopDetailPageView page = shown(open(nextStarted(saleActivity)));
        // The cart button starts the cart screen with the loaded cart passed as a CartResult
        // extra; its first group holds two lines.
        page.findViewById(R.id.detail_cart).performClick();
        CartResult inCart = (CartResult) nextStarted(WeShopDetailPageView.getActivity(page)).getSerializableExtra("ShopCartListInfo");
        assertEquals(2, inCart.groups.get(0).items.size());
        // Buy is tapped twice with no colour or size chosen, and a dialog asking for both is
        // expected before specs are picked.
        page.findViewById(R.id.detail_buy).performClick();
        page.findViewById(R.id.detail_buy).performClick();
        dialogSaying("Please choose the colour and size");
        WeShopDetailPageView.getFirstSpecViews(page)[0].performClick();
        WeShopDetailPageView.getSecondSpecViews(page)[0].performClick();
        // With both specs chosen, buy now skips the cart and opens the order submit screen for one
        // item at 39.00.
        page.findViewById(R.id.detail_buy).performClick();
        BaseActivity orderActivity = open(nextStarted(WeShopDetailPageView.getActivity(page)));
        WeShopOrderSubmitView order = shown(orderActivity);
        assertEquals("Ann Lee", text(order, R.id.order_receiver_name));
        assertEquals("$39.00", text(order, R.id.order_total));
        assertEquals("Seller: Blue Sky Clothes", ((TextView) ((LinearLayout) order.findViewById(R.id.order_infos)).getChildAt(0)).getText().toString());

        // The count dialog sets 2, so the total becomes 2 × 39.00 = 78.00; the second address then
        // adds 10.00, giving 88.00.
        order.findViewById(R.id.cart_item_count).performClick();
        ((MyRange) WeShopOrderSubmitView.getCountDialog(order).findViewById(R.id.count_range)).setCount(2);
        WeShopOrderSubmitView.getCountDialog(order).findViewById(R.id.count_ok).performClick();
        waitFor(() -> "$78.00".equals(text(order, R.id.order_total)));
        pickSecondReceiver(order, orderActivity);
        waitFor(() -> "$88.00".equals(text(order, R.id.order_total)));

        // Keeps the server's second order with payee 100 and amount 12, so that after payment the
        // test can check it was not marked paid.
        JSONObject other = orders().getJSONObject(1).put("PayeeUID", 100).put("Amount", 12);
        order.findViewById(R.id.order_submit).performClick();
        Intent pay = nextStarted(orderActivity);
        assertEquals(100L, pay.getLongExtra("toUID", 0));
        assertEquals("Awaiting payment, <b>88.00</b>", orders().getJSONObject(0).getString("Status"));
        // The order just placed is first in the stored list, and the pay Intent carries its id as
        // TID.
        assertEquals(pay.getLongExtra("TID", 0), orders().getJSONObject(0).getLong("OID"));

        AliPay.paid = true;
        Activity payment = Robolectric.buildActivity(WeShopPayActivity.class, pay).setup().get();
        Intent request = nextStarted(payment);
        PaylistActivity paylist = Robolectric.buildActivity(PaylistActivity.class, request).setup().get();
        assertEquals("$88.00", text(paylist.getWindow().getDecorView(), R.id.pay_amount));
        paylist.findViewById(R.id.pay_button).performClick();
        waitFor(paylist::isFinishing);
        giveBack(payment, request, paylist);
        assertFalse(other.optBoolean("Paid"));
        WeShopFinishView finish = shown(open(nextStarted(payment)));
        // The seller button opens the seller's page; its first list entry opens the message
        // history, whose loaded users start with that seller.
        finish.findViewById(R.id.finish_seller).performClick();
        ModulePageView seller = shown(open(nextStarted(WeShopFinishView.getActivity(finish))));
        waitFor(() -> ModulePageView.getRenderer(seller).getChildAt(0) instanceof ListLayout);
        ((ListLayout) ModulePageView.getRenderer(seller).getChildAt(0)).list.performItemClick(null, 0, 0);
        WeShopMessageHistroyListView talk = shown(open(nextStarted(ModulePageView.getActivity(seller))));
        waitFor(() -> WeShopMessageHistroyListView.getLoadResult(talk) != null);
        assertEquals("Blue Sky Clothes", WeShopMessageHistroyListView.getLoadResult(talk).users.get(0).name);
    }

    @Test
    public void anOpenOrderOfMyOrdersOpensItsPaymentThroughItsPayAction() throws Exception {
        // Gives the stored second order an amount of 89 and one Pay action of type 246 whose
        // parameter names TID 1002.
        orders().getJSONObject(1).put("Amount", 89).put("Actions", new JSONArray()
                .put(new JSONObject().put("Type", 246).put("Title", "Pay").put("ActionParam", "TID=1002")));
        // No main activity is started here, so the session key is set directly for the order
        // list's requests.
        ServerConfig.sessionKey = "demo-login";
        ActionItem action = new ActionItem();
        action.actionType = ActionHelper.TYPE_MY_ORDERS;
        // A BaseActivity given an ActionItem of the my-orders type shows the order list.
        BaseActivity activity = open(new Intent(context(), BaseActivity.class).putExtra("ActionItem", action));
        WeShopMyOrderView view = shown(activity);
        waitFor(() -> WeShopMyOrderView.getListAdapter(view) != null && WeShopMyOrderView.getListAdapter(view).getCount() == 3);
        // Row 1's first action button runs the Pay action: the pay Intent carries the TID parsed
        // from its parameter and result code 60235, and the pay list then shows the order's
        // amount, 89.00.
        WeShopMyOrderView.getListView(view).getAdapter().getView(1, null, null).findViewById(R.id.order_first_action).performClick();
        Intent pay = nextStarted(activity);
        assertEquals(1002L, pay.getLongExtra("TID", 0));
        assertEquals(60235, pay.getIntExtra("ResultCode", 0));
        Activity payment = Robolectric.buildActivity(WeShopPayActivity.class, pay).setup().get();
        PaylistActivity paylist = Robolectric.buildActivity(PaylistActivity.class, nextStarted(payment)).setup().get();
        assertEquals("$89.00", text(paylist.getWindow().getDecorView(), R.id.pay_amount));
    }
}
