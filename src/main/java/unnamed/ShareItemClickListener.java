/*
 * Starts a share when a target is tapped. Types 1 and 2 are refused with a warning when wxApi
 * exists and reports that its app is not installed. Otherwise a new loading dialog is shown, and
 * ShareTask runs for that position on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client182.MyApplication;
import cn.zhui.client182.R;
import cn.zhui.client182.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    public ShareItemClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
        // When wxApi is null the installed check is skipped and the share goes ahead.
        if ((ShareActivity.getItems(activity).get(position).type == 1 || ShareActivity.getItems(activity).get(position).type == 2) && MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
            ShareActivity.showMessage(activity, activity, activity.getString(R.string.warning_weixin_not_installled));
            return;
        }
        ShareActivity.setProgressDialog(activity, LoadingDialog.create(activity));
        ShareActivity.getProgressDialog(activity).show();
        new Thread(new ShareTask(this, position)).start();
    }
}
