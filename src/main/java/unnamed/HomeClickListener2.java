package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.main;
import cn.zhui.client182.view.CListView;

public final class HomeClickListener2 implements View.OnClickListener {
	private CListView listView;

	public HomeClickListener2(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
		// Brings back the home screen that is already running instead of starting another.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(this.listView).startActivity(intent);
	}
}
