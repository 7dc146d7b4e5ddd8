/*
 * Share click handler with two sources. Built from an adapter, it toggles the adapter's menu bar
 * and shares the activity title with an ActionItem that carries only sourceId. Built from a detail
 * page, it shares the goods title, its first image URL if there is one, and the page's share item.
 * Both paths start ShareActivity and pass the literal "description".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.ShareActivity;
import cn.zhui.client182.view.WeShopDetailPageView;

public final class ShareClickListener
        implements android.view.View.OnClickListener {

    public ShareClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    /** The menu's share entry: shares the page that shows, as the source that the menu is for. */
    public ShareClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Each constructor sets only its own field, so a non-null adapter means the menu path; the
        // view constructor leaves adapter null.
        if (adapter != null) {
            adapter.menuBar.toggle();
            ActionItem page = new ActionItem();
            page.sourceId = adapter.sourceId;
            Intent intent = new Intent(adapter.context, ShareActivity.class);
            intent.putExtra("Title", adapter.context.getTitle().toString());
            intent.putExtra("Description", "description");
            intent.putExtra("ActionItem", page);
            adapter.context.startActivity(intent);
            // The return keeps the detail-page path from running, since view is null here.
            return;
        }
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), ShareActivity.class);
        intent.putExtra("Title", WeShopDetailPageView.getDetail(this.view).goods.title);
        // ImageURL is added only when at least one image exists, so get(0) cannot go out of range,
        // and ShareActivity may receive no image.
        if (WeShopDetailPageView.getDetail(this.view).goods.imageUrls.size() > 0)
            intent.putExtra("ImageURL", WeShopDetailPageView.getDetail(this.view).goods.imageUrls.get(0));
        intent.putExtra("Description", "description");
        intent.putExtra("ActionItem", WeShopDetailPageView.getShareItem(this.view));
        WeShopDetailPageView.getActivity(this.view).startActivity(intent);
    }

    private WeShopDetailPageView view;
    private ActionListAdapter adapter;
}
