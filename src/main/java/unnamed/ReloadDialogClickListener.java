package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.main;

/**
 * Retries loading content on a new thread after marking the activity as loading; where no login
 * is kept, it registers first, as the start does, and the load waits for it.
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
		if (owner.host.activity.getSharedPreferences("login", 0).getString("loginstr", "").equals(""))
			new RegisterTask(owner.host.activity).execute();
		new Thread(main.getLoadTask(owner.host.activity)).start();
	}
}
