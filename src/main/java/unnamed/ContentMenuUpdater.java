/*
 * Hands a menu to its content view and rebuilds it.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client182.view.ContentShowView;

public class ContentMenuUpdater {

    public final ContentShowView contentView;

    public ContentMenuUpdater(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    public void updateMenu(Menu menu) {
        contentView.mMenu = menu;
        // The reload gets true only when OrgURL is non-empty; an empty OrgURL passes false.
        contentView.reloadMenu(contentView.OrgURL.equals("") ? false : true);
    }


}
