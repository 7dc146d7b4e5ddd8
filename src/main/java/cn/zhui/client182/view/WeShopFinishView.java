package cn.zhui.client182.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.HomeClickListener3;

/**
 * Says that the order is placed (and paid, where it had to be), with the way back home.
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
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
