package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.ChangePasswordActivity;

public final class ChangePasswordView extends RelativeLayout
{
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity passwordActivity, Context context1)
    {
        super(context1);
        this.activity = passwordActivity;
        inflate(context1, 2130903063, this);

        EditText oldPasswordField = (EditText)this.findViewById(2131296344);
        EditText newPasswordField = (EditText)this.findViewById(2131296345);
        TextView actionButton = (TextView)this.findViewById(2131296346);

        View.OnClickListener actionHandler = new ChangePasswordClickListener(this, passwordActivity, oldPasswordField, newPasswordField);
        actionButton.setOnClickListener(actionHandler);

        passwordActivity.setTitleText(getResources().getString(2131165347), null);
    }
}
