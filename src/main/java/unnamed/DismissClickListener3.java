/*
 * Click listener that only closes the order-submit view's count dialog, reached through the
 * QuantityPickerListener it holds; no quantity or quote state changes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopOrderSubmitView;

final class DismissClickListener3 implements View.OnClickListener {
    private QuantityPickerListener holder;

    DismissClickListener3(QuantityPickerListener picker) {
        holder = picker;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderSubmitView.getCountDialog(holder.submitView).dismiss();
    }
}
