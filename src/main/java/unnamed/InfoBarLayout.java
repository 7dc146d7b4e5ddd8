/*
 * Bar view that inflates the info bar layout into itself and exposes its separator and label, so
 * callers can change them directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;

public final class InfoBarLayout extends LinearLayout {
    public View separator;
    public TextView label;

    /**
     * The activity argument is not used.
     */
    public InfoBarLayout(BaseActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.info_bar, this);
        this.separator = this.findViewById(R.id.info_bar_separator);
        this.label = (TextView) this.findViewById(R.id.info_bar_label);
    }
}
