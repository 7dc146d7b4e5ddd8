/*
 * Shows an error dialog after a failed shake, with a fixed prompt and a single close button that
 * closes the shake view's panel. Any exception while building or showing the dialog is printed and
 * swallowed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client182.R;
import cn.zhui.client182.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable {
	private CShakeView view;
	public ShakeErrorDialogRunnable(CShakeView view){
		this.view = view;
	}
	@Override
	public final void run() {
		try {
			// 弹出错误对话框
			new AlertDialog.Builder(
					CShakeView.getActivity(view))
					.setIcon(R.drawable.short_icon)
					.setTitle(R.string.dialog_title_error)
					.setMessage(
							R.string.dialog_prompt_shake_fail)
					.setNegativeButton(
							R.string.dialog_button_close,
							new DialogInterface.OnClickListener() {
								// 当点击关闭按钮时
								@Override
								public final void onClick(
										DialogInterface arg0,
										int arg1) {
									// 关闭幕帘
									view.closePanel();
								}
							}).show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
