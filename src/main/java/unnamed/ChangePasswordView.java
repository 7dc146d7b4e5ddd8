/*
 * Builds the change-password screen: inflates its layout into this RelativeLayout, wires the
 * submit button to a listener holding both password fields, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.ChangePasswordActivity;

public final class ChangePasswordView extends RelativeLayout
{
    /**
     * The listener's background task uses this to post results and to finish the screen.
     */
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity passwordActivity, Context context)
    {
        super(context);
        this.activity = passwordActivity;
        inflate(context, R.layout.change_password, this);

        // These lookups need the inflate call above to have run first.
        EditText oldPasswordField = (EditText)this.findViewById(R.id.password_old);
        EditText newPasswordField = (EditText)this.findViewById(R.id.password_new);
        TextView actionButton = (TextView)this.findViewById(R.id.password_submit);

        actionButton.setOnClickListener(new ChangePasswordClickListener(this, passwordActivity, oldPasswordField, newPasswordField));

        passwordActivity.setTitleText(getResources().getString(R.string.change_password_title), null);
    }
}
