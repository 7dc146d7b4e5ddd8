/*
 * Home entry of the menu list: toggles the menu, then brings the main activity forward. The flags
 * clear the activities above it and reuse the existing instance if it is already on top.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.main;

final class HomeClickListener implements android.view.View.OnClickListener {

    HomeClickListener(ActionListAdapter actionlistadapter) {
        adapter = actionlistadapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.toggle();
        Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }

    private ActionListAdapter adapter;
}
