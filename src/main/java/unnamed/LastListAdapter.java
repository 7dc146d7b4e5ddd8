/*
 * Binds conversation summaries to rows of the latest-messages list, one LastMessageItem per row.
 * It keeps its own reference to the item list that the list view appends to, and it reuses a row's
 * cached holder when the recycled view has one. Each row is filled from its item's title, unread
 * count, time text, date and avatar, and gets a click listener for that item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class LastListAdapter extends BaseListAdapter {
    private WeShopMessageLastListView view;
    BaseActivity context;
    private LayoutInflater inflater;
    private List items;

    public LastListAdapter(WeShopMessageLastListView view, BaseActivity context, PageInfo pageInfo, List items) {
        super(context, pageInfo, items);
        this.view = view;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getItemView(int position, View view, ViewGroup parent) {
        LastMessageItem item = (LastMessageItem) items.get(position);
        // An item whose id is 0 is not bound; the incoming view is returned unchanged.
        if (item.id != 0L) {
            LastListViewHolder holder;
            if (view != null && view.getTag() != null) {
                holder = (LastListViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.item_last_message_listview, null);
                holder = new LastListViewHolder(this.view);
                holder.avatar = (ImageView) view.findViewById(R.id.item_avatar);
                holder.titleView = (TextView) view.findViewById(R.id.last_message_title);
                holder.unreadCount = (TextView) view.findViewById(R.id.last_message_unread);
                holder.timeView = (TextView) view.findViewById(R.id.last_message_time);
                holder.contentView = (TextView) view.findViewById(R.id.last_message_content);
                view.setTag(holder);
            }
            holder.titleView.setText(item.title);
            // A zero count hides the badge with INVISIBLE, which keeps its space in the row;
            // counts above 99 show 99+, so 150 shows 99+ and 7 shows 7.
            if (item.unreadCount == 0) {
                holder.unreadCount.setVisibility(View.INVISIBLE);
            } else {
                holder.unreadCount.setVisibility(View.VISIBLE);
                if (item.unreadCount > 99) {
                    holder.unreadCount.setText("99+");
                } else {
                    holder.unreadCount.setText("" + item.unreadCount);
                }
            }
            holder.timeView.setText(item.timeText);
            try {
                // dateTime is converted from the view's input format to its output format and
                // written into the content field. If dateTime is empty or does not parse, the
                // field keeps its previous text, which on a recycled row is the earlier item's.
                if (item.dateTime != null && !item.dateTime.equals("")) {
                    holder.contentView.setText(WeShopMessageLastListView.getOutputDateFormat(this.view).format(
                            WeShopMessageLastListView.getInputDateFormat(this.view).parse(item.dateTime)));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            context.imageLoader.loadImage(context, ApiClient.buildImageUrl(context, item.avatarUrl, 0, 0),
                    holder.avatar, 0, 0, null, 0);
            view.setOnClickListener(new LastItemClickListener(this, item));
        }
        return view;
    }
}
