/*
 * Click handler that returns from the finish view to the main activity, reusing an instance
 * already in the task.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.main;
import cn.zhui.client182.view.WeShopFinishView;

public final class HomeClickListener3
        implements android.view.View.OnClickListener {

    public HomeClickListener3(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
        // CLEAR_TOP with SINGLE_TOP: if main is already in the task, the activities above it are
        // finished and the existing instance gets the intent through onNewIntent instead of being
        // recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(this.view).startActivity(intent);
    }

    private WeShopFinishView view;
}
