/*
 * Robolectric tests of the shop's home, opened along the path a user takes: home, the sale, its
 * first goods item, then that page's shop button. openShop keeps the shop's activity in
 * shopActivity, so tests can read its title, window and focus. Checks against the goods list use
 * cell and title on adapter rows. waitForSearch runs the main looper and then waits for the
 * loading dialog to close after each filter, search or refresh. Edits to server.data made mid-test
 * are what reloads must show. The commodity page tests open it from a home button and can stop the
 * server between taking the intent and opening the activity.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client182.view.CommodityDetailPageView;
import cn.zhui.client182.view.ModulePageView;
import cn.zhui.client182.view.WeShopShopHomeView;
import server.StubServer;
import unnamed.GalleryPageLayout;
import unnamed.GridLayout;
import unnamed.ItemInfo;

/**
 * The shop's home, opened from the start (home, the sale, a goods item, its shop button): the shop,
 * its goods, categories, search, refresh; and the commodity page that a home button opens.
 */
public class ShopHomeTest extends AppTest {
    /**
     * Set only by openShop. Tests that open just the detail page leave it null.
     */
    private BaseActivity shopActivity;


    /** The goods detail page of the sale's first goods item. */
    private BaseActivity openDetail() {
        main home = startMain("demo-login");
        // Waits until the home page data has arrived and the builder has children before gallery
        // child 1 is used.
        waitFor(() -> main.getPageData(home) != null && main.getPageBuilder(home).getChildCount() > 0);
        ((GalleryPageLayout) main.getPageBuilder(home).getChildAt(1)).gallery.performItemClick(null, 0, 0);
        BaseActivity sale = open(nextStarted(home));
        ModulePageView salePage = (ModulePageView) shown(sale);
        waitFor(() -> ModulePageView.getRenderer(salePage).getChildCount() == 2);
        ((GridLayout) ModulePageView.getRenderer(salePage).getChildAt(1)).grid.performItemClick(null, 0, 0);
        BaseActivity detail = open(nextStarted(sale));
        shown(detail);
        return detail;
    }

    private WeShopShopHomeView openShop() {
        BaseActivity detail = openDetail();
        detail.findViewById(R.id.detail_shop_enter).performClick();
        shopActivity = open(nextStarted(detail));
        WeShopShopHomeView shop = (WeShopShopHomeView) shown(shopActivity);
        // The adapter stays null until the shop's goods have loaded.
        waitFor(() -> WeShopShopHomeView.getAdapter(shop) != null);
        return shop;
    }

    private static void waitForSearch(WeShopShopHomeView shop) {
        // The looper is run first, so work posted by the tap has shown the dialog before the wait
        // checks that it has closed.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !WeShopShopHomeView.getLoadingDialog(shop).isShowing());
    }

    /** The goods cell at this row and place of the shop's list. */
    private static ViewGroup cell(WeShopShopHomeView shop, int row, int place) {
        // The row is built with no convertView and no parent. place chooses the cell in the row; a
        // cell's child 1 is the title and child 2 is the price.
        return (ViewGroup) ((ViewGroup) WeShopShopHomeView.getAdapter(shop).getView(row, null, null)).getChildAt(place);
    }

    private static String title(WeShopShopHomeView shop, int row, int place) {
        return ((TextView) cell(shop, row, place).getChildAt(1)).getText().toString();
    }

    private static void waitForMessage(String message) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    @Test
    public void shopButtonOfTheDetailOpensTheShopWithItsGoods() {
        WeShopShopHomeView shop = openShop();
        assertEquals("Blue Sky Clothes", shopActivity.getTitle().toString());
        // Two rows for the stub's goods, and the first page is also the last.
        assertEquals(2, WeShopShopHomeView.getAdapter(shop).getCount());
        assertEquals("Cotton shirt", title(shop, 0, 0));
        assertEquals("$39.00", ((TextView) cell(shop, 0, 0).getChildAt(2)).getText().toString());
        assertEquals("Leather bag", title(shop, 1, 0));
        assertTrue(WeShopShopHomeView.getListView(shop).isLastPage);
    }

    @Test
    public void aShopThatIsGoneSaysSo() throws Exception {
        BaseActivity detail = openDetail();
        // Changing the stub's ShopID after the detail has loaded means the shop button asks for an
        // id the server no longer knows, so nothing starts.
        server.data.getJSONObject("ShopInfo").getJSONObject("Shop").put("ShopID", 2);
        detail.findViewById(R.id.detail_shop_enter).performClick();
        waitForMessage("No such shop");
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Draws the screen, which starts the list's slide, and lets the slide run to its end. */
    private void slide(ExpandableListView list) {
        // Drawing the window on a 480×800 bitmap starts the list's animation. Asking for the
        // transformation at a very late time takes it to its end, and the 500 ms idle runs
        // whatever was posted after it.
        shopActivity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        // There is no animation to finish if drawing did not start one.
        if (list.getAnimation() != null) {
            list.getAnimation().getTransformation(Long.MAX_VALUE / 2, new Transformation());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void categoriesSlideOpenCollapseAndFilterTheGoodsByGroupOrSubCategoryAndATapBelowClosesThem() {
        WeShopShopHomeView shop = openShop();
        ExpandableListView list = shop.findViewById(R.id.lvShpHmCatg);
        // The first child of shop child 1 is the category button, the same view the search test
        // touches.
        View categoryButton = ((ViewGroup) shop.getChildAt(1)).getChildAt(0);
        categoryButton.performClick();
        slide(list);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tvShpCat).getVisibility());

        // Group 0 opens expanded. A click at flat position 1 with id 0 collapses it and switches
        // its icon to groupoff_32_32.
        View clothes = list.getExpandableListAdapter().getGroupView(0, true, null, list);
        assertTrue(list.isGroupExpanded(0));
        list.performItemClick(clothes, 1, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(list.isGroupExpanded(0));
        assertEquals(R.drawable.groupoff_32_32, shadowOf(((ImageView) clothes.findViewById(R.id.ivShpHmCatg)).getDrawable()).getCreatedFromResId());

        // A click on group 1's header at position 2 filters the goods by that group and hides the
        // list. One goods item is left.
        list.performItemClick(list.getExpandableListAdapter().getGroupView(1, false, null, list), 2, 2);
        waitForSearch(shop);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(1, WeShopShopHomeView.getAdapter(shop).getCount());
        assertEquals("Leather bag", title(shop, 0, 0));

        // Each reopening draws to finish the closing slide, taps the button, then draws again for
        // the opening slide. Child 1 of group 0 is reached through its flat position and filters
        // by that sub-category.
        slide(list);
        categoryButton.performClick();
        slide(list);
        list.expandGroup(0);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 12);
        waitForSearch(shop);
        assertEquals("Running shoes", title(shop, 0, 0));

        slide(list);
        categoryButton.performClick();
        slide(list);
        // The area below the list, tvShpCat, closes the categories, and both views are hidden
        // again.
        shop.findViewById(R.id.tvShpCat).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.tvShpCat).getVisibility());
    }

    @Test
    public void searchBoxWidensNarrowsOnATouchWhenEmptyAndSearchesByKeyword() {
        WeShopShopHomeView shop = openShop();
        EditText box = WeShopShopHomeView.getSearchBox(shop);
        View screen = shopActivity.getWindow().getDecorView();
        // Each pass widens the box with a tap and then sends a down event at (5,5). The event goes
        // through the activity for the whole screen and straight to the view for the other two.
        // Every pass must leave the box at wrap width and not focusable.
        for (View touched : new View[] { screen, ((ViewGroup) shop.getChildAt(1)).getChildAt(0), box }) {
            box.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, box.getLayoutParams().width);
            // The shadow activity reports no focused view, as when the box has given up its focus.
            shadowOf(shopActivity).setCurrentFocus(null);
            MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
            if (touched == screen) {
                shopActivity.dispatchTouchEvent(down);
            } else {
                touched.dispatchTouchEvent(down);
            }
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
            assertFalse(box.isFocusable());
        }

        box.performClick();
        // The keyword in capitals still finds the shoes. After the search, the box is cleared and
        // narrowed again.
        box.setText("SHOES");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForSearch(shop);
        assertEquals(1, WeShopShopHomeView.getAdapter(shop).getCount());
        assertEquals("Running shoes", title(shop, 0, 0));
        assertEquals("", box.getText().toString());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
    }

    @Test
    public void aGoodsItemOpensItsDetailAndRefreshSearchesAgain() throws Exception {
        WeShopShopHomeView shop = openShop();
        // Cell 0 of row 1 starts the detail of the leather bag, passed as a WeShopItemInfo extra.
        cell(shop, 1, 0).performClick();
        ItemInfo detail = (ItemInfo) nextStarted(shopActivity).getSerializableExtra("WeShopItemInfo");
        assertEquals("Leather bag", detail.goods.title);

        // The title is renamed on the server first. Child 2 of shop child 0 refreshes, and row 0
        // must show the new title.
        server.data.getJSONArray("Goods").getJSONObject(0).put("Title", "Linen shirt");
        ((ViewGroup) shop.getChildAt(0)).getChildAt(2).performClick();
        waitForSearch(shop);
        assertEquals("Linen shirt", title(shop, 0, 0));
    }

    private BaseActivity openCommodity(boolean serverDown) throws Exception {
        main home = startMain("demo-login");
        tapHomeButton(home, "Shirt page");
        Intent intent = nextStarted(home);
        // The intent is taken while the server is still up. Only the commodity page's own load,
        // made when the activity opens, hits the stopped server.
        if (serverDown) {
            server.stop();
        }
        return open(intent);
    }

    private static String shownHtml(CommodityDetailPageView page) {
        // The page's child 0 is its WebView. The HTML is read only after the progress dialog has
        // closed and some data has been loaded.
        waitFor(() -> !CommodityDetailPageView.getProgressDialog(page).isShowing()
                && shadowOf((WebView) page.getChildAt(0)).getLastLoadDataWithBaseURL() != null);
        return shadowOf((WebView) page.getChildAt(0)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void commodityPageLoadsAndItsMenuRefreshesIt() throws Exception {
        BaseActivity activity = openCommodity(false);
        CommodityDetailPageView page = (CommodityDetailPageView) shown(activity);
        assertTrue(shownHtml(page).contains("<h1>Cotton shirt</h1>"));
        assertEquals("Cotton shirt", activity.getTitle().toString());

        server.data.getJSONArray("Goods").getJSONObject(0).put("Title", "Linen shirt");
        // Child 1 of the page holds the menu grid, and its first item reloads the page from the
        // server.
        GridView menu = (GridView) ((ViewGroup) page.getChildAt(1)).getChildAt(0);
        menu.getAdapter().getView(0, null, menu).performClick();
        waitFor(() -> shownHtml(page).contains("Linen shirt"));

        // Removing goods 1's detail makes the next reload end in the not-on-sale message.
        server.data.getJSONObject("GoodsDetail").remove("1");
        menu.getAdapter().getView(0, null, menu).performClick();
        waitForMessage("This item is no longer on sale");
    }

    @Test
    public void commodityPageThatFailsToLoadOffersRetry() throws Exception {
        BaseActivity activity = openCommodity(true);
        CommodityDetailPageView page = (CommodityDetailPageView) shown(activity);
        // The failed load shows an alert with a positive button. A new server is started before
        // that button retries, so the retry loads the shirt.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE) != null);
        server = new StubServer(new File("stubs/server")).start(StubServer.PORT);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(shownHtml(page).contains("Cotton shirt"));
    }
}
