/*
 * Sends the evaluation on its own thread and reports back through the view's handler. Online items
 * go through ApiClient.postComment. Other items call the order-finish page with orderParams, the
 * URL-encoded message and picture ids, and the auth parameters, then read StatusInfo. Each
 * outcome, an exception included, is posted as a runnable that either shows an alert or finishes
 * the activity.
 */
package unnamed;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;

import java.net.URLEncoder;

final class EvaluationPostRunnable implements Runnable
{

	final EvaluationPostClickListener	listener;
	private String	picid;

	EvaluationPostRunnable(EvaluationPostClickListener listener,String picid)
	{
		this.listener = listener;
		this.picid = picid;
	}

	@Override
	public final void run()
	{
		try
		{
			String msg = listener.evaluationView.inputEdit.getText().toString();
			// An empty message with pictures is replaced by the default short text; an empty
			// message with no pictures is sent empty.
			if (msg.equals("") && !picid.equals(""))
			{
				msg = listener.evaluationView.getContext().getString(R.string.weshop_evaluate_default_short_msg);
			}
			System.out.println("picid = " + picid);
			if( listener.item.online) {
				SearchResponse result = ApiClient.postComment(listener.evaluationView.getContext(), 0, msg, 0,
						0, 0, picid,listener.evaluationView.orderParams);
				if (!result.result.success)
				{
					listener.evaluationView.handler.post(new EvaluationShowMessageRunnable(this, result));
				}
				else
				{
					listener.evaluationView.handler.post(new EvaluationFinishSuccessRunnable(this));
				}
			} else {
				BaseActivity ctx = listener.evaluationView.getActivity();
				String orderParams = listener.evaluationView.orderParams;
				// URLEncoder.encode without a charset uses the platform's default encoding.
				String url = ServerConfig.getBaseUrl(ctx,"") + "/weshop/order/WsOrderFinish." + ServerConfig.pageExtension + "?" + orderParams +"&msg=" +URLEncoder.encode(msg) + "&PicIds=" + URLEncoder.encode(picid) + ServerConfig.getAuthParams(ctx);
				ActionResult result = new ActionResult(HttpClient.request(ctx, url, 0,true,false).getObject("StatusInfo"));
				if (!result.success)
				{
					listener.evaluationView.handler.post(new EvaluationShowErrorRunnable(this, result));
				}
				else
				{
					listener.evaluationView.handler.post(new EvaluationFinishAfterSubmitRunnable(this));
				}
			}
		}
		catch (Exception e)
		{
			// Any exception thrown while building or sending the request ends here, and its
			// message is shown in an alert.
			listener.evaluationView.handler.post(new EvaluationShowExceptionRunnable(this, e));
		}
	}

}
