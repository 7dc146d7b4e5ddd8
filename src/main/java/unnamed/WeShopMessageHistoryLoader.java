package unnamed;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

public class WeShopMessageHistoryLoader  {
    public final WeShopMessageHistroyListView listView;
    public WeShopMessageHistoryLoader(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    public void sendMessage() {
        // The message is sent on a new thread each call, so repeated calls run at the same time.
        new Thread(new SendMessageTask(this)).start();
    }
}
