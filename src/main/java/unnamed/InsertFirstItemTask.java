package unnamed;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Runs on the UI thread after a favorite succeeds; puts the new entry at the front of the
 * thumbnails.
 */
final class InsertFirstItemTask
        implements Runnable {

    InsertFirstItemTask(DetailHolder holder, ResultItem item) {
        owner = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getEmptyView(owner.parent.view).setVisibility(0);
        WeShopDetailPageView.getThumbView(owner.parent.view).setVisibility(0);
        WeShopDetailPageView.clearFavoritePending(owner.parent.view);
        WeShopDetailPageView.getFavoriteIcon(owner.parent.view).setImageResource(0x7f0200bb);
        WeShopDetailPageView.getDetail(owner.parent.view).goods.favorited = true;
        // Inserting at index 0 makes the newest favorite the first thumbnail.
        WeShopDetailPageView.getDetail(owner.parent.view).goods.favoriteUsers.add(0, item.entry);
        if (WeShopDetailPageView.getDetail(owner.parent.view).goods.favoriteCount > 6)
            WeShopDetailPageView.getMoreButton(owner.parent.view).setVisibility(0);
        else
            WeShopDetailPageView.getMoreButton(owner.parent.view).setVisibility(8);
        // Caps the local list at six by dropping the last (oldest) entry; one insert can only
        // exceed the cap by one.
        if (WeShopDetailPageView.getDetail(owner.parent.view).goods.favoriteUsers.size() > 6)
            WeShopDetailPageView.getDetail(owner.parent.view).goods.favoriteUsers.remove(
                    WeShopDetailPageView.getDetail(owner.parent.view).goods.favoriteUsers.size() - 1);
        // Rebuilds the adapter over the trimmed list so the strip shows at most six entries.
        WeShopDetailPageView.setThumbAdapter(owner.parent.view, new DetailThumbAdapter(
                owner.parent.view, WeShopDetailPageView.getDetail(owner.parent.view).goods.favoriteUsers));
        WeShopDetailPageView.getThumbView(owner.parent.view).setAdapter(WeShopDetailPageView.getThumbAdapter(owner.parent.view));
    }

    private DetailHolder owner;
    private ResultItem item;
}
