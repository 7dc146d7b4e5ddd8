/*
 * Tests the goods detail page, reached as a user would: main starts, the first banner of the home
 * gallery opens the sale page, and an item of the sale grid opens the detail page. tapSaleItem
 * keeps home and sale so that tests can read what they started. Assertions read the page through
 * WeShopDetailPageView's static accessors and the server's JSON under GoodsDetail, which tests
 * edit before the page opens. Work that ends in background requests is awaited with waitFor, and
 * one test holds the lock on server.requested to order two deletes.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client182.component.MyBorderTextView;
import cn.zhui.client182.view.ModulePageView;
import cn.zhui.client182.view.WeShopDetailPageView;
import unnamed.GalleryPageLayout;
import unnamed.GridLayout;

/**
 * The goods detail page, opened from the start: home, the spring sale banner, a goods item of
 * the sale. Its pictures, price and specs, the cart, likes and comments, against the stand-in.
 */
public class DetailPageTest extends AppTest {
    /**
     * Set by tapSaleItem; addToCart uses home to check the cart badge on the main page.
     */
    private main home;
    private BaseActivity sale;

    /** Taps the sale's goods item at this place. */
    private void tapSaleItem(int item) {
        home = startMain("demo-login");
        waitFor(() -> main.getPageData(home) != null && main.getPageBuilder(home).getChildCount() > 0);
        ((GalleryPageLayout) main.getPageBuilder(home).getChildAt(1)).gallery.performItemClick(null, 0, 0);
        sale = open(nextStarted(home));
        ModulePageView salePage = (ModulePageView) shown(sale);
        waitFor(() -> ModulePageView.getRenderer(salePage).getChildCount() == 2);
        ((GridLayout) ModulePageView.getRenderer(salePage).getChildAt(1)).grid.performItemClick(null, item, item);
    }

    /** The shirt's detail page. */
    WeShopDetailPageView openShirt() {
        tapSaleItem(0);
        return (WeShopDetailPageView) shown(open(nextStarted(sale)));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void click(View view, int id) {
        view.findViewById(id).performClick();
    }

    private static void waitForToast(String text) {
        // Polls the latest toast, since toasts come after the page's requests have answered.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private JSONArray shirt(String key) {
        // The live comment or like array that the server keeps for goods 1, the shirt; reads after
        // a request show what the app wrote.
        return server.data.optJSONObject("GoodsDetail").optJSONObject("1").optJSONArray(key);
    }

    @Test
    public void itemActionOpensTheDetailWithTitlePricePicturesCommentsAndTheOrdersToPay() {
        WeShopDetailPageView page = openShirt();
        assertEquals("Cotton shirt", text(page, R.id.detail_title));
        assertEquals("$39.00", text(page, R.id.detail_price));
        assertEquals(3, WeShopDetailPageView.getGallery(page).getCount());
        // The cart count comes from its own request, so it is awaited instead of read at once.
        waitFor(() -> "3".equals(text(page, R.id.detail_cart_count)));
        ListView comments = WeShopDetailPageView.getCommentList(page);
        waitFor(() -> comments.getChildCount() == 2);
        assertEquals("Fits well", text(comments.getChildAt(0), R.id.content));
        // The gallery of three pictures reaches position 1 with no tap in this test, so the test
        // waits for it.
        waitFor(() -> WeShopDetailPageView.getGallery(page).getSelectedItemPosition() == 1);

        // The orders control starts a module page titled for orders awaiting payment.
        click(page, R.id.detail_orders);
        assertEquals("Awaiting payment", ((unnamed.ModulePage) nextStarted(WeShopDetailPageView.getActivity(page))
                .getSerializableExtra("ModulePage")).pageInfo.title);
    }

    @Test
    public void choosingSpecsSetsPriceStockAndTheOptionsThatExist() {
        WeShopDetailPageView page = openShirt();
        // Tapping the spec header opens the panel of colours and sizes.
        click(page, R.id.detail_spec_header);
        assertEquals(View.VISIBLE, WeShopDetailPageView.getSpecPanel(page).getVisibility());
        MyBorderTextView[] colours = WeShopDetailPageView.getFirstSpecViews(page);
        MyBorderTextView[] sizes = WeShopDetailPageView.getSecondSpecViews(page);
        colours[1].performClick();
        // Colour 1 has no size 1, so that size is disabled.
        assertFalse(sizes[1].isEnabled());
        // Colour 1 with size 2 picks a SKU priced 45.00 with one in stock.
        sizes[2].performClick();
        assertEquals("$45.00", text(page, R.id.detail_price));
        assertEquals("In stock: 1", text(page, R.id.detail_stock));
        // The count is capped at the stock, so asking for 3 leaves 1.
        WeShopDetailPageView.getCountPicker(page).setCount(3);
        assertEquals(1, WeShopDetailPageView.getCountPicker(page).getCount());
        sizes[0].performClick();
        WeShopDetailPageView.getCountPicker(page).setCount(2);
        // Colour 1 with size 0 costs 39.00 each; with count 2 the price shows the total, 78.00.
        assertEquals("$78.00", text(page, R.id.detail_price));
        // Tapping the chosen size again clears it, leaving no SKU, which reads as -1.
        sizes[0].performClick();
        assertEquals(-1L, WeShopDetailPageView.getSkuId(page));
    }

    @Test
    public void addToCartRefusesWithoutSpecsThenAddsAndTheCountRises() throws Exception {
        WeShopDetailPageView page = openShirt();
        // The app-wide count holds the three loaded cart lines before anything is added.
        waitFor(() -> MyApplication.cartCount == 3);
        // The first tap only opens the spec panel; the second, with nothing chosen, is refused
        // with a toast.
        click(page, R.id.detail_add_cart);
        assertFalse(WeShopDetailPageView.isSpecPanelHidden(page));
        click(page, R.id.detail_add_cart);
        waitForToast("Please choose the colour and size");

        WeShopDetailPageView.getFirstSpecViews(page)[0].performClick();
        WeShopDetailPageView.getSecondSpecViews(page)[0].performClick();
        // With both specs chosen the line is added: the page count and MyApplication.cartCount
        // rise to 4, and the server stores the new line third, with the chosen SKU.
        click(page, R.id.detail_add_cart);
        waitForToast("Added to the cart");
        assertEquals("4", text(page, R.id.detail_cart_count));
        assertEquals(4, MyApplication.cartCount);
        JSONObject line = server.accounts.get("demo-login").getJSONArray("Cart").getJSONObject(2);
        assertEquals(11, line.getInt("SkuID"));
        // Main shows the count again when told, so its badge catches up with the added line.
        main.showCartCount(home);
        waitFor(() -> "4".equals(text(home.getWindow().getDecorView(), R.id.cart_count)));
    }

    @Test
    public void favoriteTogglesTheLikeAndItsCount() throws Exception {
        WeShopDetailPageView page = openShirt();
        ImageView icon = WeShopDetailPageView.getFavoriteIcon(page);
        // Liking raises the count from 2 to 3, turns the icon on, adds a thumb and stores the like
        // first, with UserID 1.
        click(page, R.id.detail_favorite);
        waitFor(() -> "3".equals(text(page, R.id.detail_favorite_count)));
        assertEquals(R.drawable.favorite_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(3, WeShopDetailPageView.getThumbView(page).getAdapter().getCount());
        assertEquals(1, shirt("Likes").getJSONObject(0).getInt("UserID"));

        // A second tap removes the like: the count and the server's likes fall back to 2 and the
        // icon turns off.
        click(page, R.id.detail_favorite);
        waitFor(() -> "2".equals(text(page, R.id.detail_favorite_count)));
        assertEquals(R.drawable.favorite_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(2, shirt("Likes").length());
    }

    @Test
    public void aCommentIsPostedARepliedOneGoesToItsWriterAndOwnOnesAreDeleted() throws Exception {
        WeShopDetailPageView page = openShirt();
        ListView list = WeShopDetailPageView.getCommentList(page);
        WeShopDetailPageView.getInputView(page).setText("Great shirt");
        // Sending puts the new comment first and clears the input; row 1 is someone else's
        // comment, so its praiseCount view, used as a delete control on own rows, is hidden.
        click(page, R.id.detail_comment_send);
        waitFor(() -> list.getAdapter().getCount() == 3 && list.getChildCount() == 3);
        assertEquals("Great shirt", text(list.getChildAt(0), R.id.content));
        assertEquals("", WeShopDetailPageView.getInputView(page).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.praiseCount).getVisibility());

        // Reply fills the input with an @ and the writer's name, to which the test appends its
        // text.
        click(list.getChildAt(1), R.id.reply);
        assertEquals("@Carol:", WeShopDetailPageView.getInputView(page).getText().toString());
        WeShopDetailPageView.getInputView(page).append(" thanks");
        click(page, R.id.detail_comment_send);
        waitFor(() -> shirt("Comments").length() == 4 && "@Carol: thanks".equals(text(list.getChildAt(0), R.id.content)));
        // The stored reply names the comment it answers, ReplyID 1, and that comment's writer,
        // 102.
        assertEquals(1, shirt("Comments").getJSONObject(0).getInt("ReplyID"));
        assertEquals(102, shirt("Comments").getJSONObject(0).getInt("ReplyUid"));
        assertEquals(3, list.getAdapter().getCount());

        // The top row is now the user's own reply, so its praiseCount control deletes it and the
        // first comment on the server is again the one posted before.
        click(list.getChildAt(0), R.id.praiseCount);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Great shirt", shirt("Comments").getJSONObject(0).getString("Content"));
    }

    @Test
    public void aRowThatAnEarlierDeleteTookAwayIsDeletedToo() throws Exception {
        // Both loaded comments are made the user's own, so each row shows a delete control.
        for (int i = 0; i < 2; i++) {
            shirt("Comments").getJSONObject(i).put("UserID", 1);
        }
        WeShopDetailPageView page = openShirt();
        ListView list = WeShopDetailPageView.getCommentList(page);
        waitFor(() -> list.getChildCount() == 2);
        // The second row is kept before the first delete because removing a row shifts the list's
        // children.
        View second = list.getChildAt(1);
        click(list.getChildAt(0), R.id.praiseCount);
        // The first answer is in the UI thread's queue once the deleting thread has ended.
        while (!server.requested.toString().contains("WsCommentDel") || running("CommentDeleteTask")) {
            Thread.sleep(10);
        }
        // The second delete is answered only once the first row is gone from the list.
        synchronized (server.requested) {
            click(second, R.id.praiseCount);
            // Idles the main looper for a second so that the first delete's answer is handled
            // while the second is held; one row is left.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, list.getChildCount());
        }
        // Once the lock is released the second delete is answered too, leaving the list and the
        // server with no comments.
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, shirt("Comments").length());
    }

    @Test
    public void anItemNoLongerOnSaleShowsTheServersMessage() throws Exception {
        // With detail 3 gone the sale's second item gets the server's message in a dialog, and the
        // sale page starts no activity.
        server.data.getJSONObject("GoodsDetail").remove("3");
        tapSaleItem(1);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "This item is no longer on sale".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertNull(shadowOf(sale).getNextStartedActivity());
    }
}
