/*
 * Builds the change-username screen: inflates its layout into this RelativeLayout, finds the
 * password field, new-username field and submit button, attaches a click listener holding the
 * fields, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout
{

    /**
     * The listener chain uses this to reach the activity's handler, preferences and finish().
     */
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity changeUsernameActivity, Context context)
    {
        super(context);
        this.activity = changeUsernameActivity;
        inflate(context, R.layout.change_username, this);
        // These lookups depend on the layout having been inflated just above.
        EditText passwordField = (EditText)this.findViewById(R.id.username_password);
        EditText newUsernameField = (EditText)this.findViewById(R.id.username_new);
        TextView actionButton = (TextView)this.findViewById(R.id.username_submit);
        actionButton.setOnClickListener(new ChangeUsernameClickListener(this, changeUsernameActivity, passwordField, newUsernameField));

        changeUsernameActivity.setTitleText(getResources().getString(R.string.account_change_username), null);
    }
}
