/*
 * Click listener for the close row of the image action list; it returns to the main activity
 * through the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.main;

final class OpenMainListener implements View.OnClickListener {
    private ImageListAdapter adapter;

    OpenMainListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, main.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing main activity forward and closes
        // those above it, instead of creating another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }

}
