/*
 * Runs on a worker thread after ReceiverAddClickListener has filled the view's ReceiverInfo, and
 * saves it in one of two ways chosen by the view's modify flag. A new receiver is sent through
 * HttpClient as query parameters on a WsReceiverAdd URL; a modified one goes through
 * ApiClient.updateReceiver. Success sets a result carrying the ReceiverInfo and finishes the
 * activity. Failure posts a runnable to the view's Handler that shows the server message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client182.BaseActivity;

import java.net.URLEncoder;

final class ReceiverSaveTask implements Runnable {

	final ReceiverAddClickListener addClickListener;
	
	ReceiverSaveTask(
			ReceiverAddClickListener receiverAddClickListener) {
		this.addClickListener = receiverAddClickListener;
	}

	@Override
	public final void run() {
		try {
			if (!this.addClickListener.addView.isModify(this.addClickListener.addView)) {					
				BaseActivity activity = this.addClickListener.addView.getActivity(this.addClickListener.addView);
				ReceiverInfo receiverInfo = this.addClickListener.addView.getReceiverInfo(this.addClickListener.addView);
				// Text fields go through URLEncoder's one-argument form, which uses the platform
				// default charset, so an & or = in a value stays inside its parameter. The numeric
				// ids and IsDefault are appended as they are.
				StringBuilder urlBuilder = 
						new StringBuilder().append(ServerConfig.getBaseUrl(activity, ""))
						.append("/weshop/user/WsReceiverAdd")
						.append(".").append(ServerConfig.pageExtension)
						.append("?Province=")
						.append(receiverInfo.provinceId)
						.append("&")
						.append("City=")
						.append(receiverInfo.cityId)
						.append("&")
						.append("District=")
						.append(receiverInfo.districtId)
						.append("&")
						.append("postCode=")
						.append(URLEncoder.encode(receiverInfo.postCode))
						.append("&")
						.append("address=")
						.append(URLEncoder.encode(receiverInfo.address))
						.append("&")
						.append("receiverName=")
						.append(URLEncoder.encode(receiverInfo.receiverName))
						.append("&")
						.append("mobileNumber=")
						.append(URLEncoder.encode(receiverInfo.mobileNumber))
						.append("&")
						.append("areaCode=")
						.append(URLEncoder.encode(receiverInfo.areaCode))
						.append("&")
						.append("phoneNumber=")
						.append(URLEncoder.encode(receiverInfo.phoneNumber))
						.append("&")
						.append("phoneExt=")
						.append(URLEncoder.encode(receiverInfo.phoneExt))
						.append("&")
						.append("IsDefault=")
						.append(receiverInfo.isDefault).append(ServerConfig.getAuthParams(activity));
				ReceiverResponse response = new ReceiverResponse(
						HttpClient.request(activity, urlBuilder.toString(), 0,
								true, false));
				if (response.result.success) {
					// 根据返回的最新receiverID为receiverInfo添加ID项
					Intent addIntent = new Intent();
					// The server's new receiverId is copied in, so the caller gets a complete
					// record with result 10003, which MgtActivityResultListener answers by
					// refreshing.
					this.addClickListener.addView.getReceiverInfo(this.addClickListener.addView).receiverId = response.receiverId;
					addIntent.putExtra("ReceiverInfo", this.addClickListener.addView.getReceiverInfo(this.addClickListener.addView));
					this.addClickListener.addView.getActivity(this.addClickListener.addView).setResult(10003,
							addIntent);
					this.addClickListener.addView.getActivity(this.addClickListener.addView).finish();
				} else {
					// Posting through the Handler moves the message display off this worker
					// thread.
					this.addClickListener.addView.getHandler(this.addClickListener.addView).post(new AddResultToastRunnable(this, response));
				}
			} else {
				ActionResult actionResult = ApiClient.updateReceiver(this.addClickListener.addView.getActivity(this.addClickListener.addView),
						this.addClickListener.addView.getReceiverInfo(this.addClickListener.addView));
				if (actionResult.success) {
					// 修改参数返回成功，更新显示修改后的内容
					Intent modifyIntent = new Intent();
					modifyIntent.putExtra("ReceiverInfo", this.addClickListener.addView.getReceiverInfo(this.addClickListener.addView));
					// Result 10001 with the edited info is what DetailActivityResultListener reads
					// to refill the detail screen.
					this.addClickListener.addView.getActivity(this.addClickListener.addView).setResult(10001,
							modifyIntent);
					this.addClickListener.addView.getActivity(this.addClickListener.addView).finish();
				} else {
					this.addClickListener.addView.getHandler(this.addClickListener.addView).post(new SaveResultToastRunnable(this, actionResult));
					// 修改信息失败，显示出错信息
				}
			}
			// The normal path and the catch both dismiss the progress dialog that
			// ReceiverAddClickListener showed.
			this.addClickListener.addView.progressDialog.dismiss();
		} catch (Exception e) {
			this.addClickListener.addView.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
