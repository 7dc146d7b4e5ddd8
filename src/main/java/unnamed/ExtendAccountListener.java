/*
 * Dialog button handler that opens ManageAccountActivity with the isExtends flag set to true,
 * started from the holder's page activity; the pressed button's value is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client182.ManageAccountActivity;

final class ExtendAccountListener implements DialogInterface.OnClickListener {
    private AccountActivityHolder owner;

    ExtendAccountListener(AccountActivityHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.page.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        owner.page.activity.startActivity(intent);
    }
}
