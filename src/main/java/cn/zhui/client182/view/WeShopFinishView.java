package cn.zhui.client182.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.FilterClickListener;
import unnamed.FinishCallback;
import unnamed.HomeClickListener3;
import unnamed.ResultCallback;
import unnamed.SendMessageClickListener2;

/**
 * Says that the order is placed (and paid, where it had to be), with the way back home, to the
 * user's orders and, where the order names its seller (toUID), to a message to the seller. The
 * screen ends with the result 1, whether closed or left with the back key.
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity) {
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_finish, this);
		findViewById(R.id.finish_home).setOnClickListener(new HomeClickListener3(this));
		findViewById(R.id.finish_orders).setOnClickListener(new FilterClickListener(this));
		// A missing toUID reads as 0, and then the seller button is neither made visible nor given
		// a listener.
		long toUID = activity.getIntent().getLongExtra("toUID", 0);
		if (toUID != 0) {
			findViewById(R.id.finish_seller).setVisibility(VISIBLE);
			findViewById(R.id.finish_seller).setOnClickListener(new SendMessageClickListener2(this, toUID));
		}
		// Closing and the back key both go through this view, so either way the screen ends with
		// the same result.
		activity.finishCallback = new FinishCallback(this);
		activity.keyCallback = new ResultCallback(this);
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
