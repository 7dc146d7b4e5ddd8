package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client182.MapCardActivity;

final class DialCallListener implements View.OnClickListener {
    private MapCardLoader activity;

    DialCallListener(MapCardLoader mapCardLoader) {
        this.activity = mapCardLoader;
    }

    @Override
    public final void onClick(View view) {
        Uri number = Uri.parse("tel:"
                + MapCardActivity.getCard(this.activity.activity).phone);
        Intent callIntent = new Intent("android.intent.action.DIAL", number);
        this.activity.activity.startActivity(callIntent);
    }

}
