/*
 * Merges a newly loaded page of older messages into the history list on the UI thread. It removes
 * the old load-earlier placeholder and puts the page's messages at the top, blanking time labels
 * that fall close together. If more pages remain, it adds a new placeholder. It then refreshes the
 * existing adapter or, for page 1, builds a new adapter and scrolls to the newest message.
 */
package unnamed;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

import java.text.ParseException;
import java.util.Date;

public final class HistoryUpdateRunnable implements Runnable {
    private WeShopMessageHistroyListView view;

    public HistoryUpdateRunnable(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The previous page's placeholder sits at index 0; removing it first keeps it from ending
        // up among the new rows.
        if (WeShopMessageHistroyListView.getMessages(view).size() > 0 && ((MessageItem) WeShopMessageHistroyListView.getMessages(view).get(0)).id == 0L) {
            WeShopMessageHistroyListView.getMessages(view).remove(0);
        }

        if (WeShopMessageHistroyListView.getLoadResult(view).items.size() > 0) {
            if (WeShopMessageHistroyListView.getCurrentPage(view) == 1) {
                WeShopMessageHistroyListView.setLastTime(view, ((MessageItem) WeShopMessageHistroyListView.getLoadResult(view).items.get(0)).time);
                WeShopMessageHistroyListView.setStartTime(view, ((MessageItem) WeShopMessageHistroyListView.getLoadResult(view).items.get(0)).time);
            }

            // Each item is inserted at index 0, which reverses the page's order: items a, b, c end
            // up as c, b, a above the older rows.
            for (int i = 0; i < WeShopMessageHistroyListView.getLoadResult(view).items.size(); i++) {
                MessageItem item = (MessageItem) WeShopMessageHistroyListView.getLoadResult(view).items.get(i);
                try {
                    Date lastDate = WeShopMessageHistroyListView.getDateFormat(view).parse(WeShopMessageHistroyListView.getLastTime(view));
                    Date itemDate = WeShopMessageHistroyListView.getDateFormat(view).parse(item.time);
                    // Minutes from this item back to the previous one. For example, lastTime 10:30
                    // and an item at 10:15 give 15, so the label is blanked; a following item at
                    // 9:40 gives 35 and keeps its label. A parse failure keeps the label and
                    // leaves lastTime unchanged.
                    long timeOffset = (lastDate.getTime() - itemDate.getTime()) / 1000L / 60L;
                    WeShopMessageHistroyListView.setLastTime(view, item.time);
                    // messages less than 20 minutes apart share one time label
                    if (timeOffset < 20) {
                        item.time = "";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                WeShopMessageHistroyListView.getMessages(view).add(0,
                        WeShopMessageHistroyListView.getLoadResult(view).items.get(i));
            }

            if (WeShopMessageHistroyListView.getLoadResult(view).pageInfo.totalPages > WeShopMessageHistroyListView.getCurrentPage(view)) {
                MessageItem item = new MessageItem();
                WeShopMessageHistroyListView.getMessages(view).add(0, item);
            }

            if (WeShopMessageHistroyListView.getCurrentPage(view) > 1) {
                view.messageAdapter = (HistoryMessageAdapter) WeShopMessageHistroyListView.getListView(view).getAdapter();
                view.messageAdapter.items = WeShopMessageHistroyListView.getMessages(view);
                view.messageAdapter.notifyDataSetChanged();
                // Keeps the view near the rows that were on screen before: a page of 10 messages
                // selects position 10 instead of jumping to the top.
                WeShopMessageHistroyListView.getListView(view).setSelection(
                        WeShopMessageHistroyListView.getLoadResult(view).items.size());
            } else {
                view.messageAdapter = new HistoryMessageAdapter(view, WeShopMessageHistroyListView.getActivity(view),
                        WeShopMessageHistroyListView.getMessages(view));
                WeShopMessageHistroyListView.getListView(view).setAdapter(view.messageAdapter);
                WeShopMessageHistroyListView.getListView(view).setSelection(view.messageAdapter.getCount());
            }
        }
        // These steps run even for an empty page, so the flag is cleared and lastTime is replaced
        // by the server's pageInfo value.
        WeShopMessageHistroyListView.setLoading(view, false);
        WeShopMessageHistroyListView.setTotalPages(view, WeShopMessageHistroyListView.getLoadResult(view).pageInfo.totalPages);
        WeShopMessageHistroyListView.setLastTime(view, WeShopMessageHistroyListView.getLoadResult(view).pageInfo.lastTime);
    }
}
