/*
 * Backs the message-history list with a list of MessageItem rows shared with the history view. The
 * user's own messages and other people's messages use two layouts, which getItemViewType tells
 * apart so that recycled views keep the right layout. An item whose id is 0 is drawn as the
 * load-earlier row instead. Each bound row gets fresh click listeners, so a recycled row never
 * acts on an earlier item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class HistoryMessageAdapter extends BaseAdapter {
    final WeShopMessageHistroyListView view;
    BaseActivity context;
    /**
     * The same list object the history view fills; HistoryUpdateRunnable reassigns it and calls
     * notifyDataSetChanged after adding older messages.
     */
    ArrayList items;
    private LayoutInflater inflater;
    private int imageSize;
    /**
     * Both type values must stay between 0 and getViewTypeCount() - 1.
     */
    private int selfType = 0;
    private int otherType = 1;

    public HistoryMessageAdapter(WeShopMessageHistroyListView view, BaseActivity context, ArrayList items) {
        super();
        this.view = view;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // The avatar side is 48 dp converted to pixels once, then used for every avatar request.
        imageSize = DensityUtil.dipToPx(context, 48.0f);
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
    public final int getItemViewType(int position) {
        return ((MessageItem) items.get(position)).isSelf ? selfType : otherType;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        MessageItem item = (MessageItem) items.get(position);
        if (item.id != 0L) {
            HistoryViewHolder holder;
            // The load-earlier row is inflated without a tag, so the tag check keeps such a view
            // from being reused as a message row.
            if (view == null || view.getTag() == null) {
                holder = new HistoryViewHolder(this.view);
                if (item.isSelf) {
                    view = View.inflate(context, R.layout.message_self_item, null);
                } else {
                    view = View.inflate(context, R.layout.message_other_item, null);
                }
                holder.timeView = (TextView) view.findViewById(R.id.dateTime);
                holder.avatar = (ImageView) view.findViewById(R.id.image);
                view.findViewById(R.id.messageWrap);
                holder.contentView = (TextView) view.findViewById(R.id.content);
                view.findViewById(R.id.message_status);
                holder.badge = (ImageView) view.findViewById(R.id.badge);
                view.setTag(holder);
            } else {
                holder = (HistoryViewHolder) view.getTag();
            }
            context.imageLoader.loadImage(context, ApiClient.buildImageUrl(context, item.avatarUrl, imageSize, imageSize),
                    holder.avatar, context.defaultAvatar, imageSize, imageSize, null, 0);
            // Avatar taps go to HistoryItemClickListener, while badge taps further down open the
            // profile popup.
            holder.avatar.setOnClickListener(new HistoryItemClickListener(this, item));
            // Null or empty content hides the bubble; otherwise its width is capped at half the
            // screen, for example 360 px on a 720 px screen.
            if (item.content != null && !item.content.equals("")) {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setMaxWidth(context.screenWidth * 1 / 2);
                holder.contentView.setText(item.content);
            } else {
                holder.contentView.setVisibility(View.GONE);
            }
            // HistoryUpdateRunnable blanks the time of a message close to its neighbour, so such
            // rows show no time label.
            if (item.time.equals("")) {
                holder.timeView.setVisibility(View.GONE);
            } else {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(item.time);
            }
            // Only a nonzero userId shows the badge and wires it to the profile popup.
            if (item.userId == 0L) {
                holder.badge.setVisibility(View.GONE);
            } else {
                holder.badge.setVisibility(View.VISIBLE);
                holder.badge.setOnClickListener(new HistoryImageClickListener(this, item));
            }
        } else {
            // placeholder item: "load earlier messages" row, shown while a page loads too
            view = inflater.inflate(R.layout.item_menu_listview, null);
            // The load row ignores any recycled view and always inflates a fresh one, with only
            // its progress indicator visible.
            view.findViewById(R.id.history_load_loading).setVisibility(View.VISIBLE);
            view.findViewById(R.id.menuItemText).setVisibility(View.GONE);
            view.findViewById(R.id.textView).setVisibility(View.GONE);
            view.findViewById(R.id.sign).setVisibility(View.GONE);
            view.findViewById(R.id.x).setVisibility(View.GONE);
            view.findViewById(R.id.menu_image).setVisibility(View.GONE);
            view.findViewById(R.id.item_bg).setVisibility(View.GONE);
            // Tapping the row starts loading the next older page through
            // HistoryRetryClickListener.
            view.setOnClickListener(new HistoryRetryClickListener(this));
        }
        return view;
    }
}
