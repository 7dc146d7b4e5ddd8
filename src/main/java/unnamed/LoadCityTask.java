/*
 * Fetches the city list for the address view on the thread that runs it and takes one of three
 * paths. With cities it opens a picker, with none it posts AddressRefreshTask, and on failure it
 * posts ShowErrorRunnable with the result. The loading dialog is dismissed after each path and
 * after an exception.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopReceiverAddressAddView;

final class LoadCityTask
  implements Runnable
{
  final AddressAddClickListener owner;

  LoadCityTask(AddressAddClickListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void run() {
    try {
      CityListInfo cityListInfo = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(this.owner.view), 1);
      if (cityListInfo.result.success) {
        if (cityListInfo.hasCities) {
          // The picker is a BaseActivity given the fetched list, level 0 and an ActionItem of type
          // TYPE_SELECT_CITY; it starts with request code 60234, the value ActivityResultHandler2
          // also checks.
          Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.owner.view), BaseActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("cityListInfo", cityListInfo);
          bundle.putInt("level", 0);
          intent.putExtras(bundle);
          ActionItem actionItem = new ActionItem();
          actionItem.actionType = ActionHelper.TYPE_SELECT_CITY;
          intent.putExtra("ActionItem", actionItem);
          WeShopReceiverAddressAddView.getActivity(this.owner.view).startActivityForResult(intent, 60234);
        } else {
          WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new AddressRefreshTask(this));
        }

      }
      else
      {
        WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new ShowErrorRunnable(this, cityListInfo));
      }

      this.owner.view.loadingDialog.dismiss();
    } catch (Exception e) {
      this.owner.view.loadingDialog.dismiss();
      e.printStackTrace();
    }
  }
}
