/*
 * Shows the message of a failed city-list result through the address view's showMessage;
 * LoadCityTask posts it when the result is not successful.
 */
package unnamed;

import cn.zhui.client182.view.WeShopReceiverAddressAddView;

final class ShowErrorRunnable
  implements Runnable
{
  private LoadCityTask owner;
  private CityListInfo result;

  ShowErrorRunnable(LoadCityTask task, CityListInfo cityListInfo)
  {
    this.owner = task;
    this.result = cityListInfo;
  }

  @Override
  public final void run() {
    WeShopReceiverAddressAddView.showMessage(this.owner.owner.view, WeShopReceiverAddressAddView.getActivity(this.owner.owner.view), this.result.result.message);
  }
}
