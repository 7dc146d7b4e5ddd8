/*
 * Fetches the sub-cities of the tapped city and opens the next selection level when there are any.
 * The view's preCities list holds the path of cities chosen so far; this code extends it for the
 * new screen and restores it afterwards. A failed result or a city with no sub-cities shows an
 * error dialog. The progress dialog is dismissed on every path, including an exception.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopSelectCityView;

import java.util.ArrayList;

final class SelectCityRunnable implements Runnable {
	private CityClickListener holder;

	SelectCityRunnable(CityClickListener holder) {
		this.holder = holder;
	}
	@Override
	public final void run() {
		try {
			CityListInfo listInfo = ApiClient.getCityList(WeShopSelectCityView.getActivity(holder.adapter.view),holder.adapter.cities.get(holder.position).id);
			if (!listInfo.result.success) {
				new AlertDialog.Builder(WeShopSelectCityView.getActivity(holder.adapter.view))
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.app_errortitle)
				.setMessage(listInfo.result.message)
				.setNeutralButton(R.string.dialog_close,
						new NeutralClickListener(this)).show();
			} else {
				if (listInfo.hasCities) {
					// The tapped city is pushed first so the prepended path ends with it. With
					// preCities [A] and tapped B, the new list starts A, B, the level rises by
					// one, and preCity is [A, B].
					WeShopSelectCityView.getPreCities(holder.adapter.view).add(
							holder.adapter.cities.get(holder.position));
					Intent it = new Intent(WeShopSelectCityView.getActivity(holder.adapter.view),
							BaseActivity.class);
					Bundle bd = new Bundle();
					listInfo.cityList.addAll(0, WeShopSelectCityView.getPreCities(holder.adapter.view));
					bd.putSerializable("cityListInfo", listInfo);
					bd.putInt("level", WeShopSelectCityView.getLevel(holder.adapter.view) + 1);
					// The clone keeps the bundled path whole when the tapped city is popped off
					// the shared list just after.
					bd.putParcelableArrayList("preCity",
							(ArrayList) WeShopSelectCityView.getPreCities(holder.adapter.view).clone());
					WeShopSelectCityView.getPreCities(holder.adapter.view).remove(WeShopSelectCityView.getPreCities(holder.adapter.view)
							.size() - 1);
					it.putExtras(bd);
					ActionItem action = new ActionItem();
					action.actionType = ActionHelper.TYPE_SELECT_CITY;
					it.putExtra("ActionItem", action);
					WeShopSelectCityView.getActivity(holder.adapter.view).startActivityForResult(
							it, 60234);
				} else {
					new AlertDialog.Builder(WeShopSelectCityView.getActivity(holder.adapter.view))
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle(R.string.app_errortitle)
					.setMessage(R.string.hotel_cityerror)
					.setNeutralButton(R.string.dialog_close,
							new RetryDialogListener(this)).show();
				}
			}
			WeShopSelectCityView.getProgressDialog(holder.adapter.view).dismiss();
		} catch (Exception e) {
			WeShopSelectCityView.getProgressDialog(holder.adapter.view).dismiss();
			e.printStackTrace();
		}
	}
}
