/*
 * Expands or collapses the detail page's content panel by starting a DetailScrollTask, and ignores
 * clicks while pageView.isAnimating is set.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client182.view.WeShopDetailPageView;

public final class DetailExpandClickListener implements View.OnClickListener{
	
	private WeShopDetailPageView pageView;
	
	public DetailExpandClickListener(WeShopDetailPageView pageView){
		this.pageView = pageView;
	}
	
	@Override
	public final void onClick(View v) {
		if(!pageView.isAnimating){
			if(pageView.isCollapsed){
				pageView.contentLayout.setVisibility(View.VISIBLE);
				// View.setRotation exists only from API 11, so older devices scroll the panel
				// without turning the arrow.
				if(Build.VERSION.SDK_INT >= 11){
					pageView.arrowView.setRotation(180);
				}
				// The step of 15 is positive, so the task adds its bounce; collapsing below uses a
				// faster step of -22.
				new DetailScrollTask(pageView).execute(Math.abs(pageView.contentLayout.getHeight()),15);
			}else{
				if(Build.VERSION.SDK_INT >= 11){
					pageView.arrowView.setRotation(360);
				}
				new DetailScrollTask(pageView).execute(Math.abs(pageView.contentLayout.getHeight()),-22);
			}
		}
	}
}
