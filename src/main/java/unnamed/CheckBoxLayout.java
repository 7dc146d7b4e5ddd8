/*
 * Inflates the form checkbox layout into this LinearLayout and exposes its checkbox in a public
 * field; the ActionView argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client182.view.ActionView;

public final class CheckBoxLayout extends LinearLayout {

    public CheckBoxLayout(ActionView actionview, Context context) {
        super(context);
        inflate(context, R.layout.form_checkbox, this);
        checkBox = (CheckBox)findViewById(R.id.check_box);
    }

    public CheckBox checkBox;
}
