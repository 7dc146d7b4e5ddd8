/*
 * Click handler that opens the phone dialer with the current card's phone number filled in.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client182.MapCardActivity;

final class DialCallListener implements View.OnClickListener {
    private MapCardLoader loader;

    DialCallListener(MapCardLoader mapCardLoader) {
        this.loader = mapCardLoader;
    }

    @Override
    public final void onClick(View view) {
        // The card is read at click time, so the number is whatever the activity holds then.
        Uri number = Uri.parse("tel:"
                + MapCardActivity.getCard(this.loader.activity).phone);
        // ACTION_DIAL only shows the dialer; the user still places the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        this.loader.activity.startActivity(callIntent);
    }

}
