package cn.zhui.client182.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client182.R;
import unnamed.ActionItem;
import unnamed.DialogBackKeyListener;
import unnamed.DialogResultClickListener;

/**
 * Tells the server's message about a done action ("Status") in a dialog. A plain notice
 * ("UIControl" 0) answers by its button with its return code ("ReturnCode": 1 done, 2 failed, 6 as
 * given, 7 back to the home page, 8 back to it loaded anew); another runs the action that follows
 * ("ActionItem"), named on its button. Back closes it.
 */
public class AlertDialogActivity extends Activity {
	private boolean simple;
	private int type;
	private ActionItem action;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing UIControl counts as 0, a plain notice.
		simple = getIntent().getIntExtra("UIControl", 0) == 0;
		type = getIntent().getIntExtra("ReturnCode", 0);
		// A notice that isn't plain takes its button text from this action, so it must be given
		// then.
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Not cancelable, so a touch outside does not close it. Back is handled by the key
		// listener instead.
		new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title_notice)
				.setMessage(getIntent().getStringExtra("Status"))
				.setPositiveButton(simple ? getString(R.string.OK) : action.title, new DialogResultClickListener(this))
				.setOnKeyListener(new DialogBackKeyListener(this)).setCancelable(false).show();
	}

	public static boolean isSimple(AlertDialogActivity activity) {
		return activity.simple;
	}

	public static int getType(AlertDialogActivity activity) {
		return activity.type;
	}

	/** The action that the notice runs. */
	public static ActionItem getAction(AlertDialogActivity activity) {
		return activity.action;
	}
}
