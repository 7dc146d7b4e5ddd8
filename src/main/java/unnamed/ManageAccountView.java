/*
 * Builds the account management screen: inflates its layout, stores the list view on the activity,
 * fills it with four labels for username, password, account switch and user info, hooks up the row
 * click listener and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client182.ManageAccountActivity;

public final class ManageAccountView extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity manageAccountActivity,
            Context context) {
        super(context);
        this.activity = manageAccountActivity;
        inflate(context, R.layout.manage_account, this);
        // The list is kept in the activity's accountList field, so the activity can reach it after
        // construction.
        this.activity.accountList = (ListView) findViewById(R.id.account_list);
        this.activity.accountList.setDividerHeight(1);
        // The label order fixes the row positions the click listener switches on, with position 0
        // for the username change.
        ArrayAdapter adapter = new ArrayAdapter(manageAccountActivity,
                android.R.layout.simple_list_item_1, new String[] {
                        manageAccountActivity.getString(R.string.account_change_username),
                        manageAccountActivity.getString(R.string.account_change_password),
                        manageAccountActivity.getString(R.string.account_switch),
                        manageAccountActivity.getString(R.string.account_info) });
        this.activity.accountList.setAdapter(adapter);
        ManageAccountItemClickListener manageAccountListener = new ManageAccountItemClickListener(this, manageAccountActivity);
        this.activity.accountList.setOnItemClickListener(manageAccountListener);
        manageAccountActivity.setTitleText(getResources().getString(R.string.manage_account_title), null);
    }
}
