/*
 * Click handler that stores action type 232 on the user-info view and runs an ActionTask of that
 * type with parameter "FilterType=6", in mode 1, with no extra item, container or layout.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.view.WeShopUserInfoView;

public final class FilterType6ClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public FilterType6ClickListener(final WeShopUserInfoView v) {
		view = v;
	}
	@Override
	public final void onClick(final View arg0) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 232;
		WeShopUserInfoView.setActionType(view, 232);
		actionItem.actionParam = "FilterType=6";
		ActionTask ft = new ActionTask(
				WeShopUserInfoView.getActivity(view), actionItem, 1, null, null, null);
		ft.execute();
	}
}
