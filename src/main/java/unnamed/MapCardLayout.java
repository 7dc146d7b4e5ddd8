package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.MapCardActivity;

public final class MapCardLayout extends LinearLayout
{

    public MapCardLayout(MapCardActivity mapCardActivity, Context context1)
    {
        super(context1);
        inflate(context1, 2130903104, this);
        MapCardActivity.setImageView(mapCardActivity, (ImageView)findViewById(2131296534));
        MapCardActivity.setNameView(mapCardActivity, (TextView)findViewById(2131296464));
        MapCardActivity.setAddressView(mapCardActivity, (TextView)findViewById(2131296539));
        MapCardActivity.setDetailView(mapCardActivity, (TextView)findViewById(2131296537));
        MapCardActivity.setPhoneView(mapCardActivity, (TextView)findViewById(2131296543));
        MapCardActivity.setPhoneLayout(mapCardActivity, (RelativeLayout)findViewById(2131296541));
        MapCardActivity.startLoading(mapCardActivity);
    }
}
