package unnamed;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

public class WeShopMessageHistoryLoader  {
    public final WeShopMessageHistroyListView listView;
    public WeShopMessageHistoryLoader(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    public void loadHistory() {
        // History is loaded on a new thread each call, so repeated calls run at the same time.
        final Thread thread=new Thread(new SendMessageTask(this));
        thread.start();
    }
}
