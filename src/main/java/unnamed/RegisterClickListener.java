/*
 * Register button handler: it reads and trims the four inputs. When the user name and password are
 * both non-empty, it sends the registration on a new thread; otherwise the click does nothing.
 * Phone and email may be empty and are passed on as they are.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client182.RegActivity;

final class RegisterClickListener implements View.OnClickListener {
    final RegisterView view;
    private EditText usernameInput;
    private EditText pwdInput;
    private EditText phoneInput;
    private EditText emailInput;

    /**
     * The activity argument is not stored; the request task reaches the activity through the view.
     */
    RegisterClickListener(RegisterView view, RegActivity activity, EditText usernameInput,
			EditText pwdInput,
			EditText phoneinput,
			EditText emailinput) {
		this.view = view;
		this.usernameInput = usernameInput;
		this.pwdInput = pwdInput;
		this.phoneInput = phoneinput;
		this.emailInput = emailinput;

	}

	@Override
    public final void onClick(View arg0) {
        String username = usernameInput.getText().toString().trim();
        String password = pwdInput.getText().toString().trim();
        String phone =  phoneInput.getText().toString().trim();
        String email =   emailInput.getText().toString().trim();

        if(username != null && password != null && !username.equals("") && !password.equals("")) {
            new Thread(new RegisterRequestTask(this, username, password,phone,email)).start();
        }
    }
}
