/*
 * Reads a payment id out of the action's parameter string and starts the pay activity for a
 * result, with a loading dialog shown around the launch. The dialog opens in the constructor and
 * closes in onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.WeShopPayActivity;

final public class PayTask extends AsyncTask {
	private Context context;
	private LoadingDialog loadingDialog;
	private ActionItem actionItem;
	
	public PayTask(Context context, ActionItem actionItem) {
		this.context = context;
		this.actionItem = actionItem;
		
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}
	
	protected Object doInBackground(Object... params) {
		String tokens[] = actionItem.actionParam.split("&");
		long TID = 0, toUID = 0;
		
		// Only the first token naming either id is parsed, and the loop stops there:
		// "TID=12&toUID=5" gives TID 12 and leaves toUID at 0.
		for (int i = 0; i < tokens.length; i++)
			if (tokens[i].indexOf("TID") >= 0) {
				// A matching token without "=" throws an index exception, and a non-numeric value
				// throws NumberFormatException.
				TID = Long.parseLong(tokens[i].split("=")[1]);
				break;
			}
			else if (tokens[i].indexOf("toUID") >= 0) {
				toUID = Long.parseLong(tokens[i].split("=")[1]);
				break;
			}
		
		Intent intent = new Intent(context, WeShopPayActivity.class);
		intent.putExtra("TID", TID);
		intent.putExtra("toUID", toUID);
		// 60235 travels only as an extra, while 60234 is the request code the result comes back
		// with.
		intent.putExtra("ResultCode", 60235);
		((BaseActivity) context).startActivityForResult(intent, 60234);
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}
}
