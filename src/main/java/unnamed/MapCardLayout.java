/*
 * Inflates the map card layout, gives each of its views (image, name, address, detail, phone text
 * and phone row) to the MapCardActivity through static setters, then starts loading.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.MapCardActivity;

public final class MapCardLayout extends LinearLayout
{

    /**
     * The views are found after inflate, which must come first for findViewById to return them.
     */
    public MapCardLayout(MapCardActivity mapCardActivity, Context context)
    {
        super(context);
        inflate(context, R.layout.map_card, this);
        MapCardActivity.setImageView(mapCardActivity, (ImageView)findViewById(R.id.map_card_image));
        MapCardActivity.setNameView(mapCardActivity, (TextView)findViewById(R.id.map_card_name));
        MapCardActivity.setAddressView(mapCardActivity, (TextView)findViewById(R.id.map_card_address));
        MapCardActivity.setDetailView(mapCardActivity, (TextView)findViewById(R.id.map_card_detail));
        MapCardActivity.setPhoneView(mapCardActivity, (TextView)findViewById(R.id.map_card_phone));
        MapCardActivity.setPhoneLayout(mapCardActivity, (RelativeLayout)findViewById(R.id.map_card_phone_layout));
        // Called after all six setters, so every view is set before loading begins.
        MapCardActivity.startLoading(mapCardActivity);
    }
}
