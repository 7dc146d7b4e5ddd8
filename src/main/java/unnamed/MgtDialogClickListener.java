package unnamed;

import android.content.DialogInterface;

/**
 * The button of the dialog that says the address list could not be loaded: it loads the list
 * again.
 */
final class MgtDialogClickListener implements DialogInterface.OnClickListener {
	private MgtLoadTask loadTask;

	/**
	 * Keeps the task that failed, so the retry reruns that same task.
	 */
	MgtDialogClickListener(MgtLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The task shows its dialog itself, so it runs here on the UI thread.
		loadTask.run();
	}
}
