/*
 * Lays out a horizontal row with the message input on the left and a send button on the right. The
 * button's click listener is handed this view. The static getters let other classes reach the send
 * listener, the keyboard service and the input. The keyboard service is fetched once at
 * construction from the given context.
 */
package cn.zhui.client182.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client182.R;
import unnamed.SendMessageClickListener;

/**
 * The bar under a conversation: a message input and a send button, which tells the send listener
 * and puts the keyboard away.
 */
public class MySendMessage extends LinearLayout {
	/** Told when the send button is pressed. */
	public interface SendListener {
		void onSend();
	}

	private final EditText input;
	private final InputMethodManager inputMethodManager;
	/**
	 * Null until setSendListener is called, so anything that reads it through getSendListener must
	 * allow for null.
	 */
	private SendListener sendListener;

	public MySendMessage(Context context) {
		super(context);
		input = new EditText(context);
		// A width of 0 with weight 1 makes the input fill all the width the button does not use.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		Button send = new Button(context);
		send.setText(R.string.send);
		send.setOnClickListener(new SendMessageClickListener(this));
		addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public String getMessage() {
		return input.getText().toString();
	}

	public void setMessage(String message) {
		input.setText(message);
	}

	public void setSendListener(SendListener listener) {
		sendListener = listener;
	}

	public static SendListener getSendListener(MySendMessage view) {
		return view.sendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage view) {
		return view.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage view) {
		return view.input;
	}
}
