/*
 * One share target: an icon resource, a label and a type code that ShareTask sends as sharetype;
 * the activity argument is not stored.
 */
package unnamed;

import cn.zhui.client182.ShareActivity;

public final class ShareItem {
    Integer iconRes;
    String label;
    int type;

    public ShareItem(ShareActivity activity, Integer iconRes, String label,int type) {
        this.iconRes = iconRes;
        this.label = label;
        this.type = type;
    }
}
