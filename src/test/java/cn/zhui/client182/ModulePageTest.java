/*
 * Checks how server page data becomes screens: the home page's module views in their order, what
 * taps on them start, module pages opened in BaseActivity with their reload, menu, tabs and
 * scrolling, and single components such as the picture row, the list footer and the range field.
 * Most tests either go through home(), which starts main and waits for the built layout, or open a
 * BaseActivity directly with an ActionItem and a ModulePage fetched through ApiClient. Some tests
 * change server.data before a page loads, so the next request returns the changed JSON.
 * Asynchronous results are awaited with waitFor, and queued click listeners are run by idling the
 * main looper.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client182.component.ImgTxtButton;
import cn.zhui.client182.component.LayoutImageView;
import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.component.ModulePageLayout;
import cn.zhui.client182.component.MyRange;
import cn.zhui.client182.component.XListView;
import cn.zhui.client182.view.BaseMenuBar;
import cn.zhui.client182.view.ContentShowView;
import cn.zhui.client182.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.CustomViewLayout;
import unnamed.FrameImageLayout;
import unnamed.GalleryLayout;
import unnamed.GalleryPageLayout;
import unnamed.GridLayout;
import unnamed.ImageRef;
import unnamed.InnerItem;
import unnamed.ListLayout;
import unnamed.ListPageLayout;
import unnamed.ModulePage;
import unnamed.ModulePageCallback;
import unnamed.NavItem;
import unnamed.PageTextItemView;
import unnamed.RollerLayout;
import server.StubServer;
import unnamed.SearchLayout;

/**
 * Pages built from the server's page data: the home page's modules, what a tap on them runs, the
 * module pages that actions open, and the views that the pages are made of.
 */
public class ModulePageTest extends AppTest {
    /**
     * Both the page data and at least one built child are awaited, since the layout is filled
     * after the data has arrived.
     */
    private static ModulePageLayout home() {
        main activity = startMain("demo-login");
        waitFor(() -> main.getPageData(activity) != null && main.getPageBuilder(activity).getChildCount() > 0);
        return main.getPageBuilder(activity);
    }


    @Test
    public void homeShowsAViewForEveryModuleKind() {
        ModulePageLayout home = home();
        List<Class<?>> kinds = new ArrayList<Class<?>>();
        for (int i = 0; i < home.getChildCount(); i++) {
            kinds.add(home.getChildAt(i).getClass());
        }
        // The order follows the home data's module list; the indexes used by later tests (0
        // search, 1 gallery page, 2 linear row, 3 grid, 4 gallery, 5 list, 7 roller) rely on it.
        assertEquals(Arrays.asList(SearchLayout.class, GalleryPageLayout.class, LinearLayout.class, GridLayout.class,
                GalleryLayout.class, ListLayout.class, ListPageLayout.class, RollerLayout.class, FrameImageLayout.class,
                PageTextItemView.class, CustomViewLayout.class, MyRange.class, LinearLayout.class), kinds);
        assertEquals(3, ((GridLayout) home.getChildAt(3)).grid.getAdapter().getCount());
        // The roller shows one item at a time, and the gallery's automatic scrolling moves it to
        // position 1 without any touch.
        waitFor(() -> ((RollerLayout) home.getChildAt(7)).roller.currentPage.getChildCount() == 1);
        waitFor(() -> ((GalleryLayout) home.getChildAt(4)).gallery.getSelectedItemPosition() == 1);

        // The galleries' scrollers end once their threads are interrupted.
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            if (Arrays.toString(stack).contains("AutoScrollTask")) {
                thread.interrupt();
            }
        });
        waitFor(() -> !running("AutoScrollTask"));
    }

    @Test
    public void tapsRunTheDefaultActionOrNothingAndSearchFillsInTheWords() throws Exception {
        ModulePageLayout home = home();
        main activity = (main) ModulePageLayout.getActivity(home);
        GridLayout grid = (GridLayout) home.getChildAt(3);
        // Tapping the first grid item runs its default action, which starts an activity carrying
        // the ActionItem and InnerItem as extras.
        grid.grid.performItemClick(null, 0, 0);
        Intent opened = nextStarted(activity);
        assertEquals("Shirt news", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
        assertTrue(((InnerItem) opened.getSerializableExtra("InnerItem")).hasMore);

        ((LinearLayout) home.getChildAt(2)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        SearchLayout search = (SearchLayout) home.getChildAt(0);
        // The typed words go out as a search; the resulting page arrives as a ModulePage extra,
        // with the words in its title and the matching items in its first module.
        search.input.setText("shoes");
        search.button.performClick();
        ModulePage found = (ModulePage) nextStarted(activity).getSerializableExtra("ModulePage");
        assertEquals("Search: shoes", found.pageInfo.title);
        assertEquals("Running shoes", found.pageInfo.modules.get(0).items.get(0).title);
    }

    @Test
    public void openedPageShowsItsModulesOrItsHtmlWhoseLinksRunItsActionsAndAsksBeforeADownload() {
        ModulePageLayout home = home();
        main activity = (main) ModulePageLayout.getActivity(home);
        ((GalleryPageLayout) home.getChildAt(1)).gallery.performItemClick(null, 0, 0);
        BaseActivity sale = open(nextStarted(activity));
        ModulePageView salePage = shown(sale, 0);
        waitFor(() -> ModulePageView.getRenderer(salePage).getChildCount() == 2);
        assertEquals("Spring sale", sale.getTitle().toString());

        ((GalleryPageLayout) home.getChildAt(1)).gallery.performItemClick(null, 1, 1);
        BaseActivity news = open(nextStarted(activity));
        ModulePageView newsPage = shown(news, 0);
        waitFor(() -> shadowOf(ModulePageView.getWebView(newsPage)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(ModulePageView.getWebView(newsPage)).getLastLoadDataWithBaseURL().data.contains("New shoes are in"));
        WebView web = ModulePageView.getWebView(newsPage);
        // On an HTML module page, action:N and actionitems:N links run the page's actions just as
        // on the launcher; actionitems:2 opens the Shoes item together with its group of two
        // actions.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:0"));
        assertEquals("http://127.0.0.1:18182/shoe-care", nextStarted(news).getDataString());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actionitems:2"));
        Intent shoes = nextStarted(news);
        assertEquals("Shoes", ((ActionItem) shoes.getSerializableExtra("ActionItem")).title);
        assertEquals(2, ((InnerItem) shoes.getSerializableExtra("InnerItem")).group.actions.size());
        shadowOf(ModulePageView.getWebView(newsPage)).getDownloadListener().onDownloadStart("http://127.0.0.1:18182/app.apk", "", "", "", 1);
        // The latest alert is the download question; its positive button opens the file's URL.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:18182/app.apk", shadowOf(news).getNextStartedActivity().getDataString());
    }

    @Test
    public void failedReloadOffersRetryOrLeavingAndRefusedReloadOffersChoices() throws Exception {
        // org.json's parser accepts single-quoted strings, which keeps the JSON literals short.
        ActionItem sale = new ActionItem(new JSONObject("{'Type':1,'Title':'Sale','RequestUrl':'/page/Sale.aspx'}"));
        BaseActivity activity = open(new Intent(context(), BaseActivity.class).putExtra("ActionItem", sale)
                .putExtra("ModulePage", unnamed.ApiClient.loadModulePage(context(), "/page/Sale.aspx", "")));
        ModulePageView page = shown(activity, 0);
        waitFor(() -> !ModulePageView.isLoading(page));

        // With the server stopped the refresh fails, and the error dialog's negative button reads
        // Leave and finishes the activity.
        server.stop();
        new ModulePageCallback(page).refresh();
        waitFor(() -> "Error".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave", error.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        server = new StubServer(new File("stubs/server")).start(StubServer.PORT);
        // Pointing the action at /page/Choose.aspx makes the refresh get the choice response,
        // which shows up as a list dialog.
        sale.requestUrl = "/page/Choose.aspx";
        BaseActivity chooser = open(new Intent(context(), BaseActivity.class).putExtra("ActionItem", sale)
                .putExtra("ModulePage", unnamed.ApiClient.loadModulePage(context(), "/page/Sale.aspx", "")));
        ModulePageView choices = shown(chooser, 0);
        waitFor(() -> !ModulePageView.isLoading(choices));
        new ModulePageCallback(choices).refresh();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Which brand?".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The list holds the server's two choices, followed by Load more and Cancel.
        assertEquals(Arrays.asList("Brand A", "Brand B", "Load more", "Cancel"), Arrays.asList(list.getItems()).stream().map(String::valueOf).toList());
        list.clickOnItem(0);
        Intent opened = nextStarted(chooser);
        assertEquals("Brand A", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
    }

    /** Draws the screen once, which starts the view's slide, and lets the slide run to its end. */
    private static void slide(android.app.Activity activity, View view) {
        // The view has to be laid out before a draw pass can start its animation.
        waitFor(() -> view.getHeight() > 0);
        // Drawing the decor view into an off-screen 480x800 bitmap runs the draw pass that starts
        // the pending animation.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        if (view.getAnimation() != null) {
            // Asking for the transformation at a far-future time moves the animation past its end,
            // so its end callbacks can run.
            view.getAnimation().getTransformation(Long.MAX_VALUE / 2, new Transformation());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuSlidesInAndOutAndItsEntriesGoHomeRefreshAndRunThePageActions() throws Exception {
        ActionItem sale = new ActionItem(new JSONObject("{'Type':1,'Title':'Sale','RequestUrl':'/page/Sale.aspx'}"));
        BaseActivity activity = open(new Intent(context(), BaseActivity.class).putExtra("ActionItem", sale)
                .putExtra("ModulePage", unnamed.ApiClient.loadModulePage(context(), "/page/Sale.aspx", "")));
        ModulePageView page = shown(activity, 0);
        // The third child is the menu bar, which is only there once the page has loaded.
        waitFor(() -> page.getChildCount() == 3);
        BaseMenuBar bar = (BaseMenuBar) page.getChildAt(2);
        GridView grid = (GridView) bar.getChildAt(0);
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            labels.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Home", "Recommend", "Refresh", "Share", "News"), labels);
        // The bar's second child toggles the menu grid; the first slide brings it into view.
        bar.getChildAt(1).performClick();
        slide(activity, grid);
        assertEquals(View.VISIBLE, grid.getVisibility());

        grid.getAdapter().getView(0, null, grid).performClick();
        Intent home = nextStarted(activity);
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // Home reuses the running main activity: CLEAR_TOP removes the activities above it and
        // SINGLE_TOP keeps it from being recreated.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        // After Home, the next slide takes the menu out again.
        slide(activity, grid);
        waitFor(() -> grid.getVisibility() == View.GONE);

        // The changed title in the server data proves that the Refresh entry reloads: the activity
        // title becomes Summer sale.
        server.data.getJSONObject("Pages").getJSONObject("Sale").getJSONObject("PageInfo").put("Title", "Summer sale");
        grid.getAdapter().getView(2, null, grid).performClick();
        waitFor(() -> "Summer sale".equals(activity.getTitle().toString()));
        grid.getAdapter().getView(4, null, grid).performClick();
        assertEquals("News", ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void aTouchOnAModulePageHidesTheKeyboard() {
        main home = startMain("demo-login");
        tapHomeButton(home, "Lists");
        BaseActivity activity = open(nextStarted(home));
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown on purpose, so that the touch-down below has something to hide.
        input.showSoftInput(shown(activity), 0);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(shadowOf(input).isSoftInputVisible());
    }

    @Test
    public void refreshedPageScrollsBackToItsTop() throws Exception {
        ActionItem sale = new ActionItem(new JSONObject("{'Type':1,'Title':'Sale','RequestUrl':'/page/Sale.aspx'}"));
        BaseActivity activity = open(new Intent(context(), BaseActivity.class).putExtra("ActionItem", sale)
                .putExtra("ModulePage", unnamed.ApiClient.loadModulePage(context(), "/page/Sale.aspx", "")));
        ModulePageView page = shown(activity, 0);
        waitFor(() -> !ModulePageView.isLoading(page));
        ScrollView scroller = (ScrollView) page.getChildAt(0);
        // A 5000-pixel minimum height makes the content tall enough that a scroll to 1000 is not
        // clamped.
        ModulePageView.getContentLayout(page).setMinimumHeight(5000);
        waitFor(() -> scroller.getChildAt(0).getHeight() == 5000);
        scroller.scrollTo(0, 1000);
        assertEquals(1000, scroller.getScrollY());

        // After a refresh the scroll position returns to 0, whatever it was before.
        new ModulePageCallback(page).refresh();
        waitFor(() -> scroller.getScrollY() == 0);
    }

    @Test
    public void contentPageMenuRunsThePageActionsAndOpensTheOriginalWhereItHasOne() {
        main home = startMain("demo-login");
        tapHomeButton(home, "Article");
        BaseActivity article = open(nextStarted(home));
        assertEquals("Spring looks", article.getTitle().toString());
        RoboMenu menu = new RoboMenu(article);
        assertTrue(article.onCreateOptionsMenu(menu));
        assertEquals("News", menu.getItem(0).getTitle().toString());
        assertEquals("Original", menu.getItem(1).getTitle().toString());
        shadowOf(article).clickMenuItem(1);
        assertEquals("http://127.0.0.1:18182/web/Shop.html", nextStarted(article).getDataString());
        shadowOf(article).clickMenuItem(0);
        assertEquals("News", ((ActionItem) nextStarted(article).getSerializableExtra("ActionItem")).title);

        ((ContentShowView) ((LayoutRelative) ((LinearLayout) article.findViewById(R.id.pages)).getChildAt(0)).getChildAt(0)).OrgURL = "";
        article.onCreateOptionsMenu(menu);
        assertEquals(1, menu.size());
    }

    @Test
    public void tabsLoadTheirPageIntoTheirContainerAndASwipeRightGoesBack() throws Exception {
        // The two actions of this group become the activity's tabs, with the first one opened.
        NavItem group = new NavItem(new JSONObject("{'Actions':[{'Type':1,'Title':'Sale','RequestUrl':'/page/Sale.aspx'},"
                + "{'Type':1,'Title':'News','RequestUrl':'/page/News.aspx'}]}"));
        BaseActivity activity = open(new Intent(context(), BaseActivity.class).putExtra("ActionItem", group.actions.get(0))
                .putExtra("InnerItem", new InnerItem(true, group, null))
                .putExtra("ModulePage", unnamed.ApiClient.loadModulePage(context(), "/page/Sale.aspx", "")));
        LinearLayout tabs = (LinearLayout) activity.findViewById(R.id.tabs);
        View pages = activity.findViewById(R.id.pages);
        tabs.getChildAt(1).performClick();
        ModulePageView news = shown(activity, 1);
        waitFor(() -> shadowOf(ModulePageView.getWebView(news)).getLastLoadDataWithBaseURL() != null);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Selecting tab 1 scrolls the pages container by one screen width, so that page 1 fills
        // the screen.
        waitFor(() -> pages.getScrollX() == width);

        LayoutRelative page = (LayoutRelative) ((LinearLayout) pages).getChildAt(1);
        // A 200-pixel drag to the right with a 1-pixel vertical change counts as a right swipe and
        // scrolls back to the first page.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 200, 301, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 300, 301, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 150, MotionEvent.ACTION_UP, 300, 301, 0));
        waitFor(() -> pages.getScrollX() == 0);
    }

    @Test
    public void pictureRowOpensTheViewerOnTheTappedPictureAndButtonsColourWhilePressed() throws Exception {
        BaseActivity activity = open(new Intent(context(), BaseActivity.class));
        LayoutImageView row = new LayoutImageView(activity);
        List<ImageRef> pictures = new ArrayList<ImageRef>();
        for (String id : new String[] {"a", "b", "c"}) {
            ImageRef picture = new ImageRef();
            // All three pictures share one image file; only sourceId differs, which shows which
            // picture was tapped.
            picture.url = "goods_bag.png";
            picture.sourceId = id;
            pictures.add(picture);
        }
        row.setImageResource(activity, pictures);
        ((LinearLayout) row.getChildAt(0)).getChildAt(1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("b", viewer.getStringExtra("SourceID"));

        ImgTxtButton button = new ImgTxtButton(activity, "Cart");
        int normal = button.text.getCurrentTextColor();
        // The text takes the active colour while pressed and returns to its earlier colour on
        // release.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(activity.getResources().getColor(unnamed.R.color.btn_text_active), button.text.getCurrentTextColor());
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(normal, button.text.getCurrentTextColor());
    }

    @Test
    public void listFooterLoadsMoreAndRangeKeepsItsBounds() {
        BaseActivity activity = open(new Intent(context(), BaseActivity.class));
        XListView list = new XListView(activity);
        list.setAdapter(new android.widget.ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[] {"one", "two", "three"}));
        // The listener's three arguments are kept so that they can be checked after the click.
        int[] asked = new int[3];
        list.setOnScrollEndListener((first, visible, total) -> {
            asked[0] = first;
            asked[1] = visible;
            asked[2] = total;
        });
        ListView plain = list;
        // Position 3 is past the three data rows, so this view is the footer; clicking it reports
        // a scroll end where first plus visible equals total and total exceeds visible.
        plain.getAdapter().getView(3, null, plain).performClick();
        assertEquals(asked[2], asked[0] + asked[1]);
        assertTrue(asked[2] > asked[1]);

        MyRange range = new MyRange(activity);
        // Values above the maximum are cut to 99: 150 gives 99, 7 stays 7, and the twelve-digit
        // value, too large for an int, also gives 99.
        range.setMax(99);
        MyRange.getEditText(range).setText("150");
        assertEquals("99", MyRange.getEditText(range).getText().toString());
        MyRange.getEditText(range).setText("7");
        assertEquals("7", MyRange.getEditText(range).getText().toString());
        MyRange.getEditText(range).setText("123456789012");
        assertEquals("99", MyRange.getEditText(range).getText().toString());
    }

    @Test
    public void aListRowShowsTheTextsOfEachItemThatItShows() throws Exception {
        // Emptying the first list item's description makes its row hide the description field.
        server.data.getJSONObject("Home").getJSONObject("PageInfo").getJSONArray("Modules").getJSONObject(5)
                .getJSONArray("Items").getJSONObject(0).put("Description", "");
        ListView list = ((ListLayout) home().getChildAt(5)).list;
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.text_item_description).getVisibility());
        // The same row view is reused for item 1, which has a description, so the field must
        // become visible again rather than keep the first item's hidden state.
        list.getAdapter().getView(1, row, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_item_description).getVisibility());
    }

    @Test
    public void rollerOfOneItemShowsItOnceAtEachTick() throws Exception {
        JSONObject roller = server.data.getJSONObject("Home").getJSONObject("PageInfo").getJSONArray("Modules").getJSONObject(7);
        // A one-second interval with the second item removed leaves a single item; after 2.5
        // seconds of ticks the roller still shows it once rather than several times.
        roller.put("Interval", 1).getJSONArray("Items").remove(1);
        RollerLayout view = (RollerLayout) home().getChildAt(7);
        waitFor(() -> view.roller.currentPage.getChildCount() == 1);
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.roller.currentPage.getChildCount());
    }
}
