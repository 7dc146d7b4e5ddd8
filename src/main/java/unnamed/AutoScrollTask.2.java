package unnamed;

import cn.zhui.client182.view.WeShopDetailPageView;

/**
 * Endless loop that moves the gallery every 3 seconds, going back and forth between the ends.
 */
public final class AutoScrollTask implements Runnable {
	private WeShopDetailPageView pageView;
	
	public AutoScrollTask(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public final void run() {
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			int selectedPosition = WeShopDetailPageView.getGallery(pageView).getSelectedItemPosition();
			WeShopDetailPageView.setScrollFlag(pageView, false);
			if (!WeShopDetailPageView.isScrollingBack(pageView)) {
				WeShopDetailPageView.getGallery(pageView).scrollToNext();
				// At the last picture the direction flips, so the next pass scrolls back.
				if (selectedPosition >= WeShopDetailPageView.getDetail(pageView).item.pictures.size() - 1) {
					WeShopDetailPageView.setScrollingBack(pageView, !WeShopDetailPageView.isScrollingBack(pageView));
				}
			} else {
				WeShopDetailPageView.getGallery(pageView).scrollToPrevious();
				// At position 0 the direction flips forward again.
				if (selectedPosition <= 0) {
					WeShopDetailPageView.setScrollingBack(pageView, !WeShopDetailPageView.isScrollingBack(pageView));
				}
			}
		}
	}
}
