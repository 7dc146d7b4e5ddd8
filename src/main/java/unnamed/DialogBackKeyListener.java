/*
 * Closes the dialog and ends its hosting alert activity when the back key is pressed, and reports
 * every key event the dialog receives as handled.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client182.component.AlertDialogActivity;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
	private AlertDialogActivity activity;

	/**
	 * 提示对话框返回按键监听器构造函数
	 * 
	 * @param activity
	 *            提示信息Activity
	 */
	public DialogBackKeyListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	/**
	 * 当点击了Dialog的返回按键时
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// 当按回退键时
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 关闭对话框并自己也结束
			dialog.dismiss();
			activity.finish();
		}
		// Returning true for every key, not only back, stops the dialog's own key handling from
		// running.
		return true;
	}
}
