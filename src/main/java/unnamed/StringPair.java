/*
 * Holds a name and a value; the ActionView argument is ignored.
 */
package unnamed;

import cn.zhui.client182.view.ActionView;

public final class StringPair {

    public StringPair(ActionView view, String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String name;
    public String value;
}
