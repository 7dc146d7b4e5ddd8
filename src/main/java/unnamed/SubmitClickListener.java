/*
 * Handles the submit button on the order-submit view by first showing the progress dialog. When
 * the order has no address, it opens BaseActivity at once to add a receiver, marked IsFirst and
 * not IsModify, and then closes the dialog. With an address, ReceiverSelectTask runs on a new
 * thread and closes the dialog itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopOrderSubmitView;

public final class SubmitClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView view;
    public SubmitClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderSubmitView.getProgressDialog(view).show();
        if (!WeShopOrderSubmitView.getOrderInfo(view).hasAddress) {
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);

            ActionItem subItem = new ActionItem();
            subItem.actionType = ActionHelper.TYPE_RECEIVER_ADD;
            intent.putExtra("ActionItem", subItem);
            WeShopOrderSubmitView.getActivity(view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(view).dismiss();

        } else {
            // get receiver info list
            new Thread(new ReceiverSelectTask(this)).start();
        }
    }
}
