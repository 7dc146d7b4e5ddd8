package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout
{

    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity changeUsernameActivity, Context context1)
    {
        super(context1);
        this.activity = changeUsernameActivity;
        inflate(context1, 2130903057, this);
        EditText passwordField = (EditText)this.findViewById(2131296328);
        EditText newUsernameField = (EditText)this.findViewById(2131296329);
        TextView actionButton = (TextView)this.findViewById(2131296331);
        ChangeUsernameClickListener actionHandler = new ChangeUsernameClickListener(this, changeUsernameActivity, passwordField, newUsernameField);
        actionButton.setOnClickListener(actionHandler);

        changeUsernameActivity.setTitleText(getResources().getString(2131165346), null);
    }
}
