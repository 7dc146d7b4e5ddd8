/*
 * Builds a person's page from native views and fills it from a load that runs off the main thread.
 * setup lays out one scrolling column: a header with picture, name, gender, description, remark,
 * three count-and-label boxes and two buttons, then a related list and a more button. It then
 * starts the first load. refresh shows the loading dialog and runs the one PersonDetailLoader on a
 * new thread. bindPage passes results back through the main-looper handler, and showFailure
 * reports a refusal. The static accessors let the loader, binder and callbacks read and set the
 * view's state and widgets.
 */
package cn.zhui.client182.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.MyListView;
import cn.zhui.client182.component.RoundImageView;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.HttpResult;
import unnamed.ItemCallback;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.PersonDetailBinder;
import unnamed.PersonDetailData;
import unnamed.PersonDetailLoadCallback;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailUpdateCallback;

/**
 * A person's page, which an action of type 200009 opens for the user that its parameter names
 * ("&hpUid=N"): picture, name, gender, description and remark, three counts, two buttons, and
 * the people related to them.
 */
public class PersonDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Set through setPageResult. bindPage's menu step builds a ModulePage from it, so it must hold
	 * the loaded result before that step runs.
	 */
	private HttpResult pageResult;
	/**
	 * Only showFailure clears it here; everything else sets it through setLoading.
	 */
	private boolean loading;
	/**
	 * Tied to the main looper, so work posted from the loading thread runs on the thread that may
	 * touch views.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog loadingDialog;
	private PersonDetailLoader loadTask;
	private final ItemCallback loadCallback = new PersonDetailLoadCallback(this);
	private BaseMenuBar menuBar;
	private LinearLayout headerLayout;
	private ImageView avatarView;
	private TextView nameView;
	private ImageView genderView;
	private TextView descriptionView;
	private TextView remarkView;
	/**
	 * Parallel arrays: index i holds one box, its count text and its label. The boxes sit in a
	 * horizontal row, with index 0 at the left.
	 */
	private final LinearLayout[] statBoxes = new LinearLayout[3];
	private final TextView[] statCounts = new TextView[3];
	private final TextView[] statLabels = new TextView[3];
	private Button primaryButton;
	private Button secondaryButton;
	private ListView relatedList;
	private Button moreButton;

	public PersonDetailPageView(Context context) {
		super(context);
	}

	/** Builds the page and loads the person. */
	public void setup(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		// All content goes into a single vertical column, because a ScrollView holds only one
		// child.
		ScrollView scroller = new ScrollView(activity);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		scroller.addView(content);
		addView(scroller);
		headerLayout = new LinearLayout(activity);
		headerLayout.setOrientation(LinearLayout.VERTICAL);
		content.addView(headerLayout);
		avatarView = new RoundImageView(activity);
		headerLayout.addView(avatarView);
		nameView = text(headerLayout);
		genderView = new ImageView(activity);
		headerLayout.addView(genderView);
		descriptionView = text(headerLayout);
		remarkView = text(headerLayout);
		LinearLayout stats = new LinearLayout(activity);
		headerLayout.addView(stats);
		// Each box is vertical, so its count sits above its label.
		for (int i = 0; i < 3; i++) {
			statBoxes[i] = new LinearLayout(activity);
			statBoxes[i].setOrientation(LinearLayout.VERTICAL);
			stats.addView(statBoxes[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT));
			statCounts[i] = text(statBoxes[i]);
			statLabels[i] = text(statBoxes[i]);
		}
		primaryButton = new Button(activity);
		headerLayout.addView(primaryButton);
		secondaryButton = new Button(activity);
		headerLayout.addView(secondaryButton);
		relatedList = new MyListView(activity);
		content.addView(relatedList);
		moreButton = new Button(activity);
		moreButton.setText(R.string.xlistview_footer_hint_normal);
		content.addView(moreButton);
		// The dialog and the loader are made before refresh, because refresh uses both. Calling
		// refresh any earlier would reach null fields.
		loadingDialog = LoadingDialog.create(activity);
		loadTask = new PersonDetailLoader(this);
		refresh(this, activity);
	}

	/**
	 * Appends a new text view to parent, so the order of the calls in setup is the order on
	 * screen. It uses this view's own context, not the activity field.
	 */
	private TextView text(LinearLayout parent) {
		TextView view = new TextView(getContext());
		parent.addView(view);
		return view;
	}

	/** Loads the person again. */
	public static void refresh(PersonDetailPageView view, BaseActivity activity) {
		// The dialog shows before the thread starts. Each call starts a new thread on the same
		// loader object.
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	/**
	 * Shows the loaded person on the main thread, gives the screen its title and the page's menu.
	 * Called on the loading thread.
	 */
	public static void bindPage(PersonDetailPageView view, BaseActivity activity, JSONObject content) {
		// The JSON is wrapped here, on the calling thread. Both posts go to the same main-thread
		// queue and run in the order they were posted. So the person's fields are bound before the
		// callback and the menu step run.
		view.handler.post(new PersonDetailBinder(view, new PersonDetailData(content), activity));
		view.handler.post(new Runnable() {
			public void run() {
				view.loadCallback.onCallback();
				// Takes away the bar from an earlier load, so reloads don't stack bars. A page
				// with no actions ends up with no bar at all.
				view.removeView(view.menuBar);
				ModulePage page = new ModulePage(view.pageResult);
				if (!page.actions.isEmpty()) {
					view.menuBar = new BaseMenuBar(activity, page.actions, view.action.sourceId,
							new PersonDetailUpdateCallback(view));
					// Pinned to the bottom of this frame, over the scroller: full width and as
					// tall as its content.
					view.addView(view.menuBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
							Gravity.BOTTOM));
				}
			}
		});
	}

	/** A load that the server refused: its message. */
	public void showFailure(Activity activity, ActionResult result) {
		// Clears the flag and dismisses the dialog before the server's message is shown.
		loading = false;
		loadingDialog.dismiss();
		ActionHelper.showError(activity, result.message, result);
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(PersonDetailPageView view) {
		return view.action;
	}

	public static HttpResult getPageResult(PersonDetailPageView view) {
		return view.pageResult;
	}

	public static void setPageResult(PersonDetailPageView view, HttpResult result) {
		view.pageResult = result;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(PersonDetailPageView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadTask(PersonDetailPageView view) {
		return view.loadTask;
	}

	public static int getScreenWidth(PersonDetailPageView view) {
		return view.activity.imageWidth;
	}

	public static LinearLayout getHeaderLayout(PersonDetailPageView view) {
		return view.headerLayout;
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return view.nameView;
	}

	public static ImageView getGenderView(PersonDetailPageView view) {
		return view.genderView;
	}

	public static TextView getDescriptionView(PersonDetailPageView view) {
		return view.descriptionView;
	}

	public static TextView getRemarkView(PersonDetailPageView view) {
		return view.remarkView;
	}

	public static LinearLayout getFirstStatBox(PersonDetailPageView view) {
		return view.statBoxes[0];
	}

	public static LinearLayout getSecondStatBox(PersonDetailPageView view) {
		return view.statBoxes[1];
	}

	public static LinearLayout getThirdStatBox(PersonDetailPageView view) {
		return view.statBoxes[2];
	}

	public static TextView getFirstStatCount(PersonDetailPageView view) {
		return view.statCounts[0];
	}

	public static TextView getSecondStatCount(PersonDetailPageView view) {
		return view.statCounts[1];
	}

	public static TextView getThirdStatCount(PersonDetailPageView view) {
		return view.statCounts[2];
	}

	public static TextView getFirstStatLabel(PersonDetailPageView view) {
		return view.statLabels[0];
	}

	public static TextView getSecondStatLabel(PersonDetailPageView view) {
		return view.statLabels[1];
	}

	public static TextView getThirdStatLabel(PersonDetailPageView view) {
		return view.statLabels[2];
	}

	public static Button getPrimaryButton(PersonDetailPageView view) {
		return view.primaryButton;
	}

	public static Button getSecondaryButton(PersonDetailPageView view) {
		return view.secondaryButton;
	}

	public static ListView getRelatedList(PersonDetailPageView view) {
		return view.relatedList;
	}

	public static Button getMoreButton(PersonDetailPageView view) {
		return view.moreButton;
	}
}
