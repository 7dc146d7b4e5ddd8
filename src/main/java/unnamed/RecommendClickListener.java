package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.R;

/**
 * Menu entry that closes the menu and lets the user recommend the app by any app that sends text.
 */
final class RecommendClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;

	RecommendClickListener(ActionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		adapter.menuBar.toggle();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The text is the app's name, a space, then the server address with an empty path.
		intent.putExtra(Intent.EXTRA_TEXT, adapter.context.getString(R.string.app_name) + " "
				+ ServerConfig.getBaseUrl(adapter.context, ""));
		// A chooser lets the user pick the sending app each time.
		adapter.context.startActivity(Intent.createChooser(intent, adapter.context.getString(R.string.menu_recommend)));
	}
}
