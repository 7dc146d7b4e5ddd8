/*
 * Drives the account screens through Robolectric against the test server kept by the base class,
 * whose accounts, requests and phone codes the assertions read. Each test starts at the home
 * screen or the options list and follows the Intent that each screen starts, using nextStarted.
 * The test then builds that activity itself, because Robolectric only records started activities.
 * Helpers wait with waitFor for answers that come off the UI thread, and several tests check that
 * the recorded requests never hold a password as typed.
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
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client182.view.ModulePageView;
import cn.zhui.client182.view.WeShopLoginView;
import cn.zhui.client182.view.WeShopUserInfoView;
import unnamed.ListLayout;
import unnamed.ModulePage;
import unnamed.ServerConfig;

/**
 * Accounts: logging in, registering, the phone login, changing the password and the user name,
 * the account manager and the user's own page, each reached from the app's start.
 */
public class AccountTest extends AppTest {
    /**
     * loggedIn is static, so a login in one test would otherwise carry into the next.
     */
    @Before
    public void notLoggedIn() {
        MyApplication.loggedIn = false;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so the activity's views exist when it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static AlertDialog dialog(String message) {
        // The message is matched with contains, so a caller can pass part of it, such as "User
        // name：" before the name.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(message));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling after the click lets work that the click posted, such as starting a screen,
        // finish before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(String text) {
        // The match must be exact, and the wait is needed because the toast follows a server round
        // trip.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Fills the fields in order and taps the button. */
    private static void submit(Activity activity, int button, int[] fields, String... values) {
        // Fields and values pair by index, so values must have at least as many entries as fields.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        activity.findViewById(button).performClick();
    }

    /** The home page's button of this title, tapped, and the screen that it opens. */
    private static Intent homeButton(String loginStr, String title) {
        // loginStr is the session that the home screen starts with.
        main home = startMain(loginStr);
        tapHomeButton(home, title);
        return nextStarted(home);
    }

    private static OptionListActivity options(String loginStr) {
        OptionListActivity options = open(OptionListActivity.class, homeButton(loginStr, "Options"));
        // Idling lets the list lay out its rows before tests click them by position.
        shadowOf(Looper.getMainLooper()).idle();
        return options;
    }

    /** The screen that the account row's prompt opens for a user who is not logged in. */
    private static Intent fromPrompt(String loginStr, int which) {
        OptionListActivity options = options(loginStr);
        // Child 4 is the account row; a user who is not logged in gets a prompt, whose positive
        // button leads to login and whose neutral button leads to registering.
        options.listView.getChildAt(4).performClick();
        click(dialog("You are not logged in"), which);
        return nextStarted(options);
    }

    /** The view of the home page's account page's item at this place. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T accountItem(int item) {
        ModulePageView page = (ModulePageView) shown(open(BaseActivity.class, homeButton("demo-login", "Account")));
        // The account page renders off the UI thread, so the test waits for its list; item 0 gives
        // the user info view and item 1 the phone login view.
        waitFor(() -> ModulePageView.getRenderer(page).getChildAt(0) instanceof ListLayout);
        ((ListLayout) ModulePageView.getRenderer(page).getChildAt(0)).list.performItemClick(null, item, item);
        // The cast is unchecked, so the caller's expected view type must match what the item
        // opens.
        return (T) shown(open(BaseActivity.class, nextStarted(ModulePageView.getActivity(page))));
    }

    /** The account manager as a logged-in user opens it; another account, "other", is there too. */
    private ManageAccountActivity manager() throws Exception {
        // A second account with user name "other" and password "pw" lets the tests switch to it
        // and try a user name that is already taken.
        server.accounts.put("other-login", new JSONObject().put("LoginStr", "other-login").put("UserName", "other")
                .put("PassWord", "pw").put("Cart", new JSONArray()));
        // When logged in, the account row shows a dialog naming the user instead of the login
        // prompt, and its positive button opens the manager.
        MyApplication.loggedIn = true;
        OptionListActivity options = options("demo-login");
        options.listView.getChildAt(4).performClick();
        click(dialog("User name："), DialogInterface.BUTTON_POSITIVE);
        return open(ManageAccountActivity.class, nextStarted(options));
    }

    @Test
    public void loginChecksThePasswordAndSwitchesFromTheAutomaticAccount() {
        LoginActivity login = open(LoginActivity.class, fromPrompt("", DialogInterface.BUTTON_POSITIVE));
        int[] fields = {R.id.login_username, R.id.login_password};
        submit(login, R.id.login_submit, fields, "demo", "wrong");
        // A wrong password leaves the login screen open with an error dialog.
        dialog("Wrong user name or password");
        assertFalse(login.isFinishing());

        submit(login, R.id.login_submit, fields, "demo", "demo123");
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(MyApplication.loggedIn);
        // After a login, the session key becomes the account's login string.
        assertEquals("demo-login", ServerConfig.sessionKey);
        // The password must not appear anywhere in the recorded requests.
        assertFalse(server.requested.toString().contains("demo123"));
    }

    @Test
    public void registerMakesAnAccountUnlessTheNameIsTakenOrTheAddressIsWrong() throws Exception {
        RegActivity reg = open(RegActivity.class, fromPrompt("demo-login", DialogInterface.BUTTON_NEUTRAL));
        int[] fields = {R.id.idusername, R.id.idpwd, R.id.idphone, R.id.idemail};
        // The count taken now shows later that neither refused attempt made an account.
        int before = server.accounts.size();
        submit(reg, R.id.idloginBtn, fields, "demo", "secret", "", "");
        // Each refusal comes back as a dialog, and the form stays open for the next try.
        dialog("This user name is taken");
        submit(reg, R.id.idloginBtn, fields, "newbie", "secret", "", "newbie-at-home");
        dialog("Please enter a valid e-mail address");
        assertFalse(reg.isFinishing());
        assertEquals(before, server.accounts.size());

        submit(reg, R.id.idloginBtn, fields, "newbie", "secret", "13800000000", "newbie@example.com");
        waitFor(reg::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        // The new account is looked up by the session key that the registration gave.
        JSONObject made = server.accounts.get(ServerConfig.sessionKey);
        assertEquals("newbie", made.getString("UserName"));
        assertEquals("13800000000", made.getString("Phone"));
        assertTrue(MyApplication.loggedIn);
        // Checking for "secret" shows that the new password was never sent as typed.
        assertFalse(server.requested.toString().contains("secret"));
    }

    @Test
    public void phoneLoginSendsACodeCountsDownAndChecksTheCode() {
        // A real thread pool lets the code request and the countdown run while the test waits,
        // instead of waiting on Robolectric's paused executor.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
        WeShopLoginView view = accountItem(1);
        EditText phone = WeShopLoginView.getPhoneEdit(view);
        TextView send = WeShopLoginView.getSendCodeButton(view);
        send.performClick();
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());
        // A 7-digit number is refused before any request is made.
        phone.setText("1380000");
        send.performClick();
        assertEquals("Please enter an 11-digit phone number", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000000");
        send.performClick();
        // Sending starts the countdown at 59 and disables the button until it ends.
        waitFor(() -> "Resend in 59 s".equals(send.getText().toString()));
        assertFalse(send.isEnabled());
        waitFor(() -> server.phoneCodes.containsKey("13800000000"));
        // The code is read from the server side; appending "1" makes the first try wrong.
        String code = server.phoneCodes.get("13800000000");
        WeShopLoginView.getCodeEdit(view).setText(code + "1");
        ((LinearLayout) view).getChildAt(3).performClick();
        toast("Wrong code");

        WeShopLoginView.getCodeEdit(view).setText(code);
        ((LinearLayout) view).getChildAt(3).performClick();
        toast("Logged in");
        assertTrue(WeShopLoginView.getActivity(view).isFinishing());
        assertTrue(MyApplication.loggedIn);
        assertEquals(1, MyApplication.userId);
        // A code login ties the phone number to the current account, here user id 1.
        assertEquals("13800000000", server.accounts.get("demo-login").optString("Phone"));
    }

    @Test
    public void passwordChangesOnlyWithTheOldOne() throws Exception {
        ManageAccountActivity manager = manager();
        // Row 1 of the manager opens the password change, and row 0 opens the user name change.
        manager.accountList.performItemClick(null, 1, 1);
        ChangePasswordActivity change = open(ChangePasswordActivity.class, nextStarted(manager));
        int[] fields = {R.id.password_old, R.id.password_new};
        submit(change, R.id.password_submit, fields, "wrong", "new-secret");
        toast("Wrong password");
        assertFalse(change.isFinishing());

        submit(change, R.id.password_submit, fields, "demo123", "new-secret");
        toast("The password is changed");
        waitFor(change::isFinishing);
        assertEquals("new-secret", server.accounts.get("demo-login").getString("PassWord"));
        // "secret" also matches "new-secret", so neither password may appear in the requests.
        assertFalse(server.requested.toString().contains("secret"));
    }

    @Test
    public void usernameChangesWithThePasswordToANameNotTaken() throws Exception {
        ManageAccountActivity manager = manager();
        manager.accountList.performItemClick(null, 0, 0);
        ChangeUsernameActivity change = open(ChangeUsernameActivity.class, nextStarted(manager));
        int[] fields = {R.id.username_password, R.id.username_new};
        // "other" belongs to the account that manager() added, so it is refused.
        submit(change, R.id.username_submit, fields, "demo123", "other");
        toast("This user name is taken");
        submit(change, R.id.username_submit, fields, "wrong", "shopper");
        toast("Wrong password");

        submit(change, R.id.username_submit, fields, "demo123", "shopper");
        toast("The user name is changed");
        waitFor(change::isFinishing);
        assertEquals("shopper", server.accounts.get("demo-login").getString("UserName"));
        // The new name is also saved in the "login" preferences under "username".
        assertEquals("shopper", change.getSharedPreferences("login", 0).getString("username", ""));
        assertFalse(server.requested.toString().contains("demo123"));
    }

    @Test
    public void managerListsItsRowsSwitchesAccountAndShowsTheAccountToLogOut() throws Exception {
        ManageAccountActivity manager = manager();
        ListView list = manager.accountList;
        // Four rows: rows 0 and 1 change the user name and password, row 2 logs in with another
        // account, and row 3 shows the current account.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Log in with another account", list.getAdapter().getItem(2));

        list.performItemClick(null, 2, 2);
        LoginActivity login = open(LoginActivity.class, nextStarted(manager));
        submit(login, R.id.login_submit, new int[] {R.id.login_username, R.id.login_password}, "other", "pw");
        waitFor(login::isFinishing);
        // Logging in from the manager switches the session to the other account.
        assertEquals("other-login", ServerConfig.sessionKey);

        list.performItemClick(null, 3, 3);
        UserInfoActivity info = open(UserInfoActivity.class, nextStarted(manager));
        // The info screen names the account that is now current.
        assertEquals("User name：other", ((TextView) info.findViewById(R.id.iduserinfo)).getText().toString());
        info.findViewById(R.id.idloginInfo).performClick();
        click(dialog("Do you want to log out?"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(info.isFinishing());
        // Logging out empties the session key and clears the logged-in flag.
        assertEquals("", ServerConfig.sessionKey);
        assertFalse(MyApplication.loggedIn);
    }

    @Test
    public void userInfoShowsTheUserItsOrderStatesAndOpensFriendsPostsAndTheOptions() {
        WeShopUserInfoView view = accountItem(0);
        LinearLayout tabs = (LinearLayout) view.getChildAt(1);
        // The tabs' texts are filled once the page's answer arrives, each with its count in
        // brackets.
        waitFor(() -> ((TextView) tabs.getChildAt(0)).getText().length() > 0);
        assertEquals("demo", ((TextView) ((LinearLayout) view.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("Awaiting payment (1)", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Cancelled (1)", ((TextView) tabs.getChildAt(4)).getText().toString());

        BaseActivity activity = WeShopUserInfoView.getActivity(view);
        tabs.getChildAt(0).performClick();
        // A tab opens a module page, passed as a serialized extra, for that order state.
        ModulePage orders = (ModulePage) nextStarted(activity).getSerializableExtra("ModulePage");
        assertEquals("Awaiting payment", orders.pageInfo.title);
        assertEquals("Order 1002", orders.pageInfo.modules.get(0).items.get(0).title);

        // Child 3 opens the friends' posts and child 2 opens the options.
        view.getChildAt(3).performClick();
        assertTrue(nextStarted(activity).hasExtra("FriendDynamicList"));

        view.getChildAt(2).performClick();
        Intent opened = nextStarted(activity);
        assertEquals(OptionListActivity.class.getName(), opened.getComponent().getClassName());
        // The default is true, so the assertion also fails when the extra is missing.
        assertFalse(opened.getBooleanExtra("HideAccount", true));
        // A logout in the options comes back, and the page, loaded again, is refused.
        server.accounts.clear();
        // Emptying the accounts before the result comes back makes the page's reload fail with the
        // login dialog.
        shadowOf(activity).receiveResult(opened, 10099, new Intent());
        dialog("Please log in first");
    }
}
