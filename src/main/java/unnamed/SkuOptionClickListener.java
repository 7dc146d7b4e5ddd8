/*
 * Handles taps on the second spec options of a two-spec SKU grid. A tap on the checked option
 * clears the second spec choice; a tap on any other option checks it and unchecks the rest. With a
 * second spec chosen, first spec options whose SKU slot is null are disabled; if a first spec is
 * also chosen, the stock text, count maximum, unit price, total and SKU id come from that SKU.
 * With no second spec, the count cap, base price, total and a SKU id of -1 are restored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.component.MyBorderTextView;
import cn.zhui.client182.view.WeShopDetailPageView;

public final class SkuOptionClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public SkuOptionClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View view) {
		// Only MyBorderTextView options may carry this listener, or the cast throws.
		MyBorderTextView view2 = (MyBorderTextView) view;
		if (view2.isChecked()) {
			view2.setChecked(false);
			WeShopDetailPageView.setSecondSpecIndex(pageView, -1);
			// Clearing the choice empties the stock text and re-enables every first spec option,
			// undoing the disabling done below.
			WeShopDetailPageView.getStockView(pageView).setText("");
			view2.invalidate();
			MyBorderTextView[] firstSpecViews = WeShopDetailPageView.getFirstSpecViews(pageView);
			for (MyBorderTextView option : firstSpecViews) {
				option.setEnabled(true);
			}
		} else {
			int i = 0;
			// The tapped view is found by identity in the page's array; it is checked and its
			// index saved, and every other option is unchecked.
			while (i < WeShopDetailPageView.getSecondSpecViews(pageView).length) {
				if (view == WeShopDetailPageView.getSecondSpecViews(pageView)[i]) {
					WeShopDetailPageView.getSecondSpecViews(pageView)[i].setChecked(true);
					WeShopDetailPageView.setSecondSpecIndex(pageView, i);
					WeShopDetailPageView.getSecondSpecViews(pageView)[i].invalidate();
				} else {
					WeShopDetailPageView.getSecondSpecViews(pageView)[i].setChecked(false);
					WeShopDetailPageView.getSecondSpecViews(pageView)[i].invalidate();
				}
				i++;
			}
		}
		if (WeShopDetailPageView.getSecondSpecIndex(pageView) != -1) {
            // skus are stored row by row: first spec index * second spec count + second spec index
            for (int i = 0; i < WeShopDetailPageView.getDetail(pageView).goods.firstSpecs.size(); i++) {
                // Example: with 3 second specs and second index 1, first spec i maps to slot
                // 3*i+1, so i=2 checks slot 7; a null slot disables that first spec option.
                if (WeShopDetailPageView.getDetail(pageView).goods.skus[WeShopDetailPageView.getDetail(pageView).goods
                        .secondSpecs.size()*i+WeShopDetailPageView.getSecondSpecIndex(pageView)] == null) {
                    WeShopDetailPageView.getFirstSpecViews(pageView)[i].setEnabled(false);
                } else {
                    WeShopDetailPageView.getFirstSpecViews(pageView)[i].setEnabled(true);
                }
            }
            
            // Stock and price need both indexes; with only the second chosen, these views keep
            // their earlier values.
            if (WeShopDetailPageView.getFirstSpecIndex(pageView) != -1) {
				int inventory = WeShopDetailPageView.getDetail(pageView).goods.skus[WeShopDetailPageView.getFirstSpecIndex(pageView)*WeShopDetailPageView.getDetail(pageView).
				                                                      goods.secondSpecs.size()+WeShopDetailPageView.getSecondSpecIndex(pageView)].stock;
                // The "#" in the stock_count string is replaced by the number, so stock 12 puts 12
                // in its place.
                WeShopDetailPageView.getStockView(pageView).setText(WeShopDetailPageView.getActivity(pageView).getString(R.string.stock_count).replace("#", String.valueOf(inventory)));
                // The picker's maximum becomes the SKU's stock.
                WeShopDetailPageView.getCountPicker(pageView).setMax(inventory);
                // SKU prices are strings parsed as doubles; a non-numeric price throws
                // NumberFormatException out of onClick.
                WeShopDetailPageView.setUnitPrice(pageView, Double.parseDouble(WeShopDetailPageView.getDetail(pageView).goods.skus[WeShopDetailPageView.getFirstSpecIndex(
                        pageView)*WeShopDetailPageView.getDetail(pageView).goods.secondSpecs.size()+WeShopDetailPageView.getSecondSpecIndex(pageView)].price));
                // The total is the currency symbol followed by unit price times count formatted
                // with "%.2f"; for example, 19.9 times 3 shows 59.70.
                WeShopDetailPageView.getTotalPriceView(pageView).setText(WeShopDetailPageView.getDetail(pageView).goods.priceInfo.currencySymbol + String.format("%.2f",WeShopDetailPageView.getUnitPrice(pageView)*WeShopDetailPageView.getCountPicker(
                        pageView).getCount()));
                WeShopDetailPageView.setSkuId(pageView, WeShopDetailPageView.getDetail(pageView).goods.skus[WeShopDetailPageView.getFirstSpecIndex(pageView)*WeShopDetailPageView.getDetail(
                        pageView).goods.secondSpecs.size()+WeShopDetailPageView.getSecondSpecIndex(pageView)].skuId);
            }
        } else {
        	// With no second spec, the count cap falls back to 99999 and the base price from
        	// priceInfo is used.
        	WeShopDetailPageView.getCountPicker(pageView).setMax(99999);
            WeShopDetailPageView.setUnitPrice(pageView, Double.parseDouble(WeShopDetailPageView.getDetail(pageView).goods.priceInfo.price));
            WeShopDetailPageView.getTotalPriceView(pageView).setText(WeShopDetailPageView.getDetail(pageView).goods.priceInfo.currencySymbol + String.format("%.2f",WeShopDetailPageView.getUnitPrice(pageView)*WeShopDetailPageView.getCountPicker(
                    pageView).getCount()));
            // -1 marks that no SKU is chosen; the buy and cart requests send this id unchanged.
            WeShopDetailPageView.setSkuId(pageView, -1L);
        }
	}
}
