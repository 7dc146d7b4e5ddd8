/*
 * Data for one option-list row: its display text and a type code that chooses the row's click
 * listener.
 */
package unnamed;

import cn.zhui.client182.OptionListActivity;

public final class OptionItem {
    String text = "";
    int type = 0;

    public OptionItem(OptionListActivity activity, String text, int type) {
        this.text = text;
        this.type = type;
    }
}
