package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Runnable that undoes a favorite in the detail page. It updates the count, switches the icon to
 * off and marks the goods as not favorited. It then removes the matching user entry from
 * favoriteUsers and rebinds the thumbnails, or hides the strip and the label once no users are
 * left.
 */
final class RemovePendingItemTask
        implements Runnable {

    RemovePendingItemTask(FavoriteTask task, ResultItem item) {
        owner = task;
        this.item = item;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showFavoriteCount(owner.listener.pageView);
        WeShopDetailPageView.getFavoriteIcon(owner.listener.pageView).setImageResource(R.drawable.favorite_off);
        WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favorited = false;
        // Scanning from the end and breaking at the first match removes only the last entry whose
        // id equals item.entry.id; if none matches, the list stays the same.
        for (int i = WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favoriteUsers.size() - 1; i >= 0; i--) {
            if (WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favoriteUsers.get(i).id != item.entry.id)
                continue;
            WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favoriteUsers.remove(i);
            break;
        }

        // The size is checked after the removal; for example, a single thumbnail belonging to this
        // user leaves size 0 and takes the hiding branch.
        if (WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favoriteUsers.size() > 0) {
            // As in InsertFirstItemTask, the More button follows favoriteCount, not the number of
            // thumbnails.
            if (WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favoriteCount > 6)
                WeShopDetailPageView.getMoreButton(owner.listener.pageView).setVisibility(View.VISIBLE);
            else
                WeShopDetailPageView.getMoreButton(owner.listener.pageView).setVisibility(View.GONE);
            WeShopDetailPageView.setThumbAdapter(owner.listener.pageView, new DetailThumbAdapter(
                    owner.listener.pageView, WeShopDetailPageView.getDetail(owner.listener.pageView).goods.favoriteUsers));
            WeShopDetailPageView.getThumbView(owner.listener.pageView).setAdapter(WeShopDetailPageView.getThumbAdapter(owner.listener.pageView));
        } else {
            // With no favorites left, the thumbnail strip is hidden but keeps its space
            // (INVISIBLE), and the likes' label is removed (GONE).
            WeShopDetailPageView.getThumbView(owner.listener.pageView).setVisibility(View.INVISIBLE);
            WeShopDetailPageView.getLikesLabel(owner.listener.pageView).setVisibility(View.GONE);
        }
    }

    private FavoriteTask owner;
    private ResultItem item;
}
