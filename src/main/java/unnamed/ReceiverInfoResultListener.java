/*
 * Takes the receiver returned for request code 60234, shows its name, phone and address in the
 * order-submit view, hides the add-address hint and stores its receiverId. When the receiver's
 * cityId differs from the stored area id, it saves the new id and starts ShippingQuoteTask on a
 * new thread to requote.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.view.WeShopOrderSubmitView;

public final class ReceiverInfoResultListener implements ActivityResultListener {
    final WeShopOrderSubmitView view;

    public ReceiverInfoResultListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either of the two result codes is accepted; a result without a ReceiverInfo extra does
        // nothing.
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
            if (receiverInfo != null) {
                WeShopOrderSubmitView.getReceiverLayout(view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverNameText(view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverPhoneText(view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverAddressText(view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getAddAddressHint(view).setVisibility(View.GONE);
                WeShopOrderSubmitView.getReceiverNameText(view).setText(receiverInfo.receiverName);
                WeShopOrderSubmitView.getReceiverPhoneText(view).setText(receiverInfo.mobileNumber);
                WeShopOrderSubmitView.getReceiverAddressText(view).setText(receiverInfo.address);
                WeShopOrderSubmitView.setReceiverId(view, receiverInfo.receiverId);

                // An unchanged city skips the requote, so another receiver in the same city keeps
                // the current fee and total.
                if (WeShopOrderSubmitView.getAreaId(view) != receiverInfo.cityId) {
                    WeShopOrderSubmitView.setAreaId(view, receiverInfo.cityId);
                    new Thread(new ShippingQuoteTask(this)).start();
                }
            }
        }
    }
}
