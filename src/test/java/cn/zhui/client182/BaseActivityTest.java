/*
 * Opens BaseActivity, either directly or from the home page, and drives it through clicks, touches
 * and the looper. A group of actions becomes a row of tabs over a horizontal pages view, with each
 * page one display width apart. Each move to a page shows a popup reading place/count and title.
 * Back slides to the earlier page before it finishes the screen, and a screen with nothing to
 * show, or an action with no link, ends in an alert with a fixed message.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client182.view.ModulePageView;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.GridLayout;
import unnamed.InnerItem;
import unnamed.NavItem;

/**
 * The host of the opened views: tabs and sliding pages for an action picked out of several, the
 * popup that says which page shows, finishing, and the errors that actions end with.
 */
public class BaseActivityTest extends AppTest {
    @Test
    public void tabsSlideToTheirPageAndThePopupSaysWhichUntilATouch() throws Exception {
        // Three actions in one group. The screen opens on the first action, with an InnerItem
        // wrapping the whole group, which gives one tab per action.
        NavItem group = new NavItem(new JSONObject("{'ID':1,'Actions':[{'Title':'Clothes'},{'Title':'Shoes'},{'Title':'Bags'}]}"));
        Intent intent = new Intent(context(), BaseActivity.class)
                .putExtra("ActionItem", group.actions.get(0))
                .putExtra("InnerItem", new InnerItem(true, group, null));
        BaseActivity activity = open(intent);
        LinearLayout tabs = (LinearLayout) activity.findViewById(R.id.tabs);
        View pages = activity.findViewById(R.id.pages);
        assertEquals(3, tabs.getChildCount());

        tabs.getChildAt(2).performClick();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Pages sit side by side, one display width apart, so the third page is reached at scrollX
        // of twice the width.
        waitFor(() -> pages.getScrollX() == 2 * width);
        // The popup reads place/count, then the action's title.
        assertEquals("3/3 Bags", ((TextView) activity.popupView).getText().toString());
        assertEquals(View.VISIBLE, activity.popupView.getVisibility());
        // A touch down hides the popup at once.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, activity.popupView.getVisibility());

        tabs.getChildAt(0).performClick();
        waitFor(() -> pages.getScrollX() == 0);
        // Two seconds of looper time after sliding back, the popup is still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.popupView.getVisibility());
    }

    @Test
    public void tabbedScreenStartsOnTheOpenedActionsTabAndBackGoesToThePageBeforeThenCloses() {
        main home = startMain("demo-login");
        // Child 3 of the home page builder is a grid module, and its first item opens a tabbed
        // screen.
        waitFor(() -> main.getPageBuilder(home).getChildCount() > 3);
        ((GridLayout) main.getPageBuilder(home).getChildAt(3)).grid.performItemClick(null, 0, 0);
        BaseActivity activity = open(nextStarted(home));
        View pages = activity.findViewById(R.id.pages);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The screen opens on the tapped action's tab, page 1 of 2, rather than on the first.
        waitFor(() -> pages.getScrollX() == width);
        assertEquals("2/2 Shirt news", ((TextView) activity.popupView).getText().toString());
        assertEquals("News", ModulePageView.getPage(shown(activity, 1)).pageInfo.title);
        // The first back slides to page 0 and keeps the screen open; only the second back finishes
        // it.
        activity.findViewById(R.id.title_back).performClick();
        waitFor(() -> pages.getScrollX() == 0);
        assertEquals("Spring sale", ModulePageView.getPage(shown(activity, 0)).pageInfo.title);
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.title_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingToShowIsSaidAndBackFinishes() {
        // Built with no intent, the screen has nothing to load and shows its error alert straight
        // away.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The page could not be loaded", shadowOf(dialog).getMessage().toString());
        // The positive button dismisses the alert once the looper runs, and the screen stays open
        // until back is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        activity.findViewById(R.id.title_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void actionWithoutLinkSaysItIsNotAvailable() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A fresh ActionItem has no link, so running it shows the not-available alert.
        ActionHelper.runAction(activity, new ActionItem(), null);
        assertEquals("This link is not available",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
