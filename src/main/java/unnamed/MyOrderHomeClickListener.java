package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.main;
import cn.zhui.client182.view.WeShopMyOrderView;

/**
 * Returns to the main screen.
 */
public final class MyOrderHomeClickListener implements View.OnClickListener
{
	private WeShopMyOrderView orderView;

	public MyOrderHomeClickListener(final WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	public final void onClick(final View view) {
		final Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
		// With these flags an
		// existing main activity is reused and the screens above it are cleared.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
	}
}
