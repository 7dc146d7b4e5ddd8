/*
 * Opens the quantity dialog for the submit view's buy item. The first click builds the dialog,
 * stores it on the submit view, and wires its range control and its OK and cancel buttons to
 * listeners that reach the submit view through this object. Later clicks show the stored dialog
 * again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client182.component.MyRange;
import cn.zhui.client182.view.WeShopOrderSubmitView;

public final class QuantityPickerListener implements View.OnClickListener
{
	final WeShopOrderSubmitView submitView;

	public QuantityPickerListener(final WeShopOrderSubmitView submitView) {
		this.submitView = submitView;
	}

	public final void onClick(final View view) {
		// The working quantity restarts from buyCount on each click, whether the dialog is new or
		// reused.
		WeShopOrderSubmitView.setQuantity(this.submitView, WeShopOrderSubmitView.getBuyItem(this.submitView).buyCount);
		// The dialog is built only once per submit view, and the stored instance is kept after
		// dismissal.
		if (WeShopOrderSubmitView.getCountDialog(this.submitView) == null) {
			WeShopOrderSubmitView.setCountDialog(this.submitView, new Dialog(WeShopOrderSubmitView.getActivity(this.submitView)));
			// The feature must be requested before setContentView.
			WeShopOrderSubmitView.getCountDialog(this.submitView).requestWindowFeature(Window.FEATURE_NO_TITLE);
			WeShopOrderSubmitView.getCountDialog(this.submitView).setCanceledOnTouchOutside(true);
			// findViewById on the dialog returns the layout's views only after this call. The max
			// label then shows maxCount as text, so 10 becomes "10".
			WeShopOrderSubmitView.getCountDialog(this.submitView).setContentView(R.layout.count_dialog);
			WeShopOrderSubmitView.getCountDialog(this.submitView).show();
			((TextView)WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.count_max)).setText("" + WeShopOrderSubmitView.getBuyItem(this.submitView).maxCount);
			new MyRange(WeShopOrderSubmitView.getActivity(this.submitView));
			// The range is seeded with the count and capped at maxCount only when the dialog is
			// built, so a reused dialog keeps the range state it had.
			final MyRange range = (MyRange)WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.count_range);
			range.setCount(WeShopOrderSubmitView.getBuyItem(this.submitView).buyCount);
			range.setMax(WeShopOrderSubmitView.getBuyItem(this.submitView).maxCount);
			range.setOnChange(new QuantityChangeListener(this));
			WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.count_ok).setOnClickListener(new SubmitQuoteClickListener(this));
			WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.count_cancel).setOnClickListener(new DismissClickListener3(this));
		}
		else {
			// Reopening skips all setup, including the max label, which keeps the maxCount from
			// the first build.
			WeShopOrderSubmitView.getCountDialog(this.submitView).show();
		}
	}
}
