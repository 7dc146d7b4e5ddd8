package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client182.view.ActionView;

/**
 * Item row with an icon, action button and left and right panels.
 */
public final class ActionItemLayout extends LinearLayout {

    public ActionItemLayout(ActionView actionview, Context context) {
        super(context);
        inflate(context, 0x7f030003, this);
        // Each lookup yields null if the inflated layout lacks that id.
        leftPanel = (RelativeLayout)findViewById(0x7f090012);
        rightPanel = (RelativeLayout)findViewById(0x7f090015);
        icon = (ImageView)findViewById(0x7f090010);
        actionButton = (Button)findViewById(0x7f090011);
    }

    public ImageView icon;
    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;
    public Button actionButton;
}
