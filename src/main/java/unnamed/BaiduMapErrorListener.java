/*
 * Listens for general map-library callbacks, logs each reported error code and shows a long toast
 * with the map key error text.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client182.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class BaiduMapErrorListener implements MKGeneralListener {
    @Override
    public final void onGetNetworkState(int error) {
        ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + error);
        // Network-state callbacks always show the toast, whatever the code.
        Toast.makeText(MyApplication.instance.getApplicationContext(),
                MyApplication.instance.getString(R.string.map_key_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int error) {
        ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + error);
        // Only code 300 also clears the application's map permission flag; any other code is just
        // logged.
        if (error == 300) {
            Toast.makeText(MyApplication.instance.getApplicationContext(),
                    MyApplication.instance.getString(R.string.map_key_error), Toast.LENGTH_LONG).show();
            MyApplication.instance.mapPermissionGranted = false;
        }
    }
}
