/*
 * Applies one successful kid=3 list result, posted by KidThreeLoadTask, to the personal-center
 * view. It records the page index and count, flags the list view's last page, closes the loading
 * dialog and stores the result. Unlike the kid-four path, it keeps every item, including any with
 * null text.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class KidThreeApplyTask implements Runnable {
    private KidThreeLoadTask loadTask;
    private ListResult2 result;

    KidThreeApplyTask(KidThreeLoadTask task, ListResult2 listResult) {
        loadTask = task;
        result = listResult;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.setKidThreePage(loadTask.view, result.page.index);
        WeShopPersonalCenterView.setKidThreePageCount(loadTask.view, result.page.count);
        // The flag is set only on exact equality; e.g. index 3 with count 3 sets isLastPage, while
        // index 2 with count 3 clears it.
        if (WeShopPersonalCenterView.getKidThreePage(loadTask.view) == WeShopPersonalCenterView.getKidThreePageCount(loadTask.view)) {
            WeShopPersonalCenterView.getListView(loadTask.view).isLastPage = true;
        } else {
            WeShopPersonalCenterView.getListView(loadTask.view).isLastPage = false;
        }

        WeShopPersonalCenterView.getLoadingDialog(loadTask.view).dismiss();
        WeShopPersonalCenterView.setKidThreeResult(loadTask.view, result);
        // Page 2 and later append to the kept list and only notify the existing adapter, so a page
        // 1 load must have set the adapter first.
        if (WeShopPersonalCenterView.getKidThreePage(loadTask.view) > 1) {
            WeShopPersonalCenterView.getKidThreeItems(loadTask.view).addAll(result.items);
            WeShopPersonalCenterView.getKidThreeAdapter(loadTask.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setKidThreeItems(loadTask.view, result.items);
            // A refresh reuses the adapter by giving it the new list and clears the refreshing
            // flag; a first load, or one with no adapter yet, builds an ItemAdapter2 and sets it
            // on the list view.
            if (WeShopPersonalCenterView.isRefreshing(loadTask.view) && WeShopPersonalCenterView.getKidThreeAdapter(loadTask.view) != null) {
                WeShopPersonalCenterView.getKidThreeAdapter(loadTask.view).items = result.items;
                WeShopPersonalCenterView.getKidThreeAdapter(loadTask.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(loadTask.view, false);
            } else {
                WeShopPersonalCenterView.setKidThreeAdapter(loadTask.view,
                        new ItemAdapter2(loadTask.view, WeShopPersonalCenterView.getActivity(loadTask
                                .view), WeShopPersonalCenterView.getKidThreeItems(loadTask.view)));
                WeShopPersonalCenterView.getListView(loadTask.view).setAdapter(
                        WeShopPersonalCenterView.getKidThreeAdapter(loadTask.view));
            }
        }
        // When the list is empty after this page, the empty view takes the list view's place.
        if (WeShopPersonalCenterView.getKidThreeItems(loadTask.view).size() > 0) {
            WeShopPersonalCenterView.getListView(loadTask.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(loadTask.view).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.getListView(loadTask.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getEmptyView(loadTask.view).setVisibility(View.VISIBLE);
        }
    }
}
