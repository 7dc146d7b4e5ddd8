package unnamed;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Runs on the UI thread after an unfavorite succeeds; rolls the local goods state and thumbnails
 * back to "not favorited".
 */
final class RemovePendingItemTask
        implements Runnable {

    RemovePendingItemTask(DetailHolder holder, ResultItem item) {
        owner = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.clearFavoritePending(owner.parent.view);
        WeShopDetailPageView.getFavoriteIcon(owner.parent.view).setImageResource(0x7f0200e3);
        WeShopDetailPageView.getDetail(owner.parent.view).goods.favorited = false;
        // Scans from the end and removes only the first entry whose id matches, so a duplicate id
        // elsewhere in the list stays.
        for (int i = WeShopDetailPageView.getDetail(owner.parent.view).goods.favoriteUsers.size() - 1; i >= 0; i--) {
            if (((PendingEntry) WeShopDetailPageView.getDetail(owner.parent.view).goods.favoriteUsers.get(i)).id != item.entry.id)
                continue;
            WeShopDetailPageView.getDetail(owner.parent.view).goods.favoriteUsers.remove(i);
            break;
        }

        // The more button follows the server's favoriteCount, not the local list size, so it can
        // show while fewer than six thumbnails remain.
        if (WeShopDetailPageView.getDetail(owner.parent.view).goods.favoriteUsers.size() > 0) {
            if (WeShopDetailPageView.getDetail(owner.parent.view).goods.favoriteCount > 6)
                WeShopDetailPageView.getMoreButton(owner.parent.view).setVisibility(0);
            else
                WeShopDetailPageView.getMoreButton(owner.parent.view).setVisibility(8);
            // A fresh adapter is built over the same list instead of notifying the old one.
            WeShopDetailPageView.setThumbAdapter(owner.parent.view, new DetailThumbAdapter(
                    owner.parent.view, WeShopDetailPageView.getDetail(owner.parent.view).goods.favoriteUsers));
            WeShopDetailPageView.getThumbView(owner.parent.view).setAdapter(WeShopDetailPageView.getThumbAdapter(owner.parent.view));
        } else {
            // With no favorites left, the thumbnail strip is hidden but keeps its space
            // (INVISIBLE), and the empty view is removed (GONE).
            WeShopDetailPageView.getThumbView(owner.parent.view).setVisibility(4);
            WeShopDetailPageView.getEmptyView(owner.parent.view).setVisibility(8);
        }
    }

    private DetailHolder owner;
    private ResultItem item;
}
