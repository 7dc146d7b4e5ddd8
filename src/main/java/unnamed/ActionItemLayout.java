/*
 * Row view for an action entry: the constructor inflates the action item layout into this
 * LinearLayout and keeps its two side panels, icon and button in public fields for callers to fill
 * in. The ActionView argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client182.view.ActionView;

public final class ActionItemLayout extends LinearLayout {

    public ActionItemLayout(ActionView actionview, Context context) {
        super(context);
        inflate(context, R.layout.form_action_item, this);
        leftPanel = (RelativeLayout)findViewById(R.id.action_left_panel);
        rightPanel = (RelativeLayout)findViewById(R.id.action_right_panel);
        icon = (ImageView)findViewById(R.id.action_icon);
        actionButton = (Button)findViewById(R.id.action_button);
    }

    public ImageView icon;
    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;
    public Button actionButton;
}
