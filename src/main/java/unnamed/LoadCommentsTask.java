/*
 * AsyncTask that loads the first page of comments for an ActionItem and then either opens the
 * comment screen or embeds a comment list. The constructor shows a loading dialog. doInBackground
 * calls loadResult, which stores the response in the result field and returns it. On the UI
 * thread, onPostExecute reports failures, acts on success according to mode, and dismisses the
 * dialog on every branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.view.WeShopCommentListView;

public final class LoadCommentsTask extends AsyncTask {

    /**
     * mode chooses the success action: 0 starts the comment activity, 1 starts it for a result,
     * and a negative value adds a comment list view to container with layoutParams; only the
     * negative case uses container and layoutParams.
     */
    public LoadCommentsTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, android.widget.RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown as soon as the task is built, before execute, so the task must be
        // created on the UI thread.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        return loadResult();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // loaded and the result field are the same object, because loadResult returns that field;
        // later lines use either name.
        CommentResult loaded = (CommentResult) obj;
        if (loaded != null) {
            if (loaded.result.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("Comment", result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, the opened activity is kept out of history.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Mode 1 casts context to Activity and uses request code 60234, which the
                    // caller's onActivityResult receives.
                    if (mode == 0)
                        context.startActivity(intent);
                    else
                        if (mode == 1)
                            ((Activity) context).startActivityForResult(intent, 60234);
                } else {
                    // A negative mode shows the comments inline: the list view is bound to the
                    // already-loaded result, so nothing more is fetched here.
                    WeShopCommentListView commentListView = new WeShopCommentListView(context);
                    commentListView.setLayoutParams(layoutParams);
                    commentListView.bind((BaseActivity) context, actionItem, result);
                    container.addView(commentListView);
                }
            } else {
                // A response whose status is not successful shows its own status message; the
                // error paths cast context to Activity, so it must be one.
                ActionHelper.showError((Activity) context, result.result.message, result.result);
            }
        } else {
            // A null result means the request threw, and the exception was only printed, or the
            // client returned null.
            ActionHelper.showError((Activity) context, context.getString(R.string.load_failed), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    /**
     * Exceptions are caught and printed, so a failed call leaves the field at its initial null,
     * and that null is returned.
     */
    private CommentResult loadResult() {
        try {
            // Poll comments load hot ones first; any other type loads normal ones, always page 1 with 20
            // items.
            if (actionItem.actionType == ActionHelper.TYPE_POLL_COMMENTS) {
                result = ApiClient.loadPollComments(context, actionItem.actionParam, 1, 20);
            } else {
                result = ApiClient.loadComments(context, actionItem.actionParam, 1, 20);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    private CommentResult result;
    private Context context;
    private ActionItem actionItem;
    private InnerItem innerItem;
    private int mode;
    private Intent intent;
    private LoadingDialog progressDialog;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
}
