/*
 * Loads a module page in the background and then either opens it in a new BaseActivity or adds it
 * inline to a container. The constructor shows a loading dialog right away. doInBackground fetches
 * the page through ApiClient. onPostExecute picks how to present the page from mode and dismisses
 * the dialog on every path. The fetched page is kept in a field so both phases read the same
 * value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.view.ModulePageView;

// 行为加载器
public final class ActionLoadTask extends AsyncTask<Object, String, ModulePage> {
	/**
	 * Written by loadResult on the worker thread; stays null when the request throws.
	 */
	private ModulePage result;
	private Context context;
	private ActionItem action;
	private int mode;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	private LoadingDialog progressDialog;
	private Intent intent;
	private String param;
	private InnerItem innerItem;

	@Override
	protected final ModulePage doInBackground(Object... params) {
		return this.loadResult();
	}

	@Override
	protected final void onPostExecute(ModulePage result) {
		if (this.result != null) {
			// 判断结果是否可用
			if (this.result.status.success) {
				// 判断是否以新页面方式打开
				if (mode >= 0) {
					// 构造意图并设置参数
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", this.result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", this.innerItem);

					// setFlags replaces any flags already on the intent rather than adding to
					// them.
					if (!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					// 判断打开页面的方式
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// 构造页面视图并添加到容器中
					ModulePageView view = new ModulePageView(context);
					view.setLayoutParams(layoutParams);
					// The cast needs context to be a BaseActivity here, just as mode 1 and the
					// error dialogs need it to be an Activity.
					view.setup((BaseActivity) context, action, this.result);
					container.addView(view);
				}
			} else {
				// 内容加载错误消息框
				ActionHelper.showError(
						(Activity) context,
						this.result.status.message,
						this.result.status);
			}
		} else {
			// 页面加载错误消息框
			ActionHelper.showError((Activity) context, context.getString(R.string.loading_page_fail), null);
		}

		// Runs after every branch, so the dialog opened in the constructor is always closed.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public ActionLoadTask(Context context, ActionItem action, String param,
			int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.param = param;
		// Because the dialog is shown here, the task must be constructed on the UI thread, before
		// execute is called.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	// 加载动作行为响应内容
	private ModulePage loadResult() {
		try {
			// The request parameter is actionParam followed directly by param; for example "id=5"
			// and "&page=2" give "id=5&page=2". A null param is appended as the text "null".
			result = ApiClient.loadModulePage(context, action.requestUrl, action.actionParam + param);
		} catch (Exception e) {
			// Any failure is only printed, which leaves result null so onPostExecute shows the
			// generic page-load failure message.
			e.printStackTrace();
		}

		return result;
	}
}
