package unnamed;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Quantity listener that recomputes the total price text as the currency symbol followed by count
 * times unit price, with two decimals.
 */
public final class PriceUpdateListener
        implements QuantityListener {

    public PriceUpdateListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onQuantityChanged(int quantity) {
        // The quantity argument is not used; the count comes from the picker. For example, a count
        // of 3, a unit price of 9.5 and "$" give "$28.50"; String.format uses the default locale,
        // so the decimal mark may be a comma.
        WeShopDetailPageView.getTotalPriceView(this.view).setText((new StringBuilder(String.valueOf(WeShopDetailPageView.getDetail(this.view).goods.priceInfo.currencySymbol))).append(String.format("%.2f", new Object[]{
                Double.valueOf(WeShopDetailPageView.getCountPicker(this.view).getCount() * WeShopDetailPageView.getUnitPrice(this.view))
        })).toString());
    }

    private WeShopDetailPageView view;
}
