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
        inflate(context, 2130903137, this);
        this.activity.accountList = (ListView) findViewById(2131296590);
        this.activity.accountList.setDividerHeight(1);
        ArrayAdapter adapter = new ArrayAdapter(manageAccountActivity,
                android.R.layout.simple_list_item_1, new String[] {
                        manageAccountActivity.getString(2131165346),
                        manageAccountActivity.getString(2131165249),
                        manageAccountActivity.getString(2131165348),
                        manageAccountActivity.getString(2131165349) });
        this.activity.accountList.setAdapter(adapter);
        ManageAccountItemClickListener manageAccountListener = new ManageAccountItemClickListener(this, manageAccountActivity);
        this.activity.accountList.setOnItemClickListener(manageAccountListener);
        manageAccountActivity.setTitleText(getResources().getString(2131165280), null);
    }
}
