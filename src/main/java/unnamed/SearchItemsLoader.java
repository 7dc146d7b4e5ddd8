/*
 * Fetches one page of shop search results and hands the UI work to the view's handler. It builds
 * the request URL from the shop's action parameter, category, tag, keyword and current page,
 * parses the reply, and on success stores items, rows and page counters on the view before posting
 * SearchItemsUpdater. A failed status posts SearchItemsErrorHandler, and any exception posts
 * SearchDismissTask so the dialog still closes.
 */
package unnamed;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsLoader implements Runnable {
    final WeShopShopHomeView shopView;
    private long categoryId;
    private String tag;
    private String keyword;

    public SearchItemsLoader(WeShopShopHomeView view, long categoryId, String tag, String keyword) {
        this.shopView = view;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keyword = keyword;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopShopHomeView.getActivity(shopView);
            String shopQuery = WeShopShopHomeView.getActionItem(shopView).actionParam;
            int currentPage = WeShopShopHomeView.getCurrentPage(shopView);
            String url = ServerConfig.getBaseUrl(activity, "");
            String path = "/weshop/shop/WsSearchItems." + ServerConfig.pageExtension;
            // Page size is fixed at 20 and the keyword is URL-encoded; a null keyword makes encode
            // throw, which lands in the catch below.
            url = url + path + "?" + shopQuery + "&cid=" + categoryId + "&tag=" + tag + "&keywords=" + URLEncoder.encode(keyword) + "&CurrentPage=" + currentPage + "&PageSize=" + 20 + ServerConfig.getAuthParams(activity);
            SearchItemsResponse response = new SearchItemsResponse(HttpClient.request(activity, url, 0, true, false));
            if (response.status.success) {
                WeShopShopHomeView.getAllItems(shopView).addAll(response.items);
                // When reloading, rows come from every item collected so far; otherwise only from
                // this page's items.
                if (WeShopShopHomeView.isReloading(shopView)) {
                    WeShopShopHomeView.setRows(shopView, WeShopShopHomeView.buildRows(shopView, WeShopShopHomeView.getAllItems(shopView)));
                    WeShopShopHomeView.setReloading(shopView, false);
                } else {
                    WeShopShopHomeView.setRows(shopView, WeShopShopHomeView.buildRows(shopView, response.items));
                }
                WeShopShopHomeView.setCurrentPage(shopView, response.pageInfo.currentPage);
                WeShopShopHomeView.setPageCount(shopView, response.pageInfo.pageCount);
                // For example page 3 of 3 marks the list as on its last page, while page 2 of 3
                // clears the mark.
                if (WeShopShopHomeView.getCurrentPage(shopView) == WeShopShopHomeView.getPageCount(shopView)) {
                    WeShopShopHomeView.getListView(shopView).isLastPage = true;
                } else {
                    WeShopShopHomeView.getListView(shopView).isLastPage = false;
                }
                WeShopShopHomeView.setReloading(shopView, false);
                WeShopShopHomeView.getHandler(shopView).post(new SearchItemsUpdater(this));
            } else {
                WeShopShopHomeView.getHandler(shopView).post(new SearchItemsErrorHandler(this, response));
            }
        } catch (Exception e) {
            WeShopShopHomeView.getHandler(shopView).post(new SearchDismissTask(this));
            e.printStackTrace();
        }
    }
}
