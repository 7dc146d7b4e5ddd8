/*
 * List adapter for the options screen. Each OptionItem becomes a row from the option item layout,
 * with its text, an icon found by a name built from the row position, and a click listener chosen
 * by the item's type code. Views are recycled through an OptionViewHolder stored in the tag. Every
 * bind also attaches an ItemTouchListener for that position and sets the selector background on
 * the activity's listView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.OptionListActivity;
import cn.zhui.client182.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
    final OptionListActivity activity;
    /**
     * This empty list is replaced by the constructor argument.
     */
    ArrayList<OptionItem> items = new ArrayList<OptionItem>();
    private LayoutInflater inflater;

    public OptionListAdapter(OptionListActivity activity, Context context, ArrayList<OptionItem> items) {
        super();
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The type code serves as the id, so two rows of the same type share an id.
        return this.items.get(position).type;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OptionItem item = items.get(position);
        // For a null element the given convertView is returned as it is, without binding.
        if (item != null) {
            OptionViewHolder holder = null;
            if ((convertView != null) && (convertView.getTag() != null)) {
                // Any non-null tag is cast to OptionViewHolder, so only rows made by this adapter
                // may be passed back in.
                holder = (OptionViewHolder) convertView.getTag();
            } else {
                holder = new OptionViewHolder(this);
                convertView = inflater.inflate(R.layout.option_item, null);
                holder.textView = (TextView) convertView.findViewById(R.id.item_title);
                holder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
                convertView.setTag(holder);
            }
            holder.textView.setText(item.text);
            // with the alternative icon set, every row after the first skips one icon number
            if (activity.altIcons) {
                // Example: position 3 looks up icon_menu4, and icon_menu1 is never used in this
                // branch. Positions above 5 set no icon, so a recycled row keeps its previous one.
                switch(position) {
                case 0:
                    holder.iconView.setImageResource(DensityUtil.getResourceId(activity, "icon_menu" + position));
                    break;
                case 1:
                    holder.iconView.setImageResource(DensityUtil.getResourceId(activity, "icon_menu" + (position + 1)));
                    break;
                case 2:
                    holder.iconView.setImageResource(DensityUtil.getResourceId(activity, "icon_menu" + (position + 1)));
                    break;
                case 3:
                    holder.iconView.setImageResource(DensityUtil.getResourceId(activity, "icon_menu" + (position + 1)));
                    break;
                case 4:
                    holder.iconView.setImageResource(DensityUtil.getResourceId(activity, "icon_menu" + (position + 1)));
                    break;
                case 5:
                    holder.iconView.setImageResource(DensityUtil.getResourceId(activity, "icon_menu" + (position + 1)));
                    break;
                }
            } else {
                // Without the alternative set the number equals the position; e.g. position 2 uses
                // icon_menu2.
                holder.iconView.setImageResource(DensityUtil.getResourceId(activity, "icon_menu" + position));
            }
            // Types 1 to 7 each get a listener built on this adapter; any other type attaches
            // none, so a recycled row keeps its old click listener.
            switch (item.type) {
            case 1:
                convertView.setOnClickListener(new OpenHelpListener(this));
                break;
            case 2:
                convertView.setOnClickListener(new OpenSettingsListener(this));
                break;
            case 3:
                convertView.setOnClickListener(new OpenAboutListener(this));
                break;
            case 4:
                convertView.setOnClickListener(new OpenFeedbackListener(this));
                break;
            case 5:
                convertView.setOnClickListener(new AccountActivityHolder(this));
                break;
            case 6:
                convertView.setOnClickListener(new OpenUpdateListener(this));
                break;
            case 7:
                convertView.setOnClickListener(new OptionListHolder(this));
                break;
            }
            // A new touch listener carrying the current position is attached on every bind.
            convertView.setOnTouchListener(new ItemTouchListener(this, position));
            // This sets the background of the whole list, not of the row, and it runs on every
            // bind.
            activity.listView.setBackgroundResource(R.drawable.list_selector);
        }
        return convertView;
    }
}
