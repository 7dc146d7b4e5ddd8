/*
 * Chrome client for the HTML-mode web view that turns page file-input requests into a system
 * content chooser and shows JavaScript alerts as native dialogs. Each openFileChooser overload
 * stores the page's ValueCallback on the HtmlModeActivity and then starts the chooser for a result
 * with request code 1. The picked result therefore comes back to the activity under that code
 * while the callback waits in activity state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client182.HtmlModeActivity;
import cn.zhui.client182.MyWebChromeClient;
import cn.zhui.client182.R;

final class FileChooserChromeClient extends MyWebChromeClient {
    private HtmlModeWrapper owner;

    FileChooserChromeClient(HtmlModeWrapper owner, WebChromeClient parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        // Unlike the one-argument overload, this one stores the callback unconditionally,
        // replacing any pending one.
        HtmlModeActivity.setFileCallback(owner.host.activity, uploadMsg);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered, whatever acceptType and capture ask for.
        intent.setType("image/*");
        String chooseTitle = owner.host.activity.getString(R.string.choose_image_to);
        owner.host.activity.startActivityForResult(Intent.createChooser(intent, chooseTitle), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        HtmlModeActivity.setFileCallback(owner.host.activity, uploadMsg);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        String chooseTitle = owner.host.activity.getString(R.string.choose_image_to);
        owner.host.activity.startActivityForResult(Intent.createChooser(intent, chooseTitle), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        // A chooser opens only when no callback is pending; while one is stored, a further request
        // is ignored.
        if (HtmlModeActivity.getFileCallback(owner.host.activity) == null) {
            HtmlModeActivity.setFileCallback(owner.host.activity, uploadMsg);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // This overload accepts any MIME type and uses a different chooser title from the
            // other two.
            intent.setType("*/*");
            String chooseTitle = owner.host.activity.getString(R.string.please_choose_image);
            owner.host.activity.startActivityForResult(Intent.createChooser(intent, chooseTitle), 1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The alert becomes a non-cancelable dialog titled with the app name, closed only through
        // its OK button, which JsAlertDismissListener handles.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.host.activity).setTitle(R.string.app_name).setMessage(message).setNegativeButton(R.string.ok, new JsAlertDismissListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The JsResult is cancelled at once and true is returned, so the page's alert() call
        // returns immediately instead of waiting for the dialog.
        result.cancel();
        return true;
    }

}
