package unnamed;

import android.app.Activity;

import cn.zhui.client182.view.ActionView;

/**
 * Sends an action form's values under one of its actions, off the main thread, and tells the
 * server's answer on the view's handler: a done action's message or the notice of the action
 * that follows it, a refusal with its choices, or the error.
 */
public final class ActionSubmitTask implements Runnable {
	private final ActionView view;
	private final ActionItem action;
	private final String sourceId;
	private final int shareType;
	private final String params;

	/**
	 * params is passed to submitAction unchanged, so each of its parts starts with "&".
	 */
	public ActionSubmitTask(ActionView view, ActionItem action, String sourceId, int shareType, String params) {
		this.view = view;
		this.action = action;
		this.sourceId = sourceId;
		this.shareType = shareType;
		this.params = params;
	}

	@Override
	public void run() {
		// Read once, before the try, so the error path can use it too.
		Activity activity = ActionView.getHostActivity(view);
		try {
			// Blocks on the network, so run must not be called on the main thread.
			ActionResult result = ApiClient.submitAction(activity, action, sourceId, shareType, params).apiResult;
			// The loading dialog is dismissed on every path, before anything is posted to the
			// handler.
			ActionView.getLoadingDialog(view).dismiss();
			if (result.success) {
				// On success, ActionLaunchTask gets the server's message and any action that
				// follows.
				view.handler.post(new ActionLaunchTask(result, activity, result.message));
			} else {
				view.handler.post(new Runnable() {
					@Override
					public void run() {
						// A refusal goes to the view, which shows it together with the choices it
						// offers.
						view.showApiResult(result);
					}
				});
			}
		} catch (Exception e) {
			ActionView.getLoadingDialog(view).dismiss();
			view.handler.post(new Runnable() {
				@Override
				public void run() {
					ActionHelper.showError(activity, e.getMessage(), null);
				}
			});
		}
	}
}
