package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;

public final class InfoBarLayout extends LinearLayout {
    public View separator;
    public TextView label;

    public InfoBarLayout(BaseActivity baseactivity, Context context1) {
        super(context1);
        inflate(context1, 2130903201, this);
        this.separator = this.findViewById(2131296944);
        this.label = (TextView) this.findViewById(2131296943);
    }
}
