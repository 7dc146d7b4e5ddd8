/*
 * Posted by AddressRefreshTask to the address-add view's handler, it shows the string resource
 * address_submit_success through that view's showMessage, using the view's activity.
 */
package unnamed;

import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopReceiverAddressAddView;

final class AddressLabelTask implements Runnable {
    private AddressRefreshTask refreshTask;

    AddressLabelTask(AddressRefreshTask task) {
        refreshTask = task;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(refreshTask.holder.owner.view, WeShopReceiverAddressAddView.getActivity(refreshTask.holder.owner.view), refreshTask.holder.owner.view.getResources().getString(R.string.address_submit_success));
    }
}
