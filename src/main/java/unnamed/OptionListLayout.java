/*
 * View for the options screen: it inflates the option list page into itself, stores the list view
 * on the activity with one-pixel dividers, and then fills the list through refreshOptions.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client182.OptionListActivity;
import cn.zhui.client182.R;

public final class OptionListLayout extends RelativeLayout {

    public OptionListLayout(OptionListActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.page_option_list, this);
        activity.listView = (ListView) findViewById(R.id.list);
        activity.listView.setDividerHeight(1);
        OptionListActivity.refreshOptions(activity);
    }

}
