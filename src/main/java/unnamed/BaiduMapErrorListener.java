package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.zhui.client182.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class BaiduMapErrorListener implements MKGeneralListener {
    @Override
    public final void onGetNetworkState(int error) {
        String tag = "MyGeneralListener";
        StringBuilder builder = new StringBuilder("onGetNetworkState error is ");
        String logMessage = builder.append(error).toString();
        ApiClient.log(tag, logMessage);
        Context context = MyApplication.instance.getApplicationContext();
        String text = MyApplication.instance.getString(Integer.valueOf(2131165373));
        Toast toast = Toast.makeText(context, text, 1);
        toast.show();
    }

    @Override
    public final void onGetPermissionState(int error) {
        String tag = "MyGeneralListener";
        StringBuilder builder = new StringBuilder("onGetPermissionState error is ");
        String logMessage = builder.append(error).toString();
        ApiClient.log(tag, logMessage);
        if (error == 300) {
            Context context = MyApplication.instance.getApplicationContext();
            String text = MyApplication.instance.getString(Integer.valueOf(2131165373));
            Toast toast = Toast.makeText(context, text, 1);
            toast.show();
            MyApplication.instance.mapPermissionGranted = false;
        }
    }
}
