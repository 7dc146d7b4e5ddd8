/*
 * Completes a successful logout on the UI thread. It clears the logged-in flag, the stored login
 * string and password, and the session key. It then sets result code 10099 with the isFromUserInfo
 * extra, shows a success toast and closes the option list.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client182.MyApplication;
import cn.zhui.client182.OptionListActivity;
import cn.zhui.client182.R;

final class LogoutSuccessRunnable implements Runnable {
    private LogoutRequestTask task;

    LogoutSuccessRunnable(LogoutRequestTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MyApplication.loggedIn = false;
        // commit writes the cleared preferences synchronously, before the activity is finished.
        task.listener.owner.parent.activity.getSharedPreferences("login", 0).edit().putString("loginstr", "").putString("password", "").commit();
        ServerConfig.sessionKey = "";

        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", task.listener.owner.parent.activity.fromUserInfo);
        task.listener.owner.parent.activity.setResult(10099, intent);
        Toast.makeText(task.listener.owner.parent.activity, task.listener.owner.parent.activity.getString(R.string.info_logout_success), Toast.LENGTH_SHORT).show();
        task.listener.owner.parent.activity.finish();
        OptionListActivity.getProgressDialog(task.listener.owner.parent.activity).dismiss();
    }
}
