/*
 * Reaches the address-add view through its LoadCityTask holder and posts an AddressLabelTask to
 * that view's handler, so the success message is shown from the handler's thread.
 */
package unnamed;

import cn.zhui.client182.view.WeShopReceiverAddressAddView;

final class AddressRefreshTask implements Runnable {
    final LoadCityTask holder;

    AddressRefreshTask(LoadCityTask task) {
        holder = task;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.getHandler(holder.owner.view).post(new AddressLabelTask(this));
    }
}
