package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.main;

/**
 * Retries loading content on a new thread after marking the activity as loading.
 */
final class ReloadDialogClickListener implements DialogInterface.OnClickListener {
	private ReloadPrompt owner;

	ReloadDialogClickListener(ReloadPrompt reloadPrompt) {
		owner = reloadPrompt;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ApiClient.log("loadContent Start 5");
		// The loading flag is set before the thread starts so the load is already flagged when it
		// begins.
		main.setLoading(owner.host.activity, true);
		new Thread(main.getLoadTask(owner.host.activity)).start();
	}
}
