/*
 * Dialog button handler that ignores the click and does no work of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.view.WeShopLoginView;

/**
 * 对话框监听器：无任何响应事件
 */
public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
	public EmptyDialogClickListener2(WeShopLoginView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 无任何操作
	}
}
