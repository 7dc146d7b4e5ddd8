/*
 * Fetches the first page of a favourites list on a background thread, then on the UI thread either
 * opens it in a new BaseActivity or draws it into a given container. The constructor shows a
 * loading dialog at once, so the task must be created on the UI thread. loadFavList builds the
 * request URL and stores the parsed result in listResult. onPostExecute reads that field, chooses
 * the display path from mode, reports failures through ActionHelper and dismisses the dialog.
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
import cn.zhui.client182.view.CListView;

public final class FavListLoadTask extends AsyncTask {
    private InnerItem innerItem;
    private Intent intent;
    private LoadingDialog loadingDialog;
    private ListResult listResult;
    private Context context;
    private ActionItem requestParams;
    /**
     * 0 starts the list activity, 1 starts it for a result, and any negative value draws the list
     * inline into container.
     */
    private int mode;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadFavList();
    }

    @Override
    protected final void onPostExecute(Object o) {
        ListResult result = (ListResult) o;
        // A null listResult means the request threw in loadFavList, so a connection error is shown
        // instead of a server message.
        if (listResult != null) {
            if (listResult.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ListInfo", listResult);
                    intent.putExtra("ActionItem", requestParams);
                    intent.putExtra("ZID", requestParams.zid);
                    intent.putExtra("ActionID", requestParams.actionId);
                    intent.putExtra("SourceID", requestParams.sourceId);
                    intent.putExtra("ActionParam", requestParams.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // No history is kept only when the action is not standalone.
                    if (!requestParams.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 1 needs context to be an Activity, or the cast below throws; request
                    // code 60234 is what the caller sees in onActivityResult.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // For a negative mode, context must be a BaseActivity, and the list view takes
                    // the caller's layoutParams before it joins container.
                    CListView view = new CListView(context);
                    view.setLayoutParams(layoutParams);
                    view.bind((BaseActivity) context, requestParams, listResult);
                    container.addView(view);
                }
            } else {
                ActionHelper.showError((Activity) context, listResult.status.message, listResult.status);
            }
        } else {
            ActionHelper.showError((Activity) context, context.getString(R.string.connection_error), null);
        }
        // The dialog is dismissed on every path, after the result has been shown or the error
        // reported.
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }

    public FavListLoadTask(Context context, ActionItem requestParams, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.requestParams = requestParams;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.loadingDialog = LoadingDialog.create(context);
        this.loadingDialog.show();
    }

    private ListResult loadFavList() {
        try {
            Context context = this.context;
            String actionParam = requestParams.actionParam;
            // Always asks for page 1 with 20 rows; for an actionParam of a=1 the query reads
            // ?a=1&CurrentPage=1&PageSize=20, followed by the auth parameters.
            String url = ServerConfig.getBaseUrl(context, "")
                    + "/weshop/item/WsItemFavList." + ServerConfig.pageExtension
                    + "?" + actionParam + "&CurrentPage=1&PageSize=20"
                    + ServerConfig.getAuthParams(context);
            listResult = new ListResult(
                    HttpClient.request(
                            context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
        return listResult;
    }
}
