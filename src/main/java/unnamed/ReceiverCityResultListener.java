/*
 * Handles the region picker's result for the address-add view: it stores the returned preCity list
 * and fills the province, city and district labels and ids, in that order, from its first three
 * entries. A list of one entry sets only the province and two set province and city; the remaining
 * levels keep their earlier values.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.view.WeShopReceiverAddressAddView;

public final class ReceiverCityResultListener implements ActivityResultListener {
    private WeShopReceiverAddressAddView view;

    public ReceiverCityResultListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; any other request or result code leaves the view untouched.
        if (requestCode == 60234 && resultCode == 10000) {
            WeShopReceiverAddressAddView.setCityList(view, data.getParcelableArrayListExtra("preCity"));
            // A null or empty list is still stored, but no label or id changes.
            if (WeShopReceiverAddressAddView.getCityList(view) != null && WeShopReceiverAddressAddView.getCityList(view).size() > 0) {
                WeShopReceiverAddressAddView.getProvinceText(view).setText(WeShopReceiverAddressAddView.getCityList(view).get(0).name);
                WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId = WeShopReceiverAddressAddView.getCityList(view).get(0).id;
                if (WeShopReceiverAddressAddView.getCityList(view).size() > 1) {
                    WeShopReceiverAddressAddView.getCityText(view).setText(WeShopReceiverAddressAddView.getCityList(view).get(1).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = WeShopReceiverAddressAddView.getCityList(view).get(1).id;
                    if (WeShopReceiverAddressAddView.getCityList(view).size() > 2) {
                        WeShopReceiverAddressAddView.getDistrictText(view).setText(WeShopReceiverAddressAddView.getCityList(view).get(2).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = WeShopReceiverAddressAddView.getCityList(view).get(2).id;
                    }
                }
            }
        }
    }
}
