/*
 * Handles payment results posted to the payment list activity's handler. For a message with what
 * 1, it dismisses the progress display and pulls the resultStatus code out of the reply string. On
 * success it finishes with the config's result code; on any other code it shows a dialog with a
 * message looked up by that code. Other message types go to the base handler only.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client182.PaylistActivity;
import cn.zhui.client182.R;

public final class PayResultHandler extends Handler {
    private PaylistActivity activity;

    public PayResultHandler(PaylistActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        try{
        	String strRet = (String) msg.obj;
        	
            switch (msg.what) {
                case 1: {
                    activity.dismissProgress();
                    try {
                    	// Example: for a reply holding resultStatus={9000}, retStart lands on the
                    	// opening brace and retEnd just past the closing one, so retCode is {9000}
                    	// with its braces kept.
                    	int retStart = strRet.indexOf("resultStatus=");
                    	retStart +=  "resultStatus=".length(); 
                    	int retEnd = strRet.indexOf("}",retStart)+1;
                    	String retCode = strRet.substring(retStart,retEnd);
                    	
                    	// A parsed status of 1 shows a missing-path alert and skips the
                    	// result-code check entirely.
                    	int resultCode = new PayResultParser(strRet).parseStatus(PaylistActivity.getPayState(activity).info);
                    	
                    	if (resultCode == 1){
                    		// 判断路径
                    		ApiClient.showDialog(activity,activity.getString(R.string.hint), activity.getResources().getString(R.string.info_alipay_nofind_path), android.R.drawable.ic_dialog_alert);
                    		break;
                    	}else{
                    		
                            if(retCode.equals("{9000}")){
                            	// 支付成功
                            	activity.setResult(activity.config.resultCode);
                                activity.finish();
                            }else{
                            	// 1.先从字符串里获取{}，根据{}获取资源
                            	String resultInfo = activity.getString(activity.getResources().getIdentifier( "alpay_error_"+retCode.substring(1,retCode.length()-1) , "string", activity.getPackageName()));
                            	
                            	// 2.如果没找到,则取默认的信息
                            	ApiClient.showDialog(activity, activity.getString(R.string.hint), resultInfo, R.drawable.icon_26);
                            }

                    		
                		}
                    } catch (Exception e) {
                    	e.printStackTrace();
                		ApiClient.showDialog(activity, activity.getString(R.string.hint), strRet, R.drawable.icon_26);
                    }

                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }catch(Exception e){
        	// Errors outside the inner try, such as a msg.obj that is not a String, are printed
        	// and otherwise dropped.
        	e.printStackTrace();
        }
    }
}
