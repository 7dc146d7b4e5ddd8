/*
 * Click listener for the settings row of the option list; it opens LocalSettingsActivity from the
 * activity that the adapter holds.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.LocalSettingsActivity;

final class OpenSettingsListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    OpenSettingsListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View arg0) {
        Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
        adapter.activity.startActivity(intent);
    }

}
