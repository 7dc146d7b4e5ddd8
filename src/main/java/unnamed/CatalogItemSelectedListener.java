/*
 * Reacts to a change of a choice spinner by fetching the catalog that depends on it from the
 * server and refilling a second spinner with that catalog. The request runs on a new thread. The
 * result or error returns to the UI thread through the view's handler, either as a spinner refill
 * or as a toast. The choice field supplies the selected value, and the catalog field receives the
 * new tags and labels.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.view.ActionView;

import java.util.ArrayList;

public final class CatalogItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final ActionView view;
	private FormField catalogField;
	private FormField choiceField;

	public CatalogItemSelectedListener(ActionView actionView,
			FormField catalogField, FormField choiceField) {
		this.view = actionView;
		this.catalogField = catalogField;
		this.choiceField = choiceField;
	}

	@Override
	public final void onItemSelected(AdapterView<?> arg0, View arg1,
			final int position, long arg3) {
		// The catalog is fetched on a worker thread, off the UI thread, and the spinner is
		// refilled through the view's handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					BaseActivity activity = ActionView.getActivity(view);

					// The action item supplies the zone, action, source and extra parameters of
					// the request.
					int zoneId = ActionView.getActionItem(view).zid;
					int actionId = ActionView.getActionItem(view).actionId;

					String cataField = catalogField.item.catalogId;
					// The position indexes the choice field's tags, so those tags must match the spinner's
					// entries one for one.
					String cataValue = choiceField.tags.get(position).value;
					String sourceId = ActionView.getActionItem(view).sourceId;
					String extraParams = ActionView.getActionItem(view).actionParam;
					ActionItem actionItem = ActionView.getActionItem(view);

					// Optional parts are appended only when they are non-null. extraParams is
					// appended as it is, so it must carry its own leading separator. For example,
					// a sourceId of "7" adds "&SourceID=7".
					String url = ServerConfig.getBaseUrl(activity, actionItem.serverKey)
							+ "/action/Catalog." + ServerConfig.pageExtension
							+ "?ActionID=" + actionId + "&ZID=" + zoneId
							+ "&CataLogID=" + cataField
							+ ServerConfig.getAuthParams(activity);
					if (sourceId != null)
						url += "&SourceID=" + sourceId;
					if (cataValue != null)
						url += "&CataValue=" + cataValue;
					if (extraParams != null)
						url += extraParams;

					// A request type of zero or above passes true as the fourth argument, and a
					// negative type passes false.
					CatalogResponse response = new CatalogResponse(HttpClient.request(activity, url,
							actionItem.requestType,
							actionItem.requestType >= 0, false));
					// On a failed status the server message is shown as a toast and the spinner
					// keeps its old entries.
					if (!response.status.success) {
						String msg = response.status.message;
						view.handler.post(new ToastMessageRunnable(CatalogItemSelectedListener.this, msg));
						return;
					}
					// The spinner is refilled on the UI thread.
					view.handler.post(new Runnable() {
						@Override
						public void run() {
							if (catalogField.view instanceof Spinner) {
								Spinner spin = (Spinner) catalogField.view;
								int n = response.items.size();
								// The catalog field's tag list is cleared and refilled in the same
								// order as the labels, so a spinner position indexes both lists
								// the same way.
								ArrayList<TagItem> items = catalogField.tags;
								items.clear();
								ArrayList<String> labels = new ArrayList<String>();
								for (int i = 0; i < n; i++) {
									items.add(response.items.get(i));
									labels.add(response.items.get(i).label);
								}
								ArrayAdapter<String> adapter = new ArrayAdapter<String>(
										ActionView.getActivity(view),
										R.layout.in_spinner_item,
										labels.toArray(new String[] {}));
								adapter.setDropDownViewResource(R.layout.in_spinner_item);
								spin.setAdapter(adapter);
							}
						}
					});
				} catch (Exception e) {
					// Any exception, including a failed request, is shown as a toast of its
					// message.
					view.handler.post(new ErrorToastRunnable(CatalogItemSelectedListener.this, e));
				}
			}
		}).start();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}
}
