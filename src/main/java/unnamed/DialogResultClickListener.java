/*
 * Handles a button click in the alert dialog activity. In simple mode it turns the dialog type
 * into a result code and finishes, or jumps back to the main screen. Otherwise it runs the
 * dialog's action through ActionHelper.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client182.component.AlertDialogActivity;
import cn.zhui.client182.main;

public final class DialogResultClickListener implements DialogInterface.OnClickListener {
	private AlertDialogActivity activity;

	/**
	 * 提示对话框点击消失监听器构造函数
	 * 
	 * @param activity
	 *            提示信息Activity
	 */
	public DialogResultClickListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	/**
	 * 当按键点击时,返回结果码或跳转到提示对话框中指定的链接下
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (AlertDialogActivity.isSimple(activity)) {
			// Types 1, 2 and 6 set the same number as the result code. Any type not listed reaches
			// finish with no result set.
			switch (AlertDialogActivity.getType(activity)) {
			case 1:
				// 成功了返回“成功码”
				activity.setResult(1);
				break;
			case 2:
				// 失败了返回“失败码”
				activity.setResult(2);
				break;
			case 6:
				// 返回对应的结果码
				activity.setResult(6);
				break;
			case 7:
				// 回到首页
				Intent jumpIntent = new Intent(activity, main.class);
				// CLEAR_TOP with SINGLE_TOP brings an existing main activity to the front and
				// clears the activities above it, instead of stacking a new copy.
				jumpIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				jumpIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(jumpIntent);

				// Returns without calling finish, so this activity is only closed if it sits above
				// main when the stack is cleared.
				return;
			case 8:
				// 回到首页并重新加载
				Intent homeIntent = new Intent(activity, main.class);
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Only type 8 adds the RELOAD extra; otherwise it is the same jump as type 7.
				homeIntent.putExtra("RELOAD", true);
				activity.startActivity(homeIntent);

				return;
			}

			// 关闭对话框和“提示信息Activity”
			activity.finish();
		} else {
			// Non-simple dialogs do not finish the activity here; they only run the action when
			// one is set.
			if (AlertDialogActivity.getAction(activity) != null) {
				ActionHelper.runAction(activity, AlertDialogActivity.getAction(activity), null);
			}
		}
	}
}
