/*
 * List adapter for the image viewer's action menu. Each ActionItem becomes a row built from the
 * main menu item layout, with an icon, a title and a click listener chosen by its action type.
 * Rows are reused through an ImageViewHolder kept in the view's tag. The listeners reach the
 * viewer through the adapter's activity and context fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.ImageViewerActivity;
import cn.zhui.client182.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {
    final ImageViewerActivity activity;
    Context context;
    /**
     * A raw list; each element must be an ActionItem, because getView casts it.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are simply positions, so they do not stay attached to items if the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder = null;
        // A recycled view is reused only if its tag is an ImageViewHolder; otherwise a fresh row
        // is inflated without a parent and tagged.
        if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof ImageViewHolder)) {
            holder = (ImageViewHolder) convertView.getTag();
        } else {
            holder = new ImageViewHolder(this);
            convertView = inflater.inflate(R.layout.main_menu_item, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.menu_item_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.menu_item_title);
            convertView.setTag(holder);
        }
        ActionItem action = (ActionItem) items.get(position);
        // A type other than close or execute sets nothing, so a recycled row keeps its earlier
        // icon, title and click listener.
        switch (action.actionType) {
        case ImageViewerActivity.ACTION_CLOSE:
            holder.iconView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.im_menu_close));
            holder.titleView.setText(activity.getResources().getString(R.string.btn_close));
            // A new listener is made on every bind; setOnClickListener replaces the one from the
            // row's previous use.
            convertView.setOnClickListener(new OpenMainListener(this));
            break;
        case ImageViewerActivity.ACTION_EXECUTE:
            holder.iconView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.im_menu_refresh));
            holder.titleView.setText(activity.getResources().getString(R.string.execute_task));
            convertView.setOnClickListener(new ExecuteTaskListener(this));
            break;
        }
        return convertView;
    }

}
