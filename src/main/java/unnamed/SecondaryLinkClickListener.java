/*
 * Opens the configured secondary link through ActionHelper, using an action item of type 20 and
 * subtype 10 with the link as its request URL. When the link is null or empty, it shows a short
 * link-unavailable toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client182.MyApplication;
import cn.zhui.client182.view.WeShopLoginView;

/**
 * 链接事件监听器
 */
public final class SecondaryLinkClickListener implements View.OnClickListener {
	private WeShopLoginView view;

	public SecondaryLinkClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// 已配置链接地址时打开链接
		if (MyApplication.secondaryLinkUrl != null && !MyApplication.secondaryLinkUrl.equals("")) {
			ActionItem item = new ActionItem();
			item.actionType = 20;
			item.subType = 10;
			item.requestUrl = MyApplication.secondaryLinkUrl;
			// The item is built fresh on each click, and null is passed as the last argument.
			ActionHelper.runAction(WeShopLoginView.getActivity(this.view), item, null);
		} else {
			Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.link_unavailable), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
