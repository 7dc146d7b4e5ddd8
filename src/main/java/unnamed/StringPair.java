package unnamed;

import cn.zhui.client182.view.ActionView;

/**
 * Name and value pair; the view argument is not kept.
 */
public final class StringPair {

    public StringPair(ActionView actionview, String s, String s1) {
        name = s;
        value = s1;
    }

    public String name;
    public String value;
}
