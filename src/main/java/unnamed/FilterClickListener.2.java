package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopFinishView;

/**
 * Click handler that reruns action code 232 with the filter reset to "FilterType=0" on the
 * activity hosting the finish view.
 */
public final class FilterClickListener implements View.OnClickListener {
    private WeShopFinishView finishView;

    public FilterClickListener(WeShopFinishView view) {
        finishView = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.code = 232;
        actionItem.actionParam = "FilterType=0";
        new ActionTask(WeShopFinishView.getActivity(finishView), actionItem, 1, null, null, null).execute();
    }
}
