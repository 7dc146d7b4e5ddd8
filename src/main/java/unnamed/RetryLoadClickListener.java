package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.main;

/**
 * Restarts content loading on a new thread after setting the loading flag; where no login is
 * kept, it registers first, as the start does, and the load waits for it.
 */
final class RetryLoadClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable owner;

	RetryLoadClickListener(ErrorDialogRunnable errorDialogRunnable) {
		owner = errorDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ApiClient.log("loadContent Start 4");
		main.setLoading(owner.activity, true);
		if (owner.activity.getSharedPreferences("login", 0).getString("loginstr", "").equals(""))
			new RegisterTask(owner.activity).execute();
		new Thread(main.getLoadTask(owner.activity)).start();
	}
}
