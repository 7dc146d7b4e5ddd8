/*
 * Loads the default receiver info, then opens BaseActivity for a result with request code 60234,
 * the code ReceiverInfoResultListener checks, passing that info and an ActionItem of type
 * TYPE_RECEIVER_SELECT. The progress dialog shown by SubmitClickListener is dismissed either way:
 * after the activity starts on success, or after the exception is printed.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopOrderSubmitView;

final class ReceiverSelectTask implements Runnable {
    private SubmitClickListener clickListener;

    ReceiverSelectTask(SubmitClickListener listener) {
        clickListener = listener;
    }

    @Override
    public final void run() {
        try {
            DefaultReceiverInfo receiverInfo = ApiClient.getDefaultReceiverInfo(WeShopOrderSubmitView.getActivity(clickListener.view));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(clickListener.view), BaseActivity.class);
            ActionItem subItem = new ActionItem();
            subItem.actionType = ActionHelper.TYPE_RECEIVER_SELECT;
            intent.putExtra("ReceiverInfo", receiverInfo);
            intent.putExtra("ActionItem", subItem);
            WeShopOrderSubmitView.getActivity(clickListener.view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(clickListener.view).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderSubmitView.getProgressDialog(clickListener.view).dismiss();
        }
    }
}
