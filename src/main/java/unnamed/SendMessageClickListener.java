/*
 * On a click of the send button it calls the message view's send listener, then hides the soft
 * keyboard using the input view's window token.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.component.MySendMessage;

// 发送消息时的事件监听器
public final class SendMessageClickListener implements View.OnClickListener {
	private MySendMessage view;

	/**
	 * 按下消息编辑框中的发送按钮后的事件监听器构造函数
	 * 
	 * @param view
	 *            消息编辑框视图
	 */
	public SendMessageClickListener(MySendMessage view) {
		this.view = view;
	}

	/**
	 * 发送管理器发送消息
	 * 
	 * @param view
	 *            所依赖的视图
	 */
	@Override
	public void onClick(View view) {
		// 如果发送监听器不为空
		if (MySendMessage.getSendListener(this.view) != null) {
			// The keyboard is hidden only when a send listener exists; with none, the click does
			// nothing.
			MySendMessage.getSendListener(this.view).onSend();
			// 收起软键盘
			MySendMessage.getInputMethodManager(this.view).hideSoftInputFromWindow(MySendMessage.getInputView(this.view).getWindowToken(), 0);
		}
	}
}
