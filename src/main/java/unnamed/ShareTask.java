/*
 * Runs a share request on a background thread; while the activity's sharing flag is set, a new
 * task returns at once. It builds the share URL from the action item id, title, share type, image
 * URL and description, then stores the parsed reply on the activity. On success it opens
 * BaseActivity as a form carrying that reply and the share type, then finishes. On failure or
 * error it clears the flag and posts a message runnable.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
    final ShareItemClickListener listener;
    private int itemIndex;

    ShareTask(ShareItemClickListener listener, int itemIndex) {
        this.listener = listener;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void run() {
        try {
            if (ShareActivity.isSharing(listener.activity))
                return;
            ShareActivity.setSharing(listener.activity, true);
            ShareActivity activity = listener.activity;
            Context context = listener.activity.getBaseContext();
            String itemId = ShareActivity.getActionItem(listener.activity).getItemId();
            String itemName = ShareActivity.getTitle(listener.activity);
            int type = ShareActivity.getItems(listener.activity).get(itemIndex).type;
            String imageUrl = ShareActivity.getImageUrl(listener.activity);
            String des = ShareActivity.getDescription(listener.activity);
            // A null image URL is sent as an empty parameter; the other values are encoded as
            // given.
            String url = ServerConfig.getBaseUrl(context, "") + "/content/share2aiidnew." + ServerConfig.pageExtension + "?ActionItem=" + URLEncoder.encode(itemId) + "&title=" + URLEncoder.encode(itemName) + "&sharetype=" + type + "&imgurl=" + URLEncoder.encode(imageUrl == null ? "" : imageUrl) + "&description=" + URLEncoder.encode(des) + ServerConfig.getAuthParams(context);
            HttpResult authResult = HttpClient.request(context, url, 0, true, false);
            ShareActivity.setShareResponse(activity, new ShareResponse(authResult));

            if (ShareActivity.getShareResponse(listener.activity).apiResult.success) {
                Intent intent = new Intent(listener.activity.getBaseContext(), BaseActivity.class);
                ActionItem actionItem = new ActionItem();
                // The action item carries only the form action type; the form's content travels in
                // the ApiFormShowList extra.
                actionItem.actionType = ActionHelper.TYPE_FORM;
                intent.putExtra("ActionItem", actionItem);
                intent.putExtra("ApiFormShowList", ShareActivity.getShareResponse(listener.activity));

                intent.putExtra("ShareType", ShareActivity.getItems(listener.activity).get(itemIndex).type);
                listener.activity.startActivity(intent);

                ShareActivity.getProgressDialog(listener.activity).dismiss();
                // On success the sharing flag is not cleared; the activity is finished instead.
                listener.activity.finish();
            } else {
                ShareActivity.getProgressDialog(listener.activity).dismiss();
                ShareActivity.setSharing(listener.activity, false);
                ShareActivity.getHandler(listener.activity).post(new ShareSuccessRunnable(this));
            }
        } catch (Exception e) {

            // Exceptions from building the URL, the request or the parsing end here; the dialog is
            // dismissed and the flag cleared, so the user can try again.
            ShareActivity.getProgressDialog(listener.activity).dismiss();
            ShareActivity.setSharing(listener.activity, false);
            ShareActivity.getHandler(listener.activity).post(new ShareErrorRunnable(this, e));
            e.printStackTrace();
        }
    }
}
