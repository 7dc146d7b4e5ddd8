/*
 * Launches main on a fresh install against the test server, then waits until the home page data
 * has arrived and its web box is shown. It then checks three things: the kept login is known to
 * the server, the splash is gone, and the page builder holds one view per module. Finally it draws
 * the window into target/start/screen.png and writes every visible text to screen.txt and to
 * standard output, followed by each showing alert's title and message.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: on a first run main registers an account, keeps its login and shows the home
 * page that it loads from the stand-in server, a view for each of its modules. Writes what is on screen to target/start/
 * (screen.png and screen.txt) and prints the texts, the open dialogs' too.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {
    @Test
    public void startsAndShowsTheHomePage() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> main.getPageData(activity) != null
                && activity.findViewById(R.id.webbox).getVisibility() == View.VISIBLE);

        // The login that the first run kept under loginstr must be one of the accounts the server
        // registered.
        String loginStr = context().getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        assertTrue(server.accounts.containsKey(loginStr));
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
        assertEquals(main.getPageData(activity).pageInfo.modules.size(), main.getPageBuilder(activity).getChildCount());
        // A real-time pause lets the app's background threads post their results, and idle then
        // runs that queued work before the screen is read.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        List<String> texts = new ArrayList<String>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                texts.add("dialog: " + shadowOf((AlertDialog) dialog).getTitle() + ": " + shadowOf((AlertDialog) dialog).getMessage());
            }
        }
        File out = new File("target/start");
        out.mkdirs();
        View root = activity.getWindow().getDecorView();
        // Drawing relies on the native graphics mode set on the class, and the bitmap takes the
        // laid-out window's size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // Texts are written in the order collected: the view tree depth first, then the dialogs.
        try (PrintWriter txt = new PrintWriter(new File(out, "screen.txt"), "UTF-8")) {
            for (String text : texts) {
                txt.println(text);
                System.out.println("on screen: " + text);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view is skipped together with all its children, so only text a user
        // could see is kept.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
