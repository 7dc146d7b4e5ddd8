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
    public final void onItemClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
        if ((((ShareItem) ShareActivity.getItems(activity).get(arg2)).type == 1 || ((ShareItem) ShareActivity.getItems(activity).get(arg2)).type == 2) && MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
            ShareActivity.showMessage(activity, activity, activity.getString(R.string.warning_weixin_not_installled));
            return;
        }
        ShareActivity.setProgressDialog(activity, LoadingDialog.create(activity));
        ShareActivity.getProgressDialog(activity).show();
        new Thread(new ShareTask(this, arg2)).start();
    }
}
