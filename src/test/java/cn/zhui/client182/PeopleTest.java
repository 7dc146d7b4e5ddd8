/*
 * Robolectric tests that reach the community screens by tapping through from the home page, with
 * the stub server's JSON edited before or during a test to set up each case. The helpers community
 * and annaFromTheDetailPage follow each started intent in turn, opening it and taking its shown
 * view, so every test starts from a real navigation path rather than a direct launch of the target
 * screen. Views are reached through static getters on the view classes and by child index, so the
 * assertions depend on the layouts' child order. Refusals are made by taking the login out of
 * server.accounts or by changing ServerConfig.sessionKey. Some tests put the old value back so
 * that later steps in the same test can load again.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client182.component.ImgTxtButton;
import cn.zhui.client182.component.LayoutImageView;
import cn.zhui.client182.component.XListView;
import cn.zhui.client182.view.ModulePageView;
import cn.zhui.client182.view.PersonDetailPageView;
import cn.zhui.client182.view.WeShopDetailPageView;
import cn.zhui.client182.view.WeShopFriendDynamicView;
import cn.zhui.client182.view.WeShopPersonalCenterView;
import cn.zhui.client182.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.DynamicItem;
import unnamed.FriendDynamicFullHolder;
import unnamed.FriendDynamicGridHolder;
import unnamed.FriendDynamicTextHolder;
import unnamed.FriendDynamicVideoHolder;
import unnamed.GalleryPageLayout;
import unnamed.GridLayout;
import unnamed.ListLayout;
import unnamed.ServerConfig;

/**
 * The community, from the home page's Community button: the personal center, a person's page, a
 * post, the friends' posts and the picture viewer that their pictures open.
 */
public class PeopleTest extends AppTest {
    /** Opens the community page from home and taps its item at this place. */
    private static <T extends View> T community(int item) {
        // The row of home buttons is read as builder child 2, so the wait needs at least three
        // children before that index can be read.
        main home = startMain("demo-login");
        waitFor(() -> main.getPageBuilder(home).getChildCount() > 2);
        LinearLayout row = (LinearLayout) main.getPageBuilder(home).getChildAt(2);
        // Every child of the row is cast to ImgTxtButton, so a child of another type throws
        // ClassCastException. Each button labelled Community is clicked; if none matches, nothing
        // is started.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((ImgTxtButton) row.getChildAt(i)).text.getText().toString().equals("Community")) {
                row.getChildAt(i).performClick();
            }
        }
        // The module page fills its renderer after it opens, so the click waits until child 0 is a
        // ListLayout. The position is also passed as the id. The callers use 0 for the personal
        // center, 1 for the friends' posts and 3 for a post.
        ModulePageView page = shown(open(nextStarted(home)));
        waitFor(() -> ModulePageView.getRenderer(page).getChildAt(0) instanceof ListLayout);
        ((ListLayout) ModulePageView.getRenderer(page).getChildAt(0)).list.performItemClick(null, item, item);
        // T is inferred from the caller's variable, so a position that opens a different screen
        // fails with ClassCastException where the caller assigns the result, not inside this
        // method.
        return shown(open(nextStarted(ModulePageView.getActivity(page))));
    }

    /**
     * Casts without a check, so a child index that lands on a view that is not a TextView fails
     * here with ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static ListView list(WeShopPersonalCenterView center) {
        return WeShopPersonalCenterView.getListView(center);
    }

    @Test
    public void personalCenterShowsTheProfileCountsAndGoodsAndItsTabsTheKinds() {
        WeShopPersonalCenterView center = community(0);
        // Child 2 of the center is the view that holds the account name.
        assertEquals("demo", text(center.getChildAt(2)));
        assertEquals("Followers 1", text(WeShopPersonalCenterView.getFollowerCountView(center)));
        assertEquals("Comments 1", text(WeShopPersonalCenterView.getCountText(center)));
        // The adapter has one entry beyond the goods rows, so a count of 3 means two goods. Row 1
        // is the first goods row, and its title and price views are joined with a space.
        assertEquals(2, list(center).getAdapter().getCount() - 1);
        View row = list(center).getAdapter().getView(1, null, list(center));
        assertEquals("Leather bag $59.00", text(row.findViewById(R.id.grid_left_title)) + " "
                + text(row.findViewById(R.id.grid_left_price)));
        // A refused reload, as a pull asks for it, closes its loading dialog.
        JSONObject demo = server.accounts.remove("demo-login");
        // The request count is taken before the pull, so the wait below only looks at requests
        // made after it. An earlier WsUserHome request cannot satisfy it.
        int asked = server.requested.size();
        WeShopPersonalCenterView.startPullRefresh(center);
        waitFor(() -> server.requested.subList(asked, server.requested.size()).toString().contains("WsUserHome"));
        // Only once the refused reload has closed its dialog is the account put back, so the tab
        // taps below load normally.
        waitFor(() -> !WeShopPersonalCenterView.getLoadingDialog(center).isShowing());
        server.accounts.put("demo-login", demo);

        ((LinearLayout) center.getChildAt(7)).getChildAt(1).performClick();
        // The second child of the tab row, which is child 7 of the center, loads the posts. The
        // posts adapter stays null until that load has finished.
        waitFor(() -> WeShopPersonalCenterView.getKidThreeAdapter(center) != null);
        assertEquals(1, WeShopPersonalCenterView.getKidThreeItems(center).size());
        View post = list(center).getAdapter().getView(0, null, list(center));
        assertEquals("Bought it here", text(post.findViewById(R.id.item_tag)));
        post.findViewById(R.id.item_click_layout).performClick();
        // Tapping the post's click layout starts an activity, and the ActionItem in its intent
        // must carry action type 251.
        assertEquals(251, ((ActionItem) nextStarted(WeShopPersonalCenterView.getActivity(center))
                .getSerializableExtra("ActionItem")).actionType);
    }

    @Test
    public void goodsTabLoadsEveryGoodsItemOfItsNextPage() throws Exception {
        // Adds 21 posts of user 1, each listing goods 1 and 3, which gives 21 × 2 = 42 goods
        // entries to page through.
        for (int i = 0; i < 21; i++) {
            server.data.getJSONObject("Posts").put("g" + i, new JSONObject().put("UserID", 1).put("Type", 3)
                    .put("Time", "2024-01-01 00:00").put("Content", "Goods " + i).put("Goods", new JSONArray().put(1).put(3)));
        }
        WeShopPersonalCenterView center = community(0);
        ((LinearLayout) center.getChildAt(7)).getChildAt(0).performClick();
        // At least 40 goods must be loaded before the list is scrolled. Selecting the last adapter
        // entry then asks for the next page, and the list must end with exactly 42.
        waitFor(() -> WeShopPersonalCenterView.getProductList(center).size() >= 40);
        list(center).setSelection(list(center).getAdapter().getCount() - 1);
        waitFor(() -> WeShopPersonalCenterView.getProductList(center).size() == 42);
    }

    @Test
    public void likeCountsOnTheServerAndTheLabelSaysLiked() throws Exception {
        WeShopPersonalCenterView center = community(0);
        // After the like, the label turns to "Likes" and the counter goes from 1 to 2. The
        // server's Likes array for person 1 gets the liker's id 1 as its second entry, after the
        // existing like.
        WeShopPersonalCenterView.getLikeText(center).performClick();
        waitFor(() -> "Likes".equals(text(WeShopPersonalCenterView.getLikeText(center))));
        assertEquals(2, WeShopPersonalCenterView.getProfile(center).count);
        assertTrue(text(WeShopPersonalCenterView.getCountText(center)).endsWith(" 2"));
        assertEquals("Anna, demo", WeShopPersonalCenterView.getProfile(center).likeData);
        assertEquals(1, server.data.getJSONObject("People").getJSONObject("1").getJSONArray("Likes").getInt(1));
    }

    /** Home, the spring sale, the shirt's detail page and its shop owner's name: Anna's page. */
    private PersonDetailPageView annaFromTheDetailPage() {
        // Home builder child 1 is the gallery, and its first item opens the sale. The sale
        // renderer must have two children before its grid, child 1, can be clicked. The grid's
        // first goods item opens the detail page.
        main home = startMain("demo-login");
        waitFor(() -> main.getPageBuilder(home).getChildCount() > 1);
        ((GalleryPageLayout) main.getPageBuilder(home).getChildAt(1)).gallery.performItemClick(null, 0, 0);
        ModulePageView sale = shown(open(nextStarted(home)));
        waitFor(() -> ModulePageView.getRenderer(sale).getChildCount() == 2);
        ((GridLayout) ModulePageView.getRenderer(sale).getChildAt(1)).grid.performItemClick(null, 0, 0);
        WeShopDetailPageView detail = shown(open(nextStarted(ModulePageView.getActivity(sale))));
        detail.findViewById(R.id.detail_shop_owner).performClick();
        return shown(open(nextStarted(WeShopDetailPageView.getActivity(detail))));
    }

    @Test
    public void detailPagesOwnerOpensThePersonWithCountsButtonsAndRelatedPeople() {
        PersonDetailPageView anna = annaFromTheDetailPage();
        ListView related = PersonDetailPageView.getRelatedList(anna);
        // The related list gets its adapter only after the person's data has arrived, so counts
        // and rows are read after the wait.
        waitFor(() -> related.getAdapter() != null);
        assertEquals("Anna", text(PersonDetailPageView.getNameView(anna)));
        assertEquals("3 Posts", text(PersonDetailPageView.getFirstStatCount(anna)) + " "
                + text(PersonDetailPageView.getFirstStatLabel(anna)));
        assertTrue(PersonDetailPageView.getSecondaryButton(anna).isEnabled());
        assertEquals(3, related.getAdapter().getCount());

        // Related row 2 is the third related person. Its click starts another person page from the
        // same host activity.
        related.getAdapter().getView(2, null, related).performClick();
        PersonDetailPageView dan = shown(open(nextStarted(PersonDetailPageView.getActivity(anna))));
        waitFor(() -> PersonDetailPageView.getRelatedList(dan).getAdapter() != null);
        assertEquals("Dan", text(PersonDetailPageView.getNameView(dan)));
        // The second person has no description, so that view is GONE, and the secondary button is
        // disabled.
        assertEquals(View.GONE, PersonDetailPageView.getDescriptionView(dan).getVisibility());
        assertFalse(PersonDetailPageView.getSecondaryButton(dan).isEnabled());
    }

    @Test
    public void personsCenterUnfollowsAndItsPicturesTabDropsPostsWithoutText() throws Exception {
        // Anna's goods post shows goods that have no pictures.
        server.data.getJSONObject("Posts").getJSONObject("2").put("Goods", new JSONArray().put(2));
        // Both edits are made before the owner's page opens, so the center loads post 2 with goods
        // 2 and no pictures.
        server.data.getJSONObject("GoodsDetail").getJSONObject("2").put("Pictures", new JSONArray());
        PersonDetailPageView anna = annaFromTheDetailPage();
        // The primary button gets its listener only when the person's data has loaded, so clicking
        // it earlier would do nothing.
        waitFor(() -> PersonDetailPageView.getPrimaryButton(anna).hasOnClickListeners());
        PersonDetailPageView.getPrimaryButton(anna).performClick();
        BaseActivity host = PersonDetailPageView.getActivity(anna);
        WeShopPersonalCenterView center = shown(open(nextStarted(host)));
        // The button reads Unfollow because the demo account already follows this person. After
        // the tap, person 100's Followers array holds only id 102, and the label shows a count of
        // 1.
        assertEquals("Unfollow", text(WeShopPersonalCenterView.getFollowButton(center)));
        WeShopPersonalCenterView.getFollowButton(center).performClick();
        waitFor(() -> "Follow TA".equals(text(WeShopPersonalCenterView.getFollowButton(center))));
        assertEquals("Followers 1", text(WeShopPersonalCenterView.getFollowerCountView(center)));
        assertEquals("[102]", server.data.getJSONObject("People").getJSONObject("100").getJSONArray("Followers").toString());

        // Posts of both kinds in one list: a row of one kind that the list hands back for the other.
        ((LinearLayout) center.getChildAt(7)).getChildAt(1).performClick();
        waitFor(() -> WeShopPersonalCenterView.getKidThreeAdapter(center) != null);
        // Position 0's row is passed as the convertView for position 1. The returned row must
        // still have item_image, so the adapter cannot hand back the text row as it is.
        View text = list(center).getAdapter().getView(0, null, list(center));
        assertNotNull(list(center).getAdapter().getView(1, text, list(center)).findViewById(R.id.item_image));

        ((LinearLayout) center.getChildAt(7)).getChildAt(2).performClick();
        // The third tab swaps in a new list adapter, and the wait also covers the pictures items
        // being loaded.
        waitFor(() -> list(center).getAdapter() != null && WeShopPersonalCenterView.getKidFourAdapter(center) != null);
        assertEquals(1, WeShopPersonalCenterView.getKidFourItems(center).size());

        // A refused load closes its loading dialog.
        server.accounts.clear();
        ((LinearLayout) center.getChildAt(7)).getChildAt(1).performClick();
        // With server.accounts cleared, every request is refused. The dialog is checked right
        // after the tap, so the tap must open it at once, before the refused answer arrives and
        // closes it.
        assertTrue(WeShopPersonalCenterView.getLoadingDialog(center).isShowing());
        waitFor(() -> !WeShopPersonalCenterView.getLoadingDialog(center).isShowing());
    }

    @Test
    public void unknownPersonGetsTheServersRefusal() {
        // An ActionItem with type 200009 and the parameter hpUid=999 is launched straight into
        // BaseActivity without any navigation. The stub server answers for this id with "No such
        // person" as an alert message.
        ActionItem nobody = new ActionItem();
        nobody.actionType = 200009;
        nobody.actionParam = "&hpUid=999";
        startMain("demo-login");
        shown(open(new Intent(context(), BaseActivity.class).putExtra("ActionItem", nobody)));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "No such person"
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    @Test
    public void postOpensWithItsHtmlAndItsRepliesAndReposts() {
        WeiboDetailPageView post = community(3);
        // The WebView is the first child of the first child of the post's child 0. The switch
        // between replies and reposts sits in child 1 of the same inner group.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) post.getChildAt(0)).getChildAt(0)).getChildAt(0);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Three new shirts in the shop"));
        ListView list = WeiboDetailPageView.getListView(post);
        // The list must hold two replies and the loading dialog must be closed before row 0 is
        // read.
        waitFor(() -> list.getAdapter().getCount() == 2 && !WeiboDetailPageView.getLoadingDialog(post).isShowing());
        assertEquals("Carol: Love the blue one", text(list.getAdapter().getView(0, null, list)));
        ((ViewGroup) ((ViewGroup) ((ViewGroup) post.getChildAt(0)).getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        // After the tap on the switch's first child, the list holds a single repost, and the wait
        // repeats until row 0 shows its text.
        waitFor(() -> list.getAdapter().getCount() == 1 && list.getAdapter().getItem(0) != null
                && "Ben: Come and see".equals(text(list.getAdapter().getView(0, null, list))));
    }

    /** Adds a text post of Anna's at this time. */
    private void annaPosts(String id, String time) throws Exception {
        // Posts of type 1 by user 100, each listing goods 2. Their time strings decide which post
        // comes first in the friends' feed.
        server.data.getJSONObject("Posts").put(id, new JSONObject().put("UserID", 100).put("Type", 1)
                .put("Time", time).put("Content", "Post " + id).put("Goods", new JSONArray().put(2)));
    }

    @Test
    public void friendsPostsShowByKindLoadTheNextPageAndTheFirstAgain() throws Exception {
        // Twenty posts, with ids 10 to 29, whose times grow with the id, so post 29 is the newest
        // and comes first.
        for (int i = 10; i < 30; i++) {
            annaPosts("" + i, "2024-04-" + i);
        }
        WeShopFriendDynamicView friends = community(1);
        XListView list = WeShopFriendDynamicView.getLoadMoreFlag(friends);
        // The adapter has one entry beyond the items, so a count of 21 means a first page of 20.
        assertEquals(20, list.getAdapter().getCount() - 1);
        assertEquals("Post 29", ((DynamicItem) WeShopFriendDynamicView.getItems(friends).get(0)).content);
        list.loadMore();
        // The second page adds 4 items, for 24 in all. The list then marks itself as on the last
        // page.
        waitFor(() -> WeShopFriendDynamicView.getItems(friends).size() == 24);
        assertTrue(list.isLastPage);
        Class<?>[] kinds = {FriendDynamicGridHolder.class, FriendDynamicFullHolder.class, FriendDynamicTextHolder.class,
                FriendDynamicVideoHolder.class};
        // The second page's rows, at positions 20 to 23, are built with four holder kinds in this
        // order. Each kind is read from the tag class of the row's view.
        for (int i = 0; i < 4; i++) {
            assertEquals(kinds[i], list.getAdapter().getView(20 + i, null, list).getTag().getClass());
        }

        // A newer post is added, and the friends view's child 0 reloads the first page. The list
        // is back to 20 items, with post 30 first and the last-page flag cleared.
        annaPosts("30", "2024-04-30");
        ((ViewGroup) friends).getChildAt(0).performClick();
        waitFor(() -> WeShopFriendDynamicView.getItems(friends).size() == 20);
        assertEquals("Post 30", ((DynamicItem) WeShopFriendDynamicView.getItems(friends).get(0)).content);
        assertFalse(list.isLastPage);

        // A refused refresh leaves the list free to load its next page.
        String session = ServerConfig.sessionKey;
        // The log of requests is searched for LoginStr=nobody to show that the refused refresh
        // reached the server. The wait also needs RefreshDynamicTask to have stopped before the
        // key is put back and the next page is asked for.
        ServerConfig.sessionKey = "nobody";
        ((ViewGroup) friends).getChildAt(0).performClick();
        waitFor(() -> server.requested.toString().contains("LoginStr=nobody") && !running("RefreshDynamicTask"));
        ServerConfig.sessionKey = session;
        list.loadMore();
        waitFor(() -> WeShopFriendDynamicView.getItems(friends).size() > 20);
    }

    @Test
    public void aPictureOfAFriendsPostOpensTheViewerWhoseCloseGoesBackToMain() {
        WeShopFriendDynamicView friends = community(1);
        XListView list = WeShopFriendDynamicView.getLoadMoreFlag(friends);
        // The picture holder is the row's last child. Its first line's second child is the picture
        // that gets tapped.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        LayoutImageView pictures = (LayoutImageView) row.getChildAt(row.getChildCount() - 1);
        ((LinearLayout) pictures.getChildAt(0)).getChildAt(1).performClick();
        Intent intent = nextStarted((Activity) WeShopFriendDynamicView.getContext(friends));
        // The viewer is built by Robolectric from the intent that the friends view started, so it
        // gets the same extras.
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf((WebView) root.getChildAt(0)).getLastLoadedUrl().endsWith("/images/banner_sale.png"));
        // The tap on the second child of controls child 1 comes before the first action in the
        // grid. That action must start main.
        LinearLayout controls = (LinearLayout) root.getChildAt(1);
        ((LinearLayout) controls.getChildAt(1)).getChildAt(1).performClick();
        GridView actions = (GridView) controls.getChildAt(0);
        actions.getAdapter().getView(0, null, actions).performClick();
        assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }
}
