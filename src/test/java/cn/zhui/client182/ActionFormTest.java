/*
 * Drives the feedback action form, built from the Forms data on the test server. Each form test
 * taps the home page's Feedback button, builds the BaseActivity that it starts, and reaches the
 * ActionView inside the pages container. Tests edit server.data or the account's Messages
 * beforehand to bring about refusals, missing forms and answers, and they read a sent message back
 * from Messages. The last two tests start the check service and the push service themselves and
 * expect an AlarmAlert screen.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client182.component.AlertDialogActivity;
import cn.zhui.client182.view.ActionView;
import cn.zhui.push.TuisongService;
import unnamed.ActionItem;
import unnamed.ActionItemLayout;
import unnamed.AlarmInfo;
import unnamed.ServerConfig;

/**
 * The action form as the home page's feedback button opens it (action type 3): its fields, what
 * sending it tells, the catalog list, its picture; and the push services that tell of news.
 */
public class ActionFormTest extends AppTest {
    /**
     * The controller is kept so tests can recreate the activity and reach its current instance.
     */
    private ActivityController<BaseActivity> controller;

    private ActionView form() {
        main home = startMain("demo-login");
        tapHomeButton(home, "Feedback");
        controller = Robolectric.buildActivity(BaseActivity.class, nextStarted(home)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return shown();
    }

    private ActionView shown() {
        // The form view is the first child of the first page in R.id.pages; after a recreate this
        // must be called again, because the views are new.
        return (ActionView) ((ViewGroup) ((ViewGroup) controller.get().findViewById(R.id.pages)).getChildAt(0)).getChildAt(0);
    }

    private static android.view.View field(ActionView view, int index) {
        // The index is into the form's field list, not the view's children: 0 message, 1 topic
        // checkboxes, 2 area, 3 shop, 4 picture.
        return ActionView.getFormFields(view).get(index).view;
    }

    /** Writes the message and presses the form's send button. */
    private static void send(ActionView view, String message) {
        ((EditText) field(view, 0)).setText(message);
        LinearLayout form = (LinearLayout) view.getChildAt(0);
        ((ActionItemLayout) form.getChildAt(form.getChildCount() - 1)).actionButton.performClick();
    }

    private static AlertDialog dialog(String message) {
        // Unlike AccountTest's version, this one does not require the dialog to be showing yet.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(message));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The message that the server got, once it is there. */
    private JSONObject lastSent() throws Exception {
        // The account's Messages array grows when the server stores a message, so the wait ends at
        // the first one.
        waitFor(() -> server.accounts.get("demo-login").optJSONArray("Messages").length() > 0);
        return server.accounts.get("demo-login").getJSONArray("Messages").getJSONObject(0);
    }

    @Test
    public void opensTheFormWithItsFields() {
        ActionView view = form();
        LinearLayout form = (LinearLayout) view.getChildAt(0);
        assertEquals("Feedback: 0 sent so far", ((TextView) form.getChildAt(0)).getText().toString());
        assertEquals(5, ActionView.getFormFields(view).size());
        assertEquals("Your message", ((TextView) form.getChildAt(2)).getText().toString());
        assertTrue(((CheckBox) ((LinearLayout) field(view, 1)).getChildAt(0).findViewById(R.id.check_box)).isChecked());
        assertEquals("North", ((Spinner) field(view, 2)).getSelectedItem());
        assertEquals("Send", ((ActionItemLayout) form.getChildAt(form.getChildCount() - 1)).actionButton.getText().toString());
    }

    @Test
    public void sendPostsTheValuesAndTheNoticeRunsTheFollowingAction() throws Exception {
        ActionView view = form();
        LinearLayout topics = (LinearLayout) field(view, 1);
        ((CheckBox) topics.getChildAt(0).findViewById(R.id.check_box)).setChecked(false);
        ((CheckBox) topics.getChildAt(1).findViewById(R.id.check_box)).setChecked(true);
        // 141 characters go in but the field keeps 140, showing its length cap.
        send(view, "x".repeat(141));
        assertEquals(140, ((EditText) field(view, 0)).getText().length());
        Intent notice = nextStarted(controller.get());
        JSONObject sent = lastSent();
        assertEquals(140, sent.getString("Msg").length());
        // Checked topics are joined with a trailing comma, so only the second topic gives
        // "goods,".
        assertEquals("goods,", sent.getString("Topics"));
        assertEquals("north bj shop", sent.getString("Area") + " " + sent.getString("City") + " " + sent.getString("SourceID"));

        AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, notice).setup().get();
        AlertDialog dialog = dialog("Thanks, that is message 1");
        assertEquals("See the news", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = nextStarted(alert);
        assertEquals("/page/News.aspx", ((ActionItem) page.getSerializableExtra("ActionItem")).requestUrl);
    }

    @Test
    public void withoutFollowingActionTheAnswerShowsInADialog() throws Exception {
        // Without "Then", the answer comes as a dialog instead of a notice that runs an action.
        server.data.getJSONObject("Forms").getJSONObject("1").remove("Then");
        send(form(), "Fast delivery");
        dialog("Thanks, that is message 1");
    }

    @Test
    public void anEmptyMessageIsRefused() {
        // A message of spaces only is refused, and nothing is stored.
        send(form(), " ");
        dialog("Please write a message");
        assertEquals(0, server.accounts.get("demo-login").optJSONArray("Messages").length());
    }

    @Test
    public void aRefusalOffersItsChoicesAndRetryLoadsTheFormAgain() throws Exception {
        // The refusal's one item and Retry both show in the choice list, which has three entries
        // with Retry at position 1.
        server.data.getJSONObject("Forms").getJSONObject("1").put("Refused", new JSONObject(
                "{Message: 'The form is closed', AllLoaded: false, Items: [{Type: 1, Title: 'News', RequestUrl: '/page/News.aspx'}]}"));
        ActionView view = form();
        send(view, "Hello");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 3);
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Retry", choices.getListView().getAdapter().getItem(1));
        // Storing one message first means the count "1 sent so far" can only appear if Retry loads
        // the form again.
        server.accounts.get("demo-login").put("Messages", new org.json.JSONArray().put(new JSONObject()));
        shadowOf(choices).clickOnItem(1);
        waitFor(() -> "Feedback: 1 sent so far".equals(((TextView) ((LinearLayout) view.getChildAt(0)).getChildAt(0)).getText().toString()));
    }

    @Test
    public void aTopicWhoseValueIsPartOfAnothersIsKeptApart() throws Exception {
        // Giving the third topic the value "good", a prefix of "goods", checks that both values
        // are sent separately.
        server.data.getJSONObject("Forms").getJSONObject("1").getJSONArray("Fields").getJSONObject(1)
                .getJSONArray("Tags").getJSONObject(2).put("Value", "good");
        ActionView view = form();
        LinearLayout topics = (LinearLayout) field(view, 1);
        ((CheckBox) topics.getChildAt(1).findViewById(R.id.check_box)).setChecked(true);
        ((CheckBox) topics.getChildAt(2).findViewById(R.id.check_box)).setChecked(true);
        ((CheckBox) topics.getChildAt(0).findViewById(R.id.check_box)).setChecked(false);
        send(view, "Hello");
        assertEquals("goods,good,", lastSent().getString("Topics"));
    }

    @Test
    public void aChoiceOfAreaLoadsItsShops() throws Exception {
        ActionView view = form();
        Spinner area = (Spinner) field(view, 2);
        // The first area's shops, asked for off the UI thread as the form shows, are in first.
        waitFor(() -> server.requested.toString().contains("CataValue=north") && !running("CatalogItemSelectedListener"));
        shadowOf(Looper.getMainLooper()).idle();
        area.setSelection(1);
        Spinner shops = (Spinner) field(view, 3);
        // The second area's shops arrive off the UI thread, so the test waits for the list to
        // change.
        waitFor(() -> "Guangzhou".equals(shops.getAdapter().getItem(0)));
        assertEquals("Shenzhen", shops.getAdapter().getItem(1));
        send(view, "Hello");
        assertEquals("south gz", lastSent().getString("Area") + " " + lastSent().getString("City"));
    }

    @Test
    public void thePictureFieldOpensThePictureAndFromThereTheViewer() {
        ActionView view = form();
        field(view, 4).performClick();
        // The picture field opens the picture screen; tapping its content opens the viewer and
        // finishes the picture screen.
        ImageViewDialogActivity picture = Robolectric.buildActivity(ImageViewDialogActivity.class,
                nextStarted(controller.get())).setup().get();
        waitFor(() -> "Cotton shirt".equals(String.valueOf(picture.getTitle())));
        ((ViewGroup) picture.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, nextStarted(picture)).setup().get();
        assertTrue(picture.isFinishing());
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) ((ViewGroup)
                viewer.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The viewer's web view loads the picture from the server's URL joined with the image
        // path.
        waitFor(() -> (context().getString(R.string.server_url) + "/images/goods_shirt.png").equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void aTypedMessageStaysWhenTheScreenIsMadeAnew() {
        ActionView view = form();
        ((EditText) field(view, 0)).setText("Half written");
        // recreate destroys and rebuilds the activity, so the text must come back from saved
        // state.
        controller.recreate();
        assertEquals("Half written", ((EditText) field(shown(), 0)).getText().toString());
    }

    @Test
    public void aFormThatTheServerNoLongerHasSaysSo() throws Exception {
        // With the form removed on the server, tapping Feedback gives a dialog instead of the
        // form.
        server.data.getJSONObject("Forms").remove("1");
        main home = startMain("demo-login");
        tapHomeButton(home, "Feedback");
        dialog("This form is no longer there");
    }

    @Test
    public void aShareOpensTheFormWithTheServersAnswer() {
        // No home screen runs here, so the session is set directly.
        ServerConfig.sessionKey = "demo-login";
        ActionItem goods = new ActionItem();
        goods.sourceId = "7";
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent(context(), ShareActivity.class)
                .putExtra("Title", "Green tea").putExtra("Description", "").putExtra("ActionItem", goods)).setup().get();
        GridView grid = (GridView) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
        // The grid fills its three entries off the UI thread; the third one opens the form with
        // the server's answer.
        waitFor(() -> grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        controller = Robolectric.buildActivity(BaseActivity.class, nextStarted(share)).setup();
        assertEquals("Shared", ((TextView) ((LinearLayout) shown().getChildAt(0)).getChildAt(0)).getText().toString());
    }

    private static void hoursAllDay() {
        // starttime 0 and endtime 23 make the alarm hours in preferences cover the whole day;
        // commit writes them at once.
        context().getSharedPreferences("cn.zhui.client182_preferences", Context.MODE_PRIVATE).edit()
                .putString("starttime", "0").putString("endtime", "23").commit();
    }

    private static Intent nextAlarm() {
        // peek waits without consuming, and get then takes the intent, so the next call sees the
        // one after it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theCheckServiceThatMainStartsTellsOfNewsOnce() {
        hoursAllDay();
        main home = startMain("demo-login");
        // Robolectric only records the service that main starts, so the test builds it from that
        // recorded intent.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Robolectric.buildService(CheckNewService.class, shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedService()).create().startCommand(0, 1);
        Intent alarm = nextAlarm();
        assertEquals(AlarmAlert.class.getName(), alarm.getComponent().getClassName());
        assertEquals("The spring sale has started", ((AlarmInfo) alarm.getSerializableExtra("AlarmInfo")).newContent);
        // A second check started directly opens no screen, so the same news is told only once.
        CheckNewService.checkNews(home, ServerConfig.getAuthParams(home));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void thePushServiceTellsOfTheNewsForItsToken() throws Exception {
        hoursAllDay();
        // The account's token and the device token match, so the push service finds news for this
        // device.
        server.accounts.get("demo-login").put("Token", "device-1");
        main.deviceToken = "device-1";
        Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
        assertEquals(AlarmAlert.class.getName(), nextAlarm().getComponent().getClassName());
    }
}
