/*
 * Holds the five text views of one receiver row, so ReceiverListAdapter looks them up only once
 * per inflated row.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client182.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {

	TextView selectView;
	
	TextView editView;
	
	TextView nameView;
	
	TextView addressView;
	
	TextView defaultView;
	
	ReceiverViewHolder(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView) {}
}
