/*
 * Applies a fetched product page to the personal center view. It stores the page index and count,
 * sets the list's last-page flag, dismisses the loading dialog and keeps the result. A later page
 * is appended to the product list; page 1 or below replaces it. Finally it switches between the
 * list and the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopPersonalCenterView;

final class RefreshListRunnable
  implements Runnable
{
  private PersonalCenterLoader owner;
  private ListResult2 result;

  RefreshListRunnable(PersonalCenterLoader loader, ListResult2 listResult)
  {
    this.owner = loader;
    this.result = listResult;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.setPageIndex(this.owner.view, this.result.page.index);
    WeShopPersonalCenterView.setPageCount(this.owner.view, this.result.page.count);
    // Equal index and count, such as page 3 of 3, sets isLastPage; any other pair clears it.
    if (WeShopPersonalCenterView.getPageIndex(this.owner.view) == WeShopPersonalCenterView.getPageCount(this.owner.view))
      WeShopPersonalCenterView.getListView(this.owner.view).isLastPage = true;
    else
      WeShopPersonalCenterView.getListView(this.owner.view).isLastPage = false;
    WeShopPersonalCenterView.getLoadingDialog(this.owner.view).dismiss();
    WeShopPersonalCenterView.setListResult(this.owner.view, this.result);

    if (WeShopPersonalCenterView.getPageIndex(this.owner.view) > 1) {
      // A later page is added to the stored products, and the whole list is regrouped through
      // toPairItems, so the adapter gets rows that cover every page loaded so far.
      WeShopPersonalCenterView.getProductList(this.owner.view).addAll(this.result.products);
      WeShopPersonalCenterView.setPairItems(this.owner.view, WeShopPersonalCenterView.toPairItems(this.owner.view, WeShopPersonalCenterView.getProductList(this.owner.view)));
      WeShopPersonalCenterView.getGridAdapter(this.owner.view).items = WeShopPersonalCenterView.getPairItems(this.owner.view);
      WeShopPersonalCenterView.getGridAdapter(this.owner.view).notifyDataSetChanged();
    } else {
      WeShopPersonalCenterView.setProductList(this.owner.view, this.result.products);
      // On the first page the adapter rows are rebuilt only when the stale flag is set and an
      // adapter exists. The flag is cleared here, so the next first-page result leaves the rows
      // alone unless something sets it again.
      if ((WeShopPersonalCenterView.isAdapterStale(this.owner.view)) && (WeShopPersonalCenterView.getGridAdapter(this.owner.view) != null)) {
        WeShopPersonalCenterView.setAdapterStale(this.owner.view, false);
        WeShopPersonalCenterView.setPairItems(this.owner.view, WeShopPersonalCenterView.toPairItems(this.owner.view, this.result.products));
        WeShopPersonalCenterView.getGridAdapter(this.owner.view).items = WeShopPersonalCenterView.getPairItems(this.owner.view);
        WeShopPersonalCenterView.getGridAdapter(this.owner.view).notifyDataSetChanged();
      }
    }

    // An empty product list shows the empty view instead.
    if (WeShopPersonalCenterView.getProductList(this.owner.view).size() > 0) {
      WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.GONE);
    } else {
      WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.GONE);
    }
  }
}
