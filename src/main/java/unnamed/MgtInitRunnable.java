/*
 * Wires up the receiver management screen: the add button gets an MgtAddClickListener and the list
 * view gets a new ReceiverListAdapter over the same view.
 */
package unnamed;

import cn.zhui.client182.view.WeShopReceiverAddressMgtView;

public final class MgtInitRunnable implements Runnable {
	
	final WeShopReceiverAddressMgtView view;
	
	public MgtInitRunnable(
			WeShopReceiverAddressMgtView weShopReceiverAddressMgtView) {
		this.view = weShopReceiverAddressMgtView;
	}

	@Override
	public final void run() {
		MgtInitRunnable initRunnable = this;
		initRunnable.view.getAddButton(initRunnable.view).setOnClickListener(new MgtAddClickListener(this));
		ReceiverListAdapter receiverListAdapter = new ReceiverListAdapter(this.view,
				initRunnable.view.getActivity(initRunnable.view));
		// The adapter reads view.getReceiverList on every count, so the view must already hold a
		// receiver list when the ListView first asks.
		initRunnable.view.getListView(initRunnable.view).setAdapter(receiverListAdapter);
	}
}
