/*
 * Loads a shop's home page data off the UI thread, then either opens it in a new BaseActivity or
 * inserts a WeShopShopHomeView into a given container. The constructor shows a loading dialog at
 * once, doInBackground requests the wsindex page, and onPostExecute picks the outcome from the
 * response and launchMode before dismissing the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {
    private Context context;
    private ActionItem item;
    private int launchMode;
    private Intent intent;
    private LoadingDialog loadingDialog;
    private InnerItem innerItem;
    /**
     * Set by loadShopHome and read by onPostExecute in place of its argument; it stays null if the
     * request throws.
     */
    private ShopHomeResponse result;
    private RelativeLayout.LayoutParams layoutParams;
    private LayoutRelative container;

    public ShopHomeLoadTask(Context context, ActionItem item, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown at construction, before execute runs.
        this.loadingDialog = LoadingDialog.create(context);
        this.loadingDialog.show();
    }

    private ShopHomeResponse loadShopHome() {
        try {
            Context context = this.context;
            String query = item.actionParam;
            String url = ServerConfig.getBaseUrl(context, "") + "/weshop/shop/wsindex." + ServerConfig.pageExtension + "?" + query + ServerConfig.getAuthParams(context);
            result = new ShopHomeResponse(HttpClient.request(context, url, 0, true, false));
        } catch (Exception e) {
            // On failure the dialog is closed here, and the null result makes onPostExecute report
            // the system-busy error.
            e.printStackTrace();
            loadingDialog.dismiss();
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadShopHome();
    }

    @Override
    protected final void onPostExecute(Object o) {
        if (result != null) {
            if (result.status.success) {
                // A non-negative launchMode opens a BaseActivity with the response and action item
                // as extras; 0 starts it plainly and 1 starts it for a result with request code
                // 60234.
                if (launchMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopHomeIndex", result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!item.keepHistory) {
                        // The page is left out of the back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (launchMode == 0)
                        context.startActivity(intent);
                    else if (launchMode == 1)
                        ((Activity) context).startActivityForResult(intent, 60234);
                } else {
                    // A negative launchMode embeds the page in place: the new view takes the
                    // stored layout params and is bound before it is added to the container.
                    WeShopShopHomeView view = new WeShopShopHomeView(context);
                    view.setLayoutParams(this.layoutParams);
                    view.bind((BaseActivity) context, this.item, result);
                    container.addView(view);
                }
            } else {
                // Error paths cast the context to Activity, so this task expects an Activity
                // context.
                ActionHelper.showError((Activity) context, result.status.message, result.status);
            }
        } else {
            ActionHelper.showError((Activity) context, context.getString(R.string.errSystemBusy), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(o);
    }


}
