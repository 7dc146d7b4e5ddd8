/*
 * Opens a profile popup for the sender of one history message. On click it looks up the sender
 * among the view's users, fills the popup's image, name and description, and slides the popup down
 * from above the screen. HistoryAnimationListener and HistoryHideClickListener handle the
 * animation and closing, and they reach the view through this listener's adapter field.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client182.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class HistoryImageClickListener implements View.OnClickListener {
    /**
     * Package-visible so that the animation and close listeners created here can reach the view
     * and activity through it.
     */
    final HistoryMessageAdapter adapter;
    private MessageItem item;

    HistoryImageClickListener(HistoryMessageAdapter adapter, MessageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens when the user list is null or has no entry with this message's userId;
        // only the first match is used.
        if (WeShopMessageHistroyListView.getUsers(adapter.view) != null) {
            Iterator iterator = WeShopMessageHistroyListView.getUsers(adapter.view).iterator();

            while (iterator.hasNext()) {
                UserInfo userInfo = (UserInfo) iterator.next();
                if (userInfo.userId == this.item.userId) {
                    // The square side is three fifths of the screen width, computed in integers
                    // with the multiply first: a 1080 px screen gives 3240 / 5 = 648 px.
                    int size = adapter.context.screenWidth * 3 / 5;
                    WeShopMessageHistroyListView.getPopupImage(adapter.view).getLayoutParams().width = size;
                    WeShopMessageHistroyListView.getPopupImage(adapter.view).getLayoutParams().height = size;
                    WeShopMessageHistroyListView.getPopupImage(adapter.view).setScaleType(ImageView.ScaleType.FIT_XY);
                    adapter.context.imageLoader.loadImage(adapter.context,
                            ApiClient.buildImageUrl(adapter.context, userInfo.avatarUrl, size, size),
                            WeShopMessageHistroyListView.getPopupImage(adapter.view),
                            adapter.context.defaultImage, size, size, null, 0);
                    WeShopMessageHistroyListView.getPopupName(adapter.view).setText(userInfo.name);
                    WeShopMessageHistroyListView.getPopupDescription(adapter.view).setText(userInfo.description.getText());
                    WeShopMessageHistroyListView.getPopupView(adapter.view).setVisibility(View.VISIBLE);
                    TranslateAnimation animation
                            = new TranslateAnimation(0.0f, 0.0f,
                            adapter.context.screenHeight * -1, 0.0f);
                    animation.setAnimationListener(new HistoryAnimationListener(this));
                    animation.setDuration(500L);
                    WeShopMessageHistroyListView.getPopupView(adapter.view).startAnimation(animation);
                    WeShopMessageHistroyListView.getPopupClose(adapter.view).setOnClickListener(new HistoryHideClickListener(this));
                    return;
                }
            }
        }
    }
}
