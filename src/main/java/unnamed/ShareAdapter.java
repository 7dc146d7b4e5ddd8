/*
 * List adapter for the share targets; each row shows a ShareItem's icon resource and label.
 * getView uses the view-holder pattern: it inflates share_item only when the list offers no view
 * to recycle, and stores the found icon and label views in the row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.R;
import cn.zhui.client182.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter {
    private ShareActivity activity;
    private Context context;
    private List items;
    private LayoutInflater inflater;

    public ShareAdapter(ShareActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public final long getItemId(int arg0) {
        // The position doubles as the id, so an id only identifies an item while the list stays
        // unchanged.
        return arg0;
    }

    @Override
    public final View getView(int arg0, View arg1, ViewGroup arg2) {
        ShareViewHolder holder;
        if(arg1 == null) {
            holder = new ShareViewHolder(activity);
            // Inflating with a null parent means the layout root's own layout params are not
            // applied; the list supplies them.
            arg1 = inflater.inflate(R.layout.share_item, null);
            holder.icon = (ImageView)arg1.findViewById(R.id.icon);
            holder.label = (TextView)arg1.findViewById(R.id.label);
            arg1.setTag(holder);
        }
        else {
            // A recycled row already carries its holder, so the findViewById lookups are not
            // repeated.
            holder = (ShareViewHolder) arg1.getTag();
        }

        holder.icon.setImageResource(((ShareItem)items.get(arg0)).iconRes);
        holder.label.setText(((ShareItem)items.get(arg0)).label);

        return arg1;
    }
}
