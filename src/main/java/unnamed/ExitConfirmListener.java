package unnamed;

import android.content.DialogInterface;

import cn.zhui.client182.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    private HtmlModeTouchListener touchHandler;

    ExitConfirmListener(HtmlModeTouchListener listener) {
        this.touchHandler = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.touchHandler.owner.host.activity.setResult(-1);
        MyApplication.instance.exitApplication();
        System.exit(0);
    }
}
