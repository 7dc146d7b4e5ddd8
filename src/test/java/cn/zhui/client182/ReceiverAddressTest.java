/*
 * Robolectric tests of the receiver address screens, driven by taps and by replaying each finished
 * child's result into its caller with giveBack. The list, the add and change form, the detail view
 * and the three-level city picker are each a BaseActivity that shows one view, read with
 * shown(activity, 0). The stub server keeps the addresses under Receivers, keyed by the login
 * string. receiver(index) reads that store back, so each save is checked on both the screen and
 * the server. Failed loads come from setting ServerConfig.sessionKey to a login the server
 * refuses.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client182.view.WeShopReceiverAddressAddView;
import cn.zhui.client182.view.WeShopReceiverAddressDetailView;
import cn.zhui.client182.view.WeShopReceiverAddressMgtView;
import cn.zhui.client182.view.WeShopSelectCityView;
import unnamed.InnerItem;
import unnamed.NavItem;
import unnamed.ReceiverInfo;
import unnamed.ServerConfig;

/**
 * Receiver addresses: the list that the home page's action opens, adding one with the region
 * picked in the city picker, the detail that changes one, using one for an order, a failed load.
 */
public class ReceiverAddressTest extends AppTest {

    /** Hands the child's result to the activity that started it. */
    private static void giveBack(Activity caller, Intent request, Activity child) {
        // The result code and intent are the ones the child set before finishing. request must be
        // the intent the caller started, because receiveResult uses it to find the request code.
        shadowOf(caller).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The address list, opened by the home page's "Addresses" button. */
    private static BaseActivity openList() {
        main home = startMain("demo-login");
        waitFor(() -> main.getPageBuilder(home).getChildCount() > 2);
        tapHomeButton(home, "Addresses");
        // Opens the address list from the intent that the Addresses button started, after waiting
        // for the home page's button row to be built.
        return open(nextStarted(home));
    }

    private static ListView list(BaseActivity activity) {
        // The explicit type argument fixes what shown returns to the management view that
        // getListView takes.
        return WeShopReceiverAddressMgtView.getListView(AppTest.<WeShopReceiverAddressMgtView>shown(activity, 0));
    }

    private static TextView row(ListView list, int position, int id) {
        // Each call builds a new row with no convertView, so it shows the adapter's current data.
        // Tests can therefore poll it after a reload.
        return (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
    }

    private static void tapCity(BaseActivity picker, int position) {
        WeShopSelectCityView view = shown(picker, 0);
        view.getAdapter().getView(position, null, view).performClick();
    }

    private JSONObject receiver(int index) throws Exception {
        return server.data.getJSONObject("Receivers").getJSONArray("demo-login").getJSONObject(index);
    }

    @Test
    public void listOpensFromItsActionAndInline() throws Exception {
        ListView list = list(openList());
        // The stub holds two addresses. The address line joins province, city, district and street
        // with spaces, and only the first row shows the default flag.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Zhejiang Hangzhou Xihu 12 Lake Road", row(list, 0, R.id.lv_address_item_address).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0, R.id.lv_address_item_is_default).getVisibility());
        assertEquals(View.GONE, row(list, 1, R.id.lv_address_item_is_default).getVisibility());

        // A group of two actions, built from JSON with single quotes, which org.json accepts.
        // Opening with InnerItem(true, …) gives a tabbed activity, and switchTo(1, false) brings
        // up the second action's tab, which shows the same list inline.
        NavItem group = new NavItem(new JSONObject("{'ID':1,'Actions':[{'Type':1,'Title':'Sale'},{'Type':210,'Title':'Addresses'}]}"));
        BaseActivity tabs = open(new Intent(context(), BaseActivity.class).putExtra("ActionItem", group.actions.get(0))
                .putExtra("InnerItem", new InnerItem(true, group, null)));
        tabs.switchTo(1, false);
        WeShopReceiverAddressMgtView inline = shown(tabs, 1);
        assertEquals(2, WeShopReceiverAddressMgtView.getListView(inline).getAdapter().getCount());
    }

    @Test
    public void addedAddressWithThePickedRegionIsSavedAndListed() throws Exception {
        BaseActivity listActivity = openList();
        ListView list = list(listActivity);
        WeShopReceiverAddressMgtView.getAddButton(shown(listActivity, 0)).performClick();
        Intent addRequest = nextStarted(listActivity);
        BaseActivity add = open(addRequest);
        WeShopReceiverAddressAddView form = shown(add, 0);
        // The form's last child is the save button. Saving with no region chosen stops at a toast
        // and sends nothing.
        form.getChildAt(form.getChildCount() - 1).performClick();
        assertEquals("Please choose the region", ShadowToast.getTextOfLatestToast());

        ((View) WeShopReceiverAddressAddView.getProvinceText(form).getParent()).performClick();
        Intent provinces = nextStarted(add);
        BaseActivity level0 = open(provinces);
        tapCity(level0, 0);
        Intent cities = nextStarted(level0);
        BaseActivity level1 = open(cities);
        tapCity(level1, 1);
        Intent districts = nextStarted(level1);
        BaseActivity level2 = open(districts);
        tapCity(level2, 3);
        // The last level finishes itself as soon as a district is chosen.
        assertTrue(level2.isFinishing());
        // Results are replayed innermost first. Each level's result is read only after that level
        // has received the one from the level it opened.
        giveBack(level1, districts, level2);
        giveBack(level0, cities, level1);
        giveBack(add, provinces, level0);
        assertEquals("Binjiang", WeShopReceiverAddressAddView.getDistrictText(form).getText().toString());

        WeShopReceiverAddressAddView.getAddressEdit(form).setText("5 River Lane");
        WeShopReceiverAddressAddView.getNameEdit(form).setText("Cai Xu");
        WeShopReceiverAddressAddView.getMobileEdit(form).setText("13800000003");
        WeShopReceiverAddressAddView.getPostCodeEdit(form).setText("310051");
        // A save with all fields set must finish the form. Its result, handed back to the list,
        // makes the list reload to three rows, and the new address is stored at index 2 on the
        // server.
        form.getChildAt(form.getChildCount() - 1).performClick();
        waitFor(add::isFinishing);
        giveBack(listActivity, addRequest, add);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("Zhejiang Hangzhou Binjiang 5 River Lane", row(list, 2, R.id.lv_address_item_address).getText().toString());
        assertEquals("Cai Xu", receiver(2).getString("receiverName"));
    }

    @Test
    public void detailShowsAnAddressAndItsChangesAndMakesItTheDefault() throws Exception {
        BaseActivity listActivity = openList();
        // The edit button of row 1 opens the detail of the second address.
        row(list(listActivity), 1, R.id.lv_address_item_edit).performClick();
        BaseActivity detail = open(nextStarted(listActivity));
        WeShopReceiverAddressDetailView view = shown(detail, 0);
        assertEquals("Xuanwu", WeShopReceiverAddressDetailView.getDistrictText(view).getText().toString());
        assertEquals("8 Bell Street", WeShopReceiverAddressDetailView.getAddressText(view).getText().toString());

        // The detail's second-to-last child opens the same form in change mode, filled in from the
        // address.
        view.getChildAt(view.getChildCount() - 2).performClick();
        Intent modifyRequest = nextStarted(detail);
        BaseActivity modify = open(modifyRequest);
        WeShopReceiverAddressAddView form = shown(modify, 0);
        assertEquals("Bo Wang", WeShopReceiverAddressAddView.getNameEdit(form).getText().toString());
        WeShopReceiverAddressAddView.getNameEdit(form).setText("Bo Li");
        form.getChildAt(form.getChildCount() - 1).performClick();
        waitFor(modify::isFinishing);
        // Once the changed form's result is handed back, the detail shows the new name, and the
        // server has it too.
        giveBack(detail, modifyRequest, modify);
        assertEquals("Bo Li", WeShopReceiverAddressDetailView.getNameText(view).getText().toString());
        assertEquals("Bo Li", receiver(1).getString("receiverName"));

        // The last child makes this address the default. The detail finishes with result code
        // 10003, and the server moves the default flag from index 0 to index 1.
        view.getChildAt(view.getChildCount() - 1).performClick();
        waitFor(detail::isFinishing);
        assertEquals(10003, shadowOf(detail).getResultCode());
        assertTrue(receiver(1).getBoolean("IsDefault"));
        assertFalse(receiver(0).getBoolean("IsDefault"));
    }

    @Test
    public void selectReturnsTheChosenReceiverToTheCaller() {
        BaseActivity listActivity = openList();
        // The select button of row 1 finishes the list at once with result code 10002. Its
        // ReceiverInfo extra holds the second address, whose id is 2.
        row(list(listActivity), 1, R.id.lv_address_item_select).performClick();
        assertTrue(listActivity.isFinishing());
        assertEquals(10002, shadowOf(listActivity).getResultCode());
        ReceiverInfo chosen = (ReceiverInfo) shadowOf(listActivity).getResultIntent().getSerializableExtra("ReceiverInfo");
        assertEquals(2, chosen.receiverId);
        assertEquals("Bo Wang", chosen.receiverName);
    }

    @Test
    public void failedReloadOffersToLoadAgain() throws Exception {
        BaseActivity listActivity = openList();
        ListView list = list(listActivity);
        // The session is spoilt before the add button is tapped, and code 10003 is fed straight to
        // the list without opening the form. The reload this triggers is refused, and the refusal
        // shows "Please log in first".
        ServerConfig.sessionKey = "expired";
        WeShopReceiverAddressMgtView.getAddButton(shown(listActivity, 0)).performClick();
        shadowOf(listActivity).receiveResult(nextStarted(listActivity), 10003, new Intent());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Please log in first".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        // The login is restored and the stored name changed before the neutral button is pressed.
        // The row showing the new name proves that the button loaded the list again.
        ServerConfig.sessionKey = "demo-login";
        receiver(0).put("receiverName", "Ann Chen");
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(() -> "Ann Chen".equals(row(list, 0, R.id.lv_address_item_name).getText().toString()));
    }
}
