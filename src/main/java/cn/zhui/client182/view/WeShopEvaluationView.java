package cn.zhui.client182.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.ActionItem;
import unnamed.AlbumInfo;
import unnamed.EvaluationActivityResultHandler;
import unnamed.EvaluationAddPicClickListener;
import unnamed.EvaluationCharCountWatcher;
import unnamed.EvaluationDismissDialogListener;
import unnamed.EvaluationPicsAdapter;
import unnamed.EvaluationPostClickListener;
import unnamed.EvaluationRefreshCallback;
import unnamed.PicState;
import unnamed.UploadResponse;

/**
 * The evaluation of bought goods: a text of up to 140 characters, and pictures picked from the
 * phone's albums, each uploaded as soon as it is picked; posting sends the text with the
 * uploaded pictures for the order that the action's parameters name, and closes the screen.
 */
public class WeShopEvaluationView extends RelativeLayout {
	public final Handler handler = new Handler(Looper.getMainLooper());
	public InputMethodManager inputManager;
	public EditText inputEdit;
	public TextView charCountView;
	public int charCount = 140;
	public View picsLayout;
	public View emptyView;
	public GridView picsGrid;
	public EvaluationPicsAdapter picsAdapter;
	/** The pictures picked, then the trailing entry that adds more. */
	public ArrayList<PicState> selectedPics = new ArrayList<PicState>();
	public final ArrayList<UploadResponse> uploadedPics = new ArrayList<UploadResponse>();
	/** The pictures whose upload runs, by path. */
	public final HashSet<String> uploadingPics = new HashSet<String>();
	/** The phone's picture albums, newest first; the picker opens the first. */
	public final ArrayList<AlbumInfo> coverPics = new ArrayList<AlbumInfo>();
	/** Which order and goods the evaluation is of. */
	public String orderParams;

	public WeShopEvaluationView(Context context) {
		super(context);
	}

	/** The screen that shows the evaluation. */
	public BaseActivity getActivity() {
		return (BaseActivity) getContext();
	}

	public void bind(BaseActivity activity, ActionItem action) {
		orderParams = action.actionParam;
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The trailing add entry goes in before any picture and must stay last: isPicsReady skips
		// the last entry, and with only this entry the list holds no picture.
		selectedPics.add(new PicState(3, ""));
		LinearLayout content = new LinearLayout(activity);
		// A fixed id, so that the picture row can be placed below this block.
		content.setId(R.id.content_info);
		content.setOrientation(LinearLayout.VERTICAL);
		inputEdit = new EditText(activity);
		inputEdit.addTextChangedListener(new EvaluationCharCountWatcher(this));
		content.addView(inputEdit);
		charCountView = new TextView(activity);
		content.addView(charCountView);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		LinearLayout pics = new LinearLayout(activity);
		// The post button is placed below this row by its id, so the row needs one.
		pics.setId(View.generateViewId());
		emptyView = new ImageView(activity);
		((ImageView) emptyView).setImageResource(R.drawable.upload_picture_img_button_bg);
		emptyView.setOnClickListener(new EvaluationAddPicClickListener(this));
		pics.addView(emptyView);
		picsGrid = new GridView(activity);
		picsGrid.setNumColumns(4);
		// The grid starts hidden, which leaves only the add button in the row.
		picsGrid.setVisibility(GONE);
		pics.addView(picsGrid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		picsLayout = pics;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(BELOW, R.id.content_info);
		addView(pics, params);
		Button post = new Button(activity);
		post.setText(R.string.send);
		post.setOnClickListener(new EvaluationPostClickListener(this, action));
		params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(BELOW, pics.getId());
		addView(post, params);
		// Shows the starting 140 before any typing. charCountView must exist by this point.
		setCharCount(charCount);
		activity.setActivityResultListener(new EvaluationActivityResultHandler(this));
		activity.resumeCallback = new EvaluationRefreshCallback(this);
		// The albums load last; the picker opens the first of them.
		coverPics.addAll(AlbumInfo.loadAlbums(activity));
	}

	/** Shows how many characters are left. */
	public void setCharCount(int count) {
		charCount = count;
		// Each '#' in the string becomes the count, so with 12 left, 12 stands where the '#' was.
		charCountView.setText(getContext().getString(R.string.co_publish_lefttext).replace("#", String.valueOf(count)));
	}

	/** Whether there is something to post and every picture is uploaded. */
	public boolean isPicsReady() {
		// size - 1 leaves out the trailing add entry: with 3 pictures the size is 4, and indexes 0
		// to 2 are checked.
		for (int i = 0; i < selectedPics.size() - 1; i++) {
			if (selectedPics.get(i).progress != 100) {
				return false;
			}
		}
		// With no picture (size 1), only typed text makes the evaluation ready.
		return selectedPics.size() > 1 || inputEdit.getText().length() > 0;
	}

	/** Where the picture with this media id is on the phone; null where it isn't. */
	public String getPicPath(String id) {
		Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] {MediaStore.Images.Media.DATA}, MediaStore.Images.Media._ID + "=?", new String[] {id}, null);
		// No cursor and no matching row both give null; the cursor is closed either way.
		String path = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		if (cursor != null) {
			cursor.close();
		}
		return path;
	}

	public void showAlert(Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert)
				.setMessage(message).setPositiveButton(R.string.dialog_close, new EvaluationDismissDialogListener(this)).show();
	}
}
