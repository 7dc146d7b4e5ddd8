/*
 * Applies one successful kid=4 list result, posted by KidFourLoadTask, to the personal-center view
 * on its handler thread. It drops items whose text is null, stores the page index and count, flags
 * the list view's last page and closes the loading dialog. Page 1 replaces the item list and page
 * 2 and up append to it, and the empty view or the list view is shown depending on whether any
 * items remain.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class KidFourApplyTask implements Runnable {
    private KidFourLoadTask loadTask;
    private ListResult2 result;

    KidFourApplyTask(KidFourLoadTask task, ListResult2 listResult) {
        loadTask = task;
        result = listResult;
    }

    @Override
    public final void run() {
        // Stepping i back after a remove rechecks the slot the next item slid into; e.g. with null
        // texts at 1 and 2, removing 1 moves the second to 1, and i-- makes the loop test it.
        for (int i = 0; i < result.items.size(); i++) {
            if (result.items.get(i).textContent.text == null) {
                result.items.remove(i);
                i --;
            }
        }
        WeShopPersonalCenterView.setKidFourPage(loadTask.view, result.page.index);
        WeShopPersonalCenterView.setKidFourPageCount(loadTask.view, result.page.count);
        if (WeShopPersonalCenterView.getKidFourPage(loadTask.view) == WeShopPersonalCenterView.getKidFourPageCount(loadTask.view)) {
            WeShopPersonalCenterView.getListView(loadTask.view).isLastPage = true;
        } else {
            WeShopPersonalCenterView.getListView(loadTask.view).isLastPage = false;
        }

        WeShopPersonalCenterView.getLoadingDialog(loadTask.view).dismiss();
        WeShopPersonalCenterView.setKidFourResult(loadTask.view, this.result);
        // Later pages only append and notify the adapter already in place, so a page 1 load must
        // have set that adapter first.
        if (WeShopPersonalCenterView.getKidFourPage(loadTask.view) > 1) {
            WeShopPersonalCenterView.getKidFourItems(loadTask.view).addAll(result.items);
            WeShopPersonalCenterView.getKidFourAdapter(loadTask.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setKidFourItems(loadTask.view, result.items);
            // On a refresh with an adapter present, the adapter gets the new list and the
            // refreshing flag is cleared; otherwise a new ItemAdapter2 is built over the list and
            // set on the list view.
            if (WeShopPersonalCenterView.isRefreshing(loadTask.view) && WeShopPersonalCenterView.getKidFourAdapter(loadTask.view) != null) {
                WeShopPersonalCenterView.getKidFourAdapter(loadTask.view).items = result.items;
                WeShopPersonalCenterView.getKidFourAdapter(loadTask.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(loadTask.view, false);
            } else {
                WeShopPersonalCenterView.setKidFourAdapter(loadTask.view, new ItemAdapter2(loadTask.view, WeShopPersonalCenterView.getActivity(loadTask.view), WeShopPersonalCenterView.getKidFourItems(loadTask.view)));
                WeShopPersonalCenterView.getListView(loadTask.view).setAdapter(WeShopPersonalCenterView.getKidFourAdapter(loadTask.view));
            }
        }
        if (WeShopPersonalCenterView.getKidFourItems(loadTask.view).size() > 0) {
            WeShopPersonalCenterView.getEmptyView(loadTask.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getListView(loadTask.view).setVisibility(View.VISIBLE);
        } else {
            WeShopPersonalCenterView.getEmptyView(loadTask.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getListView(loadTask.view).setVisibility(View.GONE);
        }
    }
}
