/*
 * Reacts to a tap on a first-spec option view of a goods detail page. It updates the page's chosen
 * first index, the enabled state of each second-spec view, the stock text, the count limit, the
 * unit price and the sku id, then recomputes the total. All of this state lives in the page and is
 * reached through the page's static accessors, so the listener holds only the page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.R;
import cn.zhui.client182.component.MyBorderTextView;
import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Handles taps on a first-spec option as SkuOptionClickListener does on the second: toggles it,
 * enables the second-spec options that exist with it, and sets the stock, price and sku once both
 * are chosen, or the goods' own price where none is.
 */
public final class SpecOptionClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public SpecOptionClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		// The checked state is read before the loop because it decides the toggle: tapping an
		// option that is already checked leaves every option unchecked.
		boolean uncheck = ((MyBorderTextView) view).isChecked();
		MyBorderTextView[] firstViews = WeShopDetailPageView.getFirstSpecViews(pageView);
		// The index is reset first so that it stays -1 when the loop leaves nothing checked.
		WeShopDetailPageView.setFirstSpecIndex(pageView, -1);
		for (int i = 0; i < firstViews.length; i++) {
			// Only the tapped view can end up checked, and only if it was unchecked before the
			// tap.
			firstViews[i].setChecked(!uncheck && firstViews[i] == view);
			if (firstViews[i].isChecked()) {
				WeShopDetailPageView.setFirstSpecIndex(pageView, i);
			}
			firstViews[i].invalidate();
		}
		ItemInfo.Goods goods = WeShopDetailPageView.getDetail(pageView).goods;
		int first = WeShopDetailPageView.getFirstSpecIndex(pageView);
		int second = WeShopDetailPageView.getSecondSpecIndex(pageView);
		MyBorderTextView[] secondViews = WeShopDetailPageView.getSecondSpecViews(pageView);
		for (int j = 0; j < secondViews.length; j++) {
			// skus is one flat table in row-major order, indexed by first times the number of
			// second views plus second; with 3 second options, first 1 and second 2 read skus[5].
			// A null slot disables that second option, and with no first chosen all second options
			// are enabled.
			secondViews[j].setEnabled(first == -1 || goods.skus[first * secondViews.length + j] != null);
		}
		// With both specs chosen, the sku's stock caps the count picker and its price string
		// becomes the unit price.
		if (first != -1 && second != -1) {
			ItemInfo.Sku sku = goods.skus[first * secondViews.length + second];
			WeShopDetailPageView.getStockView(pageView).setText(WeShopDetailPageView.getActivity(pageView)
					.getString(R.string.stock_count).replace("#", String.valueOf(sku.stock)));
			WeShopDetailPageView.getCountPicker(pageView).setMax(sku.stock);
			WeShopDetailPageView.setUnitPrice(pageView, Double.parseDouble(sku.price));
			WeShopDetailPageView.setSkuId(pageView, sku.skuId);
		} else if (first == -1) {
			WeShopDetailPageView.getStockView(pageView).setText("");
			WeShopDetailPageView.getCountPicker(pageView).setMax(99999);
			WeShopDetailPageView.setUnitPrice(pageView, Double.parseDouble(goods.priceInfo.price));
			WeShopDetailPageView.setSkuId(pageView, -1L);
		}
		// The total is unit price times count, formatted to two decimals, so 12.5 × 3 shows as the
		// symbol followed by "37.50".
		WeShopDetailPageView.getTotalPriceView(pageView).setText(goods.priceInfo.currencySymbol + String.format("%.2f",
				WeShopDetailPageView.getUnitPrice(pageView) * WeShopDetailPageView.getCountPicker(pageView).getCount()));
	}
}
