/*
 * Fetches the shopping cart count in the background, stores it in MyApplication.cartCount, then
 * either updates a badge view or refreshes an adapter. fetchCartCount assigns the cartCount field
 * on the worker thread and returns it. onPostExecute checks that value on the main thread before
 * reading the field. A failed request leaves it null, and a generic HTTP error is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client182.MyApplication;
import unnamed.R;

final public class CartCountTask extends AsyncTask {
	
	private Context context;
	/**
	 * Written on the background thread by fetchCartCount and read afterwards on the main thread in
	 * onPostExecute.
	 */
	private CartCountResult cartCount;
	private TextView countView;
	private BaseAdapter adapter;
	
	/**
	 * The context has to be an Activity, since both error paths cast it to one.
	 */
	public CartCountTask(Context context, TextView countView, BaseAdapter adapter) {
		this.context = context;
		this.countView = countView;
		this.adapter = adapter;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return fetchCartCount();
	}

	@Override
	protected void onPostExecute(Object result) {
		CartCountResult cartCount = (CartCountResult) result;
		if (cartCount != null) {
			if (cartCount.status.success) {
				MyApplication.cartCount = this.cartCount.count;
				
				// The badge is updated only when no adapter was given; when an adapter is given,
				// its notifyDataSetChanged is called instead.
				if (countView != null && adapter == null) {
					// A count of 0 or less hides the badge; a count of 3 shows it with the text
					// "3".
					if (this.cartCount.count > 0) {
						countView.setVisibility(View.VISIBLE);
						countView.setText("" + this.cartCount.count);
					}
					else
						countView.setVisibility(View.GONE);
				}
				
				if (adapter != null)
					adapter.notifyDataSetChanged();
			} else
				ActionHelper.showError((Activity) context, cartCount.status.message, cartCount.status);
		} else
			ActionHelper.showError((Activity) context, context.getString(R.string.comm_httperror), null);
		
		super.onPostExecute(result);
	}
		
	private CartCountResult fetchCartCount() {
		// Any exception, whether from the network or from parsing, is printed and swallowed,
		// leaving a null result that onPostExecute reports as an HTTP error.
		try {
			cartCount = new CartCountResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + 
					"/weshop/order/WsShopCartListSimple." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context), 
					0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return cartCount;
	}
}
