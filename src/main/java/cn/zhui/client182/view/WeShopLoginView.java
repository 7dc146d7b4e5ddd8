/*
 * Builds a vertical form by hand: a phone field, a code field and four buttons, each wired to its
 * own listener that is given this view. The listeners can reach the fields, the activity, the
 * main-thread handler and the input method manager through the static accessors. setup must run
 * before any of these are used, because before it they return null.
 */
package cn.zhui.client182.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.EmptyDialogClickListener2;
import unnamed.LoginClickListener2;
import unnamed.PhoneCodeClickListener;
import unnamed.PrimaryLinkClickListener;
import unnamed.SecondaryLinkClickListener;

/**
 * The phone login: the server sends a code to the phone number, and the number and the code log
 * the user in. Two links below open the addresses that the app holds for them.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private InputMethodManager inputMethodManager;
	private EditText phoneEdit;
	private EditText codeEdit;
	/**
	 * Kept so that outside code can reach it through getSendCodeButton; the other three buttons
	 * are not held.
	 */
	private Button sendCodeButton;

	public WeShopLoginView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity) {
		this.activity = activity;
		setOrientation(VERTICAL);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		phoneEdit = new EditText(activity);
		phoneEdit.setHint(R.string.phone_required);
		// The phone input type brings up a dialing keypad, and the code field below takes digits
		// only.
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		addView(phoneEdit);
		codeEdit = new EditText(activity);
		codeEdit.setHint(R.string.code_hint);
		codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		addView(codeEdit);
		sendCodeButton = addButton(R.string.send_code, new PhoneCodeClickListener(this));
		addButton(R.string.login, new LoginClickListener2(this));
		addButton(R.string.menu_key_help, new PrimaryLinkClickListener(this));
		addButton(R.string.menu_key_about, new SecondaryLinkClickListener(this));
	}

	/**
	 * Adds the button at the end of the column, so the buttons show under the two fields in the
	 * order setup calls this. It returns the button for any caller that needs to keep it.
	 */
	private Button addButton(int text, View.OnClickListener listener) {
		Button button = new Button(activity);
		button.setText(text);
		button.setOnClickListener(listener);
		addView(button);
		return button;
	}

	/** Shows the server's message in a dialog with a close button. */
	public static void showMessage(WeShopLoginView view, Context context, String message) {
		// Uses the context passed in rather than the view's activity, so the dialog belongs to
		// whichever window the caller names.
		new AlertDialog.Builder(context).setIcon(R.drawable.icon_28).setTitle(R.string.hint).setMessage(message)
				.setPositiveButton(R.string.dialog_close, new EmptyDialogClickListener2(view)).show();
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return view.inputMethodManager;
	}

	public static EditText getPhoneEdit(WeShopLoginView view) {
		return view.phoneEdit;
	}

	public static EditText getCodeEdit(WeShopLoginView view) {
		return view.codeEdit;
	}

	public static Button getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}
}
