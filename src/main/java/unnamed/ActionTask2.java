/*
 * AsyncTask that loads an action's result and then either opens a new activity with it or embeds
 * it in a container. The constructor shows a loading dialog at once, doInBackground fetches the
 * result, and onPostExecute acts on it on the UI thread and always dismisses the dialog. Failures
 * are shown as error messages, both for an unsuccessful API result and for a null result after an
 * exception.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.view.ActionView;

public final class ActionTask2 extends AsyncTask {
    private Context context;
    private Intent intent;
    private int mode;
    private ActionItem action;
    private InnerItem innerItem;
    private LoadingDialog progressDialog;
    private ShareResponse result;
    private RelativeLayout.LayoutParams layoutParams;
    private LayoutRelative container;
    private int shareType;
    private String actionParam;

    protected final Object doInBackground(Object aobj[]) {
        return loadResult();
    }

    protected final void onPostExecute(Object obj) {
        if (result != null) {
            if (result.apiResult.success) {
                // A negative mode shows the result inline instead of opening an activity
                if (mode >= 0) {
                    intent = new Intent(context, cn.zhui.client182.BaseActivity.class);
                    intent.putExtra("ApiFormShowList", result);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    intent.putExtra("ShareType", shareType);
                    // Without keepHistory, the opened activity is left out of the back stack once
                    // the user navigates away from it.
                    if (!action.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 starts a plain activity and mode 1 waits for its result under request
                    // code 60234. Only these two modes start anything.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else
                    if (mode == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Inline mode needs context to be a BaseActivity, and needs container and
                    // layoutParams to be non-null.
                    ActionView actionview = new ActionView(context);
                    actionview.setLayoutParams(layoutParams);
                    actionview.setup((BaseActivity)context, action, result, 0);
                    container.addView(actionview);
                }
            } else {
                // The error path casts context to Activity, so context must be an Activity here
                // too.
                ActionHelper.showError((Activity)context, result.apiResult.message, result.apiResult);
            }
        } else {
            ActionHelper.showError((Activity)context, context.getString(R.string.load_failed), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    /**
     * Showing the dialog here means the task must be constructed on the UI thread; the dialog
     * stays up until onPostExecute.
     */
    public ActionTask2(Context context, ActionItem action, String actionParam, int shareType, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.shareType = shareType;
        this.actionParam = actionParam;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    /**
     * The extra actionParam is appended to the item's own value, so "x" and "y" are sent as "xy".
     * On an exception the stack trace is printed and result keeps its earlier value, which is null
     * on a first run.
     */
    private ShareResponse loadResult() {
        try {
            result = ApiClient.loadAction(context, action.zid, action.actionId, action.sourceId, action.actionParam + actionParam, action, false);
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }
}
