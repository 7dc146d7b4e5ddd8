package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client182.R;

/**
 * Shows an option row pressed while it is touched; it returns false so the click still fires.
 */
final class ItemTouchListener implements View.OnTouchListener {

    /**
     * Takes the adapter and position but keeps neither.
     */
    ItemTouchListener(OptionListAdapter adapter, int position) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only a move keeps the pressed look; up, cancel and any other action clear it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundResource(R.drawable.list_selector);
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // Resource 0 removes the background.
            v.setBackgroundResource(0);
        }
        return false;
    }
}
