/*
 * Shows the address view's loading dialog, then fetches the city list on a new thread through
 * LoadCityTask, which dismisses the dialog on every path.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;

  public AddressAddClickListener(WeShopReceiverAddressAddView addressView)
  {
    this.view=addressView;
  }

  @Override
  public final void onClick(View clickedView) {
    this.view.loadingDialog.show();
    new Thread(new LoadCityTask(this)).start();
  }
}
