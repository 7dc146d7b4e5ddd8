package cn.zhui.client182.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.ActionItem;
import unnamed.ActionItemLayout;
import unnamed.ActionLoader;
import unnamed.ActionResult;
import unnamed.ActionSubmitTask;
import unnamed.ActionViewStateSaver;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.ActionHelper;
import unnamed.CatalogItemSelectedListener;
import unnamed.CheckBoxLayout;
import unnamed.CheckedTagListener;
import unnamed.FilterItem;
import unnamed.FirstItemClickListener;
import unnamed.FormField;
import unnamed.ImageClickListener;
import unnamed.ImagePreviewClickListener;
import unnamed.ImageRef;
import unnamed.InputLayout;
import unnamed.ItemClickListener2;
import unnamed.LoadingDialog;
import unnamed.ShareResponse;
import unnamed.StringPair;
import unnamed.TagItem;
import unnamed.TextLimitWatcher;

/**
 * An action's form ("ApiFormShowList"): the server's message, the pictures of the content that it
 * is about, its fields (texts of up to 140 characters, tags to tick, lists of tags, of which a
 * list with a catalog is filled from the server by the choice in the list before it, pictures)
 * and a button for each of its actions, which sends the fields' values under that action and
 * tells the server's answer. A form that a share opens shows the share's answer.
 */
public class ActionView extends ScrollView {
	public final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem action;
	private ShareResponse response;
	private int shareType;
	private LoadingDialog loadingDialog;
	private ActionLoader loader;
	private Boolean loadFinished = false;
	private LinearLayout form;
	private final ArrayList<FormField> formFields = new ArrayList<FormField>();
	/** The ticked tags of each tag field, as "value,value,". */
	private final ArrayList<StringPair> pairs = new ArrayList<StringPair>();
	private boolean pending;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingIntent;

	public ActionView(Context context) {
		super(context);
	}

	/** Shows the loaded form; it saves its values with the screen and reloads when a screen it opened answers. */
	public void setup(BaseActivity activity, ActionItem action, ShareResponse response, int shareType) {
		this.activity = activity;
		this.action = action;
		this.response = response;
		this.shareType = shareType;
		loadingDialog = LoadingDialog.create(activity);
		loader = new ActionLoader(this);
		form = new LinearLayout(activity);
		form.setOrientation(LinearLayout.VERTICAL);
		addView(form);
		// These replace whatever result listener and state saver the activity held before.
		activity.setActivityResultListener(new ActivityResultHandler(this));
		activity.stateSaver = new ActionViewStateSaver(this);
		showForm(activity.savedState);
	}

	/** Builds the form of the response, with the values that were saved where there are some. */
	private void showForm(Bundle saved) {
		// A rebuild starts from empty, so calling this again does not duplicate fields, tag pairs
		// or rows.
		form.removeAllViews();
		formFields.clear();
		pairs.clear();
		if (!response.apiResult.message.equals("")) {
			TextView message = new TextView(activity);
			message.setText(response.apiResult.message);
			form.addView(message);
		}
		LinearLayout pictures = new LinearLayout(activity);
		for (ImageRef picture : response.pictures) {
			pictures.addView(image(picture.url, new ImageClickListener(this, picture)));
		}
		form.addView(pictures);
		for (FilterItem item : response.fields) {
			TextView title = new TextView(activity);
			title.setText(item.title);
			form.addView(title);
			form.addView(field(item, saved));
		}
		for (ActionItem item : response.items) {
			ActionItemLayout row = new ActionItemLayout(this, activity);
			show(row.icon, item.imageUrl);
			row.actionButton.setText(item.title);
			// response is read when the button is tapped, so a response set later through
			// setResponse decides which sourceId is sent.
			row.actionButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					runAction(ActionView.this, activity, item, response.sourceId);
				}
			});
			form.addView(row);
		}
	}

	/** The view that takes the field's value, kept among the form's fields. */
	private View field(FilterItem item, Bundle saved) {
		View view;
		if (item.type.equals("Input")) {
			InputLayout row = new InputLayout(this, activity);
			show(row.avatar, item.imageUrl);
			row.input.addTextChangedListener(new TextLimitWatcher(this, row));
			// A saved value takes the place of the server's value.
			row.input.setText(saved != null && saved.containsKey(item.key) ? saved.getString(item.key) : item.value);
			row.sendButton.setVisibility(response.items.isEmpty() ? GONE : VISIBLE);
			row.sendButton.setOnClickListener(new FirstItemClickListener(this, response));
			formFields.add(new FormField(item, row.input));
			return row;
		}
		if (item.type.equals("CheckBox")) {
			LinearLayout boxes = new LinearLayout(activity);
			boxes.setOrientation(LinearLayout.VERTICAL);
			StringPair pair = new StringPair(this, item.key, "");
			for (TagItem tag : item.tags) {
				CheckBoxLayout box = new CheckBoxLayout(this, activity);
				box.checkBox.setText(tag.label);
				box.checkBox.setTag(tag);
				box.checkBox.setChecked(tag.checked);
				// The value starts with the tags ticked at first, each followed by a comma. For
				// example, tags 1 and 3 give "1,3,".
				pair.value += tag.checked ? tag.value + "," : "";
				box.checkBox.setOnCheckedChangeListener(new CheckedTagListener(this, item));
				boxes.addView(box);
			}
			pairs.add(pair);
			// A tag field's layout is kept among the fields, but formParams skips it. Its value is
			// sent from pairs instead.
			formFields.add(new FormField(item, boxes));
			return boxes;
		}
		if (item.type.equals("Select")) {
			Spinner spinner = new Spinner(activity);
			FormField field = new FormField(item, spinner);
			ArrayList<String> labels = new ArrayList<String>();
			for (TagItem tag : field.tags) {
				labels.add(tag.label);
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.in_spinner_item, labels);
			adapter.setDropDownViewResource(R.layout.in_spinner_item);
			spinner.setAdapter(adapter);
			// A missing key reads as 0, so the first tag is chosen.
			if (saved != null && saved.getInt(item.key) < labels.size()) {
				spinner.setSelection(saved.getInt(item.key));
			}
			// A catalog list is filled by the choice in the list before it.
			FormField before = formFields.isEmpty() ? null : formFields.get(formFields.size() - 1);
			if (!item.catalogId.equals("") && before != null && before.view instanceof Spinner) {
				((Spinner) before.view).setOnItemSelectedListener(new CatalogItemSelectedListener(this, field, before));
			}
			formFields.add(field);
			return spinner;
		}
		// Every other field type shows as a picture.
		view = image(item.imageUrl, new ImagePreviewClickListener(this, item));
		formFields.add(new FormField(item, view));
		return view;
	}

	private ImageView image(String url, View.OnClickListener listener) {
		ImageView view = new ImageView(activity);
		// Pictures are squares a quarter of the screen's width.
		int size = activity.getResources().getDisplayMetrics().widthPixels / 4;
		view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		show(view, url);
		view.setOnClickListener(listener);
		return view;
	}

	/** Shows the picture in the view, or hides the view where there is none. */
	private void show(ImageView view, String url) {
		// url must not be null, because "" marks a missing picture.
		view.setVisibility(url.equals("") ? GONE : VISIBLE);
		if (!url.equals("")) {
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, url, 0), view, 0, 0, null, 0);
		}
	}

	/** The form's values, each as "&key=value": texts, the chosen tags of lists, the ticked tags. */
	private String formParams() {
		StringBuilder params = new StringBuilder();
		for (FormField field : formFields) {
			String value = null;
			if (field.view instanceof EditText) {
				value = ((EditText) field.view).getText().toString();
			} else if (field.view instanceof Spinner) {
				int position = ((Spinner) field.view).getSelectedItemPosition();
				// Position -1, meaning nothing is chosen, sends nothing for this field.
				value = position >= 0 && position < field.tags.size() ? field.tags.get(position).value : null;
			}
			if (value != null) {
				// Keys go out as they are, and only values are URL-encoded. For example, "a b"
				// becomes "&key=a+b".
				params.append("&").append(field.item.key).append("=").append(URLEncoder.encode(value));
			}
		}
		for (StringPair pair : pairs) {
			// A pair's value is encoded too. For example, "1,3," is sent as "&key=1%2C3%2C".
			params.append("&").append(pair.name).append("=").append(URLEncoder.encode(pair.value));
		}
		return params.toString();
	}

	/** Sends the form's values under this action of it, for the content with this source id. */
	public static void runAction(ActionView view, Activity activity, ActionItem item, String sourceId) {
		view.loadingDialog.show();
		// The values are read on the main thread before the thread starts, so the task gets them
		// as they were at the tap.
		new Thread(new ActionSubmitTask(view, item, sourceId, view.shareType, view.formParams())).start();
	}

	/** A refusal: its choices, with a retry where it allows one, else its message. */
	public void showApiResult(ActionResult result) {
		// A refusal with no choices shows just its message.
		if (result.items.isEmpty()) {
			ActionHelper.showError(activity, result.message, result);
			return;
		}
		CharSequence[] entries = ActionHelper.choices(activity, result, R.string.retry, R.string.close);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(entries, new ItemClickListener2(this, result, entries)).show();
	}

	/** A screen that the form opened answered: the form loads again. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any answer, whatever its codes or data, reloads the form.
		loadingDialog.show();
		new Thread(loader).start();
	}

	/** The loaded response shows, on the main thread. */
	public static void applyResponse(ActionView view) {
		view.handler.post(new Runnable() {
			public void run() {
				// Passing null drops the saved values, so the new response's own values show.
				view.showForm(null);
			}
		});
	}

	/**
	 * This returns the same activity as getHostActivity.
	 */
	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static BaseActivity getHostActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.action;
	}

	public static ShareResponse getResponse(ActionView view) {
		return view.response;
	}

	public static void setResponse(ActionView view, ShareResponse response) {
		view.response = response;
	}

	public static LoadingDialog getLoadingDialog(ActionView view) {
		return view.loadingDialog;
	}

	public static ActionLoader getLoader(ActionView view) {
		return view.loader;
	}

	public static void setLoadFinished(ActionView view, Boolean finished) {
		view.loadFinished = finished;
	}

	public static ArrayList<FormField> getFormFields(ActionView view) {
		return view.formFields;
	}

	public static ArrayList<StringPair> getPairs(ActionView view) {
		return view.pairs;
	}

	public static boolean isPending(ActionView view) {
		return view.pending;
	}

	public static void setPending(ActionView view, boolean pending) {
		view.pending = pending;
	}

	public static void setPendingRequestCode(ActionView view, int requestCode) {
		view.pendingRequestCode = requestCode;
	}

	public static void setPendingResultCode(ActionView view, int resultCode) {
		view.pendingResultCode = resultCode;
	}

	public static void setPendingIntent(ActionView view, Intent data) {
		view.pendingIntent = data;
	}
}
