package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Runnable that applies a new favorite to the detail page. It shows the likes label and the
 * thumbnail strip, updates the favorite count and icon, marks the goods as favorited and puts
 * item.entry first in favoriteUsers. It then caps that list at six entries and binds a freshly
 * built DetailThumbAdapter.
 */
final class InsertFirstItemTask
        implements Runnable {

    InsertFirstItemTask(FavoriteTask task, ResultItem item) {
        owner = task;
        this.item = item;
    }

    @Override
    public final void run() {
        // Both views are made visible first because RemovePendingItemTask hides them when the last
        // favorite goes away.
        WeShopDetailPageView.getLikesLabel(owner.listener.pageView).setVisibility(View.VISIBLE);
        WeShopDetailPageView.getThumbView(owner.listener.pageView).setVisibility(View.VISIBLE);
        WeShopDetailPageView.showFavoriteCount(owner.listener.pageView);
        WeShopDetailPageView.getFavoriteIcon(owner.listener.pageView).setImageResource(R.drawable.favorite_on);
        WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favorited = true;
        WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favoriteUsers.add(0, item.entry);
        // The More button depends on favoriteCount, not on the list size; a count of 7 shows it
        // even though at most six thumbnails are kept.
        if (WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favoriteCount > 6)
            WeShopDetailPageView.getMoreButton(owner.listener.pageView).setVisibility(View.VISIBLE);
        else
            WeShopDetailPageView.getMoreButton(owner.listener.pageView).setVisibility(View.GONE);
        // Only one entry is dropped, so the cap holds only if the list had at most six before the
        // insert; six becomes seven after the add, and then the last entry is removed.
        if (WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favoriteUsers.size() > 6)
            WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favoriteUsers.remove(
                    WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favoriteUsers.size() - 1);
        // A new adapter is built instead of notifying the old one, and it only takes effect once
        // it is set on the thumb view on the next line.
        WeShopDetailPageView.setThumbAdapter(owner.listener.pageView, new DetailThumbAdapter(
                owner.listener.pageView, WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favoriteUsers));
        WeShopDetailPageView.getThumbView(owner.listener.pageView).setAdapter(WeShopDetailPageView.getThumbAdapter(owner.listener.pageView));
    }

    private FavoriteTask owner;
    private ResultItem item;
}
