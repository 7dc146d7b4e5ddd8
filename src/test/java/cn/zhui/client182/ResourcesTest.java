package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The build's job: aapt turns src/main/res into the resource APK that the app runs on, with every
 * resource that the code names by number at that number.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pinnedIdsResolveInTheRunningApp() {
        // Ids are written as numbers so that the test fails if aapt numbers a resource
        // differently. The first ties a number to R.string.load_failed; the rest check that each
        // number finds a resource of the expected kind.
        assertEquals(0x7f07000f, R.string.load_failed);
        assertEquals("Loading failed, please try again later", context.getString(0x7f07000f));
        assertEquals(0xff666666, context.getResources().getColor(0x7f08005e));
        assertNotNull(context.getResources().getDrawable(0x7f02009e));
        View form = LayoutInflater.from(context).inflate(0x7f030002, null);
        assertTrue(form.findViewById(0x7f09000d) instanceof EditText);
        assertTrue(form.findViewById(0x7f09000e) instanceof TextView);
        assertEquals("Send", ((TextView) form.findViewById(0x7f09000c)).getText().toString());
    }
}
