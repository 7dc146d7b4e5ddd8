/*
 * Adapter behind the menu bar's action list. getView reuses a tagged holder or inflates a fresh
 * row. It then fills the icon, label and click listener from the item's actionType: four fixed
 * types get built-in entries, and every other type picks an icon from its action id and title or
 * loads one from the item's image URL. The listeners keep a reference to this adapter and reach
 * the menu bar and activity through its package-visible fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client182.view.BaseMenuBar;

import java.util.ArrayList;

public final class ActionListAdapter extends BaseAdapter {

    /**
     * The items list is kept by reference, not copied, so the caller and this adapter share its
     * contents; the inflater is fetched once from the activity.
     */
    public ActionListAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String sourceId) {
        this.menuBar = menuBar;
        context = activity;
        this.items = items;
        this.sourceId = sourceId;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    /**
     * The position doubles as the id, so ids shift when items are inserted or removed.
     */
    public final long getItemId(int i) {
        return (long)i;
    }

    /**
     * A null entry skips all binding and returns the recycled view as it was passed in, which may
     * itself be null.
     */
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ActionItem actionitem = (ActionItem)items.get(i);
        View view2 = view;
        if (actionitem != null) {
            ActionItemHolder actionitemholder;
            // A recycled row is reused only if its tag is an ActionItemHolder; anything else gets
            // a freshly inflated row, so the holder fields used below are always set.
            if (view != null && view.getTag() != null && (view.getTag() instanceof ActionItemHolder)) {
                actionitemholder = (ActionItemHolder)view.getTag();
            } else {
                actionitemholder = new ActionItemHolder(this);
                view2 = inflater.inflate(R.layout.menu_action_item, null);
                actionitemholder.icon = (ImageView)view2.findViewById(R.id.menu_action_icon);
                actionitemholder.label = (TextView)view2.findViewById(R.id.item_name);
                view2.setTag(actionitemholder);
            }
            // Types 100, 101, 102 and 105 take fixed icons and strings from resources and ignore
            // the item's own title and image. Each bind sets a new listener, replacing the one
            // from the row's previous use.
            switch(actionitem.actionType) {
            case 100: 
                actionitemholder.icon.setBackgroundResource(R.drawable.menu_icon_home);
                actionitemholder.label.setText(menuBar.getResources().getString(R.string.menu_home));
                view2.setOnClickListener(new HomeClickListener(this));
                break;

            case 101: 
                actionitemholder.icon.setBackgroundResource(R.drawable.menu_icon_recommend);
                actionitemholder.label.setText(menuBar.getResources().getString(R.string.menu_recommend));
                view2.setOnClickListener(new RecommendClickListener(this));
                break;

            case 102: 
                actionitemholder.icon.setBackgroundResource(R.drawable.menu_icon_refresh);
                actionitemholder.label.setText(menuBar.getResources().getString(R.string.menu_refresh));
                view2.setOnClickListener(new MenuCallbackClickListener(this));
                break;

            case 105: 
                actionitemholder.icon.setBackgroundResource(R.drawable.menu_icon_share);
                actionitemholder.label.setText(menuBar.getResources().getString(R.string.menu_share));
                view2.setOnClickListener(new ShareClickListener(this));
                break;

            default:
                // Pick a built-in icon from the action id and title, else load the item's image
                int j = 0;
                try {
                    Context context1 = context;
                    int k = actionitem.zid;
                    int l = actionitem.actionId;
                    String s = actionitem.title;
                    // The checks run in order and the first match wins. Action ids 401 and 800
                    // match on the id alone, most id-500 branches also need a resource keyword
                    // inside the title, and zid 5 with id 1 needs the member keyword. Example: id
                    // 500 with a title containing the cart keyword gets the cart icon, while id
                    // 500 matching no keyword falls through to the page icon.
                    if (l == 401) {
                        j = R.drawable.menu_icon_phone;
                    } else if (k == 5 && l == 1 && s.indexOf(context1.getString(R.string.menu_key_member)) != -1) {
                        j = R.drawable.menu_icon_member;
                    } else if (l == 500 && s.indexOf(context1.getString(R.string.menu_key_cart)) != -1) {
                        j = R.drawable.menu_icon_cart;
                    } else if (l == 500 && s.indexOf(context1.getString(R.string.menu_key_favorites)) != -1) {
                        j = R.drawable.menu_icon_favorites;
                    } else if (l == 800) {
                        j = R.drawable.menu_icon_map;
                    } else if (l == 500 && s.indexOf(context1.getString(R.string.menu_key_messages)) != -1) {
                        j = R.drawable.menu_icon_messages;
                    } else if (l == 500 && s.indexOf(context1.getString(R.string.menu_key_orders)) != -1) {
                        j = R.drawable.menu_icon_orders;
                    } else if (l == 500 && s.indexOf(context1.getString(R.string.menu_key_address)) != -1) {
                        j = R.drawable.menu_icon_address;
                    } else if (s.indexOf(context1.getString(R.string.menu_key_settings)) != -1 || s.indexOf(context1.getString(R.string.menu_key_options)) != -1) {
                        j = R.drawable.menu_icon_settings;
                    } else if (s.indexOf(context1.getString(R.string.menu_key_help)) != -1) {
                        j = R.drawable.menu_icon_help;
                    } else if (s.indexOf(context1.getString(R.string.menu_key_about)) != -1) {
                        j = R.drawable.menu_icon_about;
                    } else if (s.indexOf(context1.getString(R.string.menu_key_feedback)) != -1) {
                        j = R.drawable.menu_icon_feedback;
                    } else if (l == 500) {
                        j = R.drawable.menu_icon_page;
                    }
                }
                catch(Exception exception) { }
                // A built-in icon wins; the image loader is used only when no icon matched and the
                // URL is non-empty.
                if (j != 0) {
                    actionitemholder.icon.setBackgroundResource(j);
                } else if (!actionitem.imageUrl.equals("")) {
                    // The rewritten URL is stored back into the item, so later binds of the same
                    // item start from the 64x64 URL and the replace changes nothing more.
                    actionitem.imageUrl = actionitem.imageUrl.replace("32x32", "64x64");
                    BaseMenuBar.getImageLoader(menuBar).loadImage(context, actionitem.imageUrl, actionitemholder.icon, null, 128, 128, null, 0);
                }
                // An empty title leaves the label as it was, which on a recycled row is the text
                // of the row's earlier item.
                if (!actionitem.title.equals("")) {
                    actionitemholder.label.setText(actionitem.title);
                }
                // This listener receives the item itself, unlike the listeners for the fixed types
                // above.
                view2.setOnClickListener(new ActionItemClickListener(this, actionitem));
                break;
            }
        }
        return view2;
    }

    /**
     * menuBar and context are read by the listener classes through the adapter.
     */
    final BaseMenuBar menuBar;
    Activity context;
    private ArrayList items;
    String sourceId;
    private LayoutInflater inflater;
}
