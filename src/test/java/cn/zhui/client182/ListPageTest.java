/*
 * Covers the list, grid, gallery and map screens that actions open. openList builds an ActionItem
 * of a given type against /list/List.aspx, runs it on a bare BaseActivity and opens the activity
 * it starts, returning that activity's root view. Tests read entries through the screens' static
 * accessors, edit the server's Lists and Favourites JSON between loads to see reloads take effect,
 * and stop and restart the StubServer to make loads fail. Loads finish asynchronously, so
 * tapRefresh and dialogTitled wait for the UI before acting.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client182.view.BaseMenuBar;
import cn.zhui.client182.view.CListFullView;
import cn.zhui.client182.view.CListGalleryView;
import cn.zhui.client182.view.CListGridImgTxtView;
import cn.zhui.client182.view.CListGridView;
import cn.zhui.client182.view.CListMapView;
import cn.zhui.client182.view.CListView;
import cn.zhui.client182.view.ModulePageView;
import server.StubServer;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ListLayout;
import unnamed.ModulePage;

/**
 * The list, grid, gallery and map pages that actions open, their paging, taps and errors.
 */
public class ListPageTest extends AppTest {

    /** Runs an action of the type on the list as a tap would, and opens the screen that it starts. */
    private static <T extends View> T openList(int type, String param) {
        ActionItem action = new ActionItem();
        action.actionType = type;
        action.requestUrl = "/list/List.aspx";
        action.actionParam = param;
        BaseActivity host = open(new Intent(context(), BaseActivity.class));
        // runAction starts the screen from the host activity; the opened activity is the list
        // screen for this type and parameter.
        ActionHelper.runAction(host, action, null);
        return shown(open(nextStarted(host)));
    }

    private static AlertDialog dialogTitled(String title) {
        // Matches only a showing dialog with the given title, so an older dialog with another
        // title is never returned.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the refresh entry, the only entry, of the menu that the list screen shows at its end. */
    private static void tapRefresh(ViewGroup screen) {
        // The menu bar is added last once the screen has loaded; its GridView's entry 0 is
        // refresh.
        waitFor(() -> screen.getChildAt(screen.getChildCount() - 1) instanceof BaseMenuBar);
        GridView menu = (GridView) ((ViewGroup) screen.getChildAt(screen.getChildCount() - 1)).getChildAt(0);
        menu.getAdapter().getView(0, null, menu).performClick();
    }

    @Test
    public void favouritesOpenFromHomeAndLoadAgainWhenAScreenOpenedFromThemComesBackOrOnRefresh() throws Exception {
        main home = startMain("demo-login");
        // The row of home buttons is the page builder's third child.
        waitFor(() -> main.getPageBuilder(home).getChildCount() > 2);
        tapHomeButton(home, "Lists");
        ModulePageView lists = shown(open(nextStarted(home)));
        waitFor(() -> ModulePageView.getRenderer(lists).getChildAt(0) instanceof ListLayout);
        ((ListLayout) ModulePageView.getRenderer(lists).getChildAt(0)).list.performItemClick(null, 0, 0);
        BaseActivity activity = open(nextStarted(ModulePageView.getActivity(lists)));
        CListView favourites = shown(activity);
        waitFor(() -> CListView.getListView(favourites).getAdapter() != null);
        assertEquals(3, CListView.getListView(favourites).getAdapter().getCount());
        assertEquals("Favourites", activity.getTitle().toString());

        CListView.getListView(favourites).getAdapter().getView(0, null, null).performClick();
        Intent detail = nextStarted(activity);
        assertEquals("1", ((ActionItem) detail.getSerializableExtra("ActionItem")).sourceId);
        // The tapped favourite is removed on the server before RESULT_OK comes back, so the reload
        // shows two entries, the next favourite now first.
        server.data.getJSONObject("Favourites").getJSONArray("demo-login").remove(0);
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, null);
        waitFor(() -> CListView.getEntries(favourites).size() == 2);
        assertEquals("Running shoes", CListView.getEntries(favourites).get(0).title);
        server.data.getJSONObject("Favourites").getJSONArray("demo-login").remove(0);
        // Refresh reloads after another removal, leaving one entry.
        tapRefresh(favourites);
        waitFor(() -> CListView.getEntries(favourites).size() == 1);
    }

    @Test
    public void listLoadsItsNextPageAtItsEndAndItsFirstAgainOnRefresh() throws Exception {
        CListFullView deals = openList(ActionHelper.TYPE_LIST, "Name=Deals");
        // The first page holds 20 entries; selecting the last one, 19, loads the next page, and 25
        // in all means it held 5.
        waitFor(() -> CListView.getEntries(deals).size() == 20);
        ListView list = CListView.getListView(deals);
        list.setSelection(19);
        waitFor(() -> CListView.getEntries(deals).size() == 25);
        assertEquals("Deal 25", CListView.getEntries(deals).get(24).title);
        assertEquals(25, list.getAdapter().getCount());

        // Refresh loads the first page again in place of all 25, so the count returns to 20 and
        // entry 1 shows the server's new title.
        server.data.getJSONObject("Lists").getJSONObject("Deals").getJSONArray("Entries").getJSONObject(1).put("Title", "Deal of the day");
        tapRefresh(deals);
        waitFor(() -> CListView.getEntries(deals).size() == 20 && !CListView.isLoading(deals));
        assertEquals("Deal of the day", CListView.getEntries(deals).get(1).title);
        list.getAdapter().getView(0, null, list).performClick();
        // Tapping an entry starts an activity with a ModulePage extra.
        assertEquals(ModulePage.class, nextStarted(CListView.getActivity(deals)).getSerializableExtra("ModulePage").getClass());
    }

    @Test
    public void gridSwitchesCategoriesAndShowsAGroupsItemsWhoseTapRunsTheirAction() {
        CListGridView shop = openList(ActionHelper.TYPE_GRID, "Name=Shop&Category=men");
        GridView categories = (GridView) shop.getChildAt(0);
        GridView grid = (GridView) shop.getChildAt(1);
        // The categories arrive with the grid's items for men, two of them.
        waitFor(() -> grid.getAdapter() != null && categories.getAdapter().getCount() == 2);
        assertEquals(2, grid.getAdapter().getCount());
        // Category 1 narrows the grid to one group and becomes the selected index.
        categories.getAdapter().getView(1, null, categories).findViewById(R.id.textview_flow).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals(1, CListGridView.getSelectedIndex(shop));

        // The first tap on a group replaces the grid with its items; a tap on an item then runs
        // its action, a search page.
        grid.getAdapter().getView(0, null, grid).performClick();
        waitFor(() -> "Leather bag".equals(CListGridView.getImageItems(shop).get(0).title));
        grid.getAdapter().getView(0, null, grid).performClick();
        ModulePage page = (ModulePage) nextStarted((Activity) CListGridView.getHostContext(shop))
                .getSerializableExtra("ModulePage");
        assertEquals("Search: bag", page.pageInfo.title);
    }

    @Test
    public void galleryShowsThePicturesOfTheChosenCategoryAndThoseUnderATappedOne() {
        CListGalleryView album = openList(ActionHelper.TYPE_GALLERY, "Name=Shop&Category=men");
        GridView categories = (GridView) album.getChildAt(0);
        android.widget.Gallery gallery = (android.widget.Gallery) album.getChildAt(1);
        waitFor(() -> CListGalleryView.getImages(album).size() == 2 && categories.getAdapter().getCount() == 2);
        // Tapping category 1 leaves one picture, Bags, and selects that category.
        categories.getAdapter().getView(1, null, categories).findViewById(R.id.item_title_text).performClick();
        waitFor(() -> CListGalleryView.getImages(album).size() == 1);
        assertEquals("Bags", CListGalleryView.getImages(album).get(0).title);
        assertEquals(1, CListGalleryView.getSelectedIndex(album));

        // A tap on a picture loads those under it; a tap on a picture with nothing under it only
        // shows and closes the loading dialog, and the pictures stay as they were.
        gallery.getAdapter().getView(0, null, gallery).performClick();
        waitFor(() -> "Leather bag".equals(CListGalleryView.getImages(album).get(0).title));
        gallery.getAdapter().getView(0, null, gallery).performClick();
        waitFor(() -> !CListGalleryView.getLoadingDialog(album).isShowing());
        assertEquals(CListGalleryView.getLoadingDialog(album), ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Leather bag", CListGalleryView.getImages(album).get(0).title);
        assertEquals(1, CListGalleryView.getImages(album).size());
    }

    @Test
    public void pictureGridLoadsItsNextPageAtItsEndItsFirstAgainOnRefreshAndATapRunsTheAction() throws Exception {
        CListGridImgTxtView deals = openList(ActionHelper.TYPE_GRID_IMG_TXT, "Name=Deals");
        GridView grid = (GridView) deals.getChildAt(0);
        // Paging works as in the list: 20, then 25 after the last cell is selected, and refresh
        // loads the first page again with the new title.
        waitFor(() -> grid.getAdapter().getCount() == 20);
        grid.setSelection(19);
        waitFor(() -> grid.getAdapter().getCount() == 25);
        server.data.getJSONObject("Lists").getJSONObject("Deals").getJSONArray("Entries").getJSONObject(1).put("Title", "Deal of the day");
        tapRefresh(deals);
        waitFor(() -> "Deal of the day".equals(CListGridImgTxtView.getItems(deals).get(1).title));
        grid.getAdapter().getView(0, null, grid).performClick();
        // The tapped cell runs the action stored with it, opening the spring sale.
        Intent opened = nextStarted((Activity) deals.getContext());
        assertEquals("Spring sale", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void mapMarksItsStoresAndASecondTapOpensTheCardWhosePhoneDials() throws Exception {
        // The store without a place comes between the two on the map.
        org.json.JSONArray entries = server.data.getJSONObject("Lists").getJSONObject("Stores").getJSONArray("Entries");
        // Swaps entries 1 and 2; the store without a place gets no marker, so two markers remain
        // and marker 1 is the harbour store.
        Object harbour = entries.get(1);
        entries.put(1, entries.get(2)).put(2, harbour);
        CListMapView stores = openList(ActionHelper.TYPE_MAP, "Name=Stores");
        waitFor(() -> CListMapView.getItemOverlay(stores) != null);
        assertEquals(2, CListMapView.getOverlayItems(stores).size());
        CListMapView.getItemOverlay(stores).onTap(CListMapView.getOverlayItems(stores).get(1).getPoint(), CListMapView.getMapView());
        assertEquals("Harbour store", ((TextView) CListMapView.getPopupView().findViewById(R.id.map_card_name)).getText().toString());
        com.baidu.platform.comapi.basestruct.GeoPoint city = CListMapView.getOverlayItems(stores).get(0).getPoint();
        // The first tap on a marker shows its card popup; a second tap on the same marker starts
        // MapCardActivity.
        CListMapView.getItemOverlay(stores).onTap(city, CListMapView.getMapView());
        assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
        assertEquals("City store", ((TextView) CListMapView.getPopupView().findViewById(R.id.map_card_name)).getText().toString());
        CListMapView.getItemOverlay(stores).onTap(city, CListMapView.getMapView());
        Intent card = nextStarted(CListMapView.getActivity(stores));
        assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());

        MapCardActivity activity = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
        waitFor(() -> "1 Main Street".equals(MapCardActivity.getAddressView(activity).getText().toString()));
        // The card's phone row starts ACTION_DIAL with the store's number as a tel: URI.
        MapCardActivity.getPhoneLayout(activity).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-12345678", dial.getDataString());
    }

    @Test
    public void failedLoadOffersARetryThatLoadsAndAnExitThatLeaves() throws Exception {
        // With the server stopped the first load fails and a Notice dialog appears; after a
        // restart on the same port its positive button loads again and gets 20 entries.
        server.stop();
        CListFullView deals = openList(ActionHelper.TYPE_LIST, "Name=Deals");
        AlertDialog error = dialogTitled("Notice");
        server = new StubServer(new File("stubs/server")).start(StubServer.PORT);
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> CListView.getEntries(deals).size() == 20);

        server.stop();
        tapRefresh(deals);
        // Waits for a dialog other than the first, so the first one's title cannot satisfy
        // dialogTitled.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != error);
        AlertDialog again = dialogTitled("Notice");
        server = new StubServer(new File("stubs/server")).start(StubServer.PORT);
        assertEquals("Exit", again.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative Exit button finishes the list screen once the main looper has run.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CListView.getActivity(deals).isFinishing());
    }
}
