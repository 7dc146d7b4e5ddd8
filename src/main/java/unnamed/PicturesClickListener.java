package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Click handler that starts BaseActivity with the goods' image URLs under "Pictures" and an
 * ActionItem of type TYPE_PICTURES.
 */
public final class PicturesClickListener
        implements android.view.View.OnClickListener {

    public PicturesClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.view).goods.imageUrls);
        ActionItem actionItem = new ActionItem();
        // The ActionItem carries only its type, so BaseActivity has to take the URLs from the
        // "Pictures" extra.
        actionItem.actionType = ActionHelper.TYPE_PICTURES;
        intent.putExtra("ActionItem", actionItem);
        WeShopDetailPageView.getActivity(this.view).startActivity(intent);
    }

    private WeShopDetailPageView view;
}
