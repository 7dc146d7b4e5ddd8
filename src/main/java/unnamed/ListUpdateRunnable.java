/*
 * Merges a freshly loaded list page into the detail view's deploy adapter (list type 1) or reply
 * adapter (list type 2) once posted to the view's handler. It then dismisses the loading dialog,
 * whatever happened. An empty page leaves the adapter unchanged, and other list types only dismiss
 * the dialog.
 */
package unnamed;

import cn.zhui.client182.view.WeiboDetailPageView;

final class ListUpdateRunnable implements Runnable {
	private ListLoaderRunnable loader;
	ListUpdateRunnable(ListLoaderRunnable loader) {
		this.loader = loader;
	}
	@Override
	public final void run() {
		switch (WeiboDetailPageView.getListType(loader.view)) {
		case 1:
			if (WeiboDetailPageView.getListResult(loader.view).items.size() > 0) {					
				try {
					// Drops the last row, where this code appends a LoadingItem when a next page
					// exists, then appends the new items. For example, [a, b, Loading] plus [c, d]
					// gives [a, b, c, d].
					WeiboDetailPageView.getDeployAdapter(loader.view).items.remove(
							WeiboDetailPageView.getDeployAdapter(loader.view)
									.getCount() - 1);
					for (ListItem item : WeiboDetailPageView.getListResult(loader.view).items) {
						WeiboDetailPageView.getDeployAdapter(loader.view).items.add(item);
					}
					// With a next page, a fresh LoadingItem goes at the end and the counter
					// becomes result page + 1, so page 2 sets 3. Otherwise the counter is left
					// unchanged.
					if (WeiboDetailPageView.getListResult(loader.view).nextPage != null) {
						WeiboDetailPageView.getDeployAdapter(loader.view).items.add(new LoadingItem(
										WeiboDetailPageView.getActivity(loader.view).getString(R.string.app_loading)));
						WeiboDetailPageView.setDeployPage(loader.view, WeiboDetailPageView.getListResult(loader.view).page + 1);
					}
					WeiboDetailPageView.getDeployAdapter(loader.view)
							.notifyDataSetChanged();
					loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(loader.view));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 2:
			if (WeiboDetailPageView.getListResult(loader.view).items.size() > 0) {					
				try {
					// Same steps as above, applied to the reply adapter and the reply page
					// counter.
					WeiboDetailPageView.getReplyAdapter(loader.view).items.remove(
							WeiboDetailPageView.getReplyAdapter(loader.view)
									.getCount() - 1);
					for (ListItem item : WeiboDetailPageView.getListResult(loader.view).items) {
						WeiboDetailPageView.getReplyAdapter(loader.view).items.add(item);
					}
					if (WeiboDetailPageView.getListResult(loader.view).nextPage != null) {
						WeiboDetailPageView.getReplyAdapter(loader.view).items.add(new LoadingItem(
										WeiboDetailPageView.getActivity(loader.view).getString(R.string.app_loading)));
						WeiboDetailPageView.setReplyPage(loader.view, WeiboDetailPageView.getListResult(loader.view).page + 1);
					}
					WeiboDetailPageView.getReplyAdapter(loader.view)
							.notifyDataSetChanged();
					loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(loader.view));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
		WeiboDetailPageView.getLoadingDialog(loader.view).dismiss();
	}

}
