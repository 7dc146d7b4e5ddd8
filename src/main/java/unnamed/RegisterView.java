/*
 * Register screen view: it inflates the register layout into itself and finds the user name,
 * password, phone and email fields. It wires the idloginBtn button to a RegisterClickListener,
 * which reads those fields at click time. It also sets the activity title to the register text.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.R;
import cn.zhui.client182.RegActivity;

public final class RegisterView extends RelativeLayout {
	final RegActivity activity;

    public RegisterView(RegActivity activity, Context context) {
        super(context);
        this.activity = activity;

        inflate(context, R.layout.register, this);
        EditText usernameInput = (EditText)findViewById(R.id.idusername);
        EditText pwdInput = (EditText)findViewById(R.id.idpwd);
        EditText phoneinput = (EditText)findViewById(R.id.idphone);
        EditText emailinput = (EditText)findViewById(R.id.idemail);
        TextView loginButton = (TextView)findViewById(R.id.idloginBtn);
        loginButton.setOnClickListener(new RegisterClickListener(this, activity, usernameInput, pwdInput,phoneinput,emailinput));
        activity.setTitleText(getResources().getString(R.string.button_register), null);
    }
}
