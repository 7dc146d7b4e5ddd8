package cn.zhui.client182.view;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.AlbumInfo;
import unnamed.AlbumOpenClickListener;
import unnamed.CameraResultListener;
import unnamed.FinishWithResultListener;
import unnamed.LoadingDialog;
import unnamed.PicGridAdapter;
import unnamed.PicState;
import unnamed.SelectedPicsAdapter;
import unnamed.SubmitPicsClickListener;

/**
 * The picture picker: one album of the phone's pictures as a grid (its first cell takes a photo),
 * the picks below it with their count, at most 9, and buttons to the album list, to cancel and to
 * hand the picks back to the screen that asked for them. The pick list ends with the caller's own
 * trailing entry, which is not shown.
 */
public class WeShopAlbumView extends FrameLayout {
	/** The album's picture ids, the camera cell (0) first, and whether each is picked. */
	public static final class AlbumPics {
		/**
		 * Parallel lists: checked.get(i) belongs to ids.get(i), and index 0 is the camera cell
		 * with id 0.
		 */
		public final ArrayList<Integer> ids = new ArrayList<Integer>();
		public final ArrayList<Boolean> checked = new ArrayList<Boolean>();
	}

	private BaseActivity activity;
	private AlbumInfo currentAlbum;
	private AlbumPics albumPics;
	private ArrayList<PicState> selectedPics;
	private int selectedCount;
	private String cameraPath;
	private TextView countText;
	private Animation limitAnimation;
	private Animation checkAnimation;
	private Dialog progressDialog;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private PicGridAdapter gridAdapter;
	private SelectedPicsAdapter selectedAdapter;

	public WeShopAlbumView(Context context) {
		super(context);
	}

	/** Shows the album with the picks made so far; the activity's results go to the camera. */
	public void bind(BaseActivity activity, AlbumInfo album, ArrayList<PicState> selectedPics) {
		this.activity = activity;
		this.currentAlbum = album;
		this.selectedPics = selectedPics;
		progressDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_album_view, this);
		countText = (TextView) findViewById(R.id.album_count);
		// One less than the list's size, because the caller's trailing entry is not a pick; 4
		// entries give 3 picks and "3/9".
		selectedCount = selectedPics.size() - 1;
		countText.setText(selectedCount + "/9");
		// A sideways shake: 10 px to the right and back, three cycles in 500 ms.
		limitAnimation = new TranslateAnimation(0, 10, 0, 0);
		limitAnimation.setDuration(500);
		limitAnimation.setInterpolator(new CycleInterpolator(3));
		// Grows from half size to full around its centre in 200 ms.
		checkAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		checkAnimation.setDuration(200);
		// The pictures are loaded and marked before the adapters are made, so the grid shows its
		// checks on first draw.
		albumPics = loadAlbumPics(this, album);
		markSelected(this, albumPics, selectedPics);
		gridAdapter = new PicGridAdapter(this);
		((GridView) findViewById(R.id.album_grid)).setAdapter(gridAdapter);
		selectedAdapter = new SelectedPicsAdapter(this);
		((GridView) findViewById(R.id.album_selected)).setAdapter(selectedAdapter);
		findViewById(R.id.album_covers).setOnClickListener(new AlbumOpenClickListener(this));
		findViewById(R.id.album_cancel).setOnClickListener(new FinishWithResultListener(this));
		findViewById(R.id.album_submit).setOnClickListener(new SubmitPicsClickListener(this));
		// Results the screen gets back from here on go to the camera listener.
		activity.setActivityResultListener(new CameraResultListener(this));
		activity.updateTitle(album.name, null);
	}

	/** The album's pictures on the phone, newest first, after the camera cell; none picked. */
	public static AlbumPics loadAlbumPics(WeShopAlbumView view, AlbumInfo album) {
		AlbumPics pics = new AlbumPics();
		// The camera cell comes first and is never checked, since markSelected starts at index 1.
		pics.ids.add(0);
		pics.checked.add(false);
		// Only the ids of this album's pictures are read, with date_added deciding the order.
		Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] {"_id"}, "bucket_id=?", new String[] {album.id}, "date_added DESC");
		// Without a cursor, the list holds only the camera cell.
		while (cursor != null && cursor.moveToNext()) {
			pics.ids.add(cursor.getInt(0));
			pics.checked.add(false);
		}
		if (cursor != null) {
			cursor.close();
		}
		return pics;
	}

	/** Checks the album's pictures that are among the picks. */
	public static void markSelected(WeShopAlbumView view, AlbumPics pics, ArrayList<PicState> selected) {
		// Starts at 1 to skip the camera cell. Every picture is compared with every pick.
		for (int i = 1; i < pics.ids.size(); i++) {
			for (PicState item : selected) {
				// A pick matches when its type is 1 and its path is the picture's id as decimal
				// text; id 1234 matches path "1234". Null entries are skipped.
				if (item != null && item.type == 1 && ("" + pics.ids.get(i)).equals(item.path)) {
					pics.checked.set(i, true);
				}
			}
		}
	}

	/** Reads the stream to its end; size is the buffer's first capacity. */
	public static byte[] readBytes(WeShopAlbumView view, InputStream in, int size) throws IOException {
		// size only sets the first capacity; the buffer grows past it, and a negative size throws
		// IllegalArgumentException.
		ByteArrayOutputStream out = new ByteArrayOutputStream(size);
		byte[] buffer = new byte[8192];
		// Reads 8 KB at a time until read returns -1.
		for (int read; (read = in.read(buffer)) != -1;) {
			out.write(buffer, 0, read);
		}
		// Closed here, after the last read.
		in.close();
		return out.toByteArray();
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static AlbumInfo getCurrentAlbum(WeShopAlbumView view) {
		return view.currentAlbum;
	}

	public static AlbumPics getAlbumPics(WeShopAlbumView view) {
		return view.albumPics;
	}

	/** Shows these pictures in the grid. */
	public static void setAlbumPics(WeShopAlbumView view, AlbumPics pics) {
		view.albumPics = pics;
		// The grid adapter must be told, or the grid goes on showing the old pictures.
		view.gridAdapter.notifyDataSetChanged();
	}

	public static ArrayList<PicState> getSelectedPics(WeShopAlbumView view) {
		return view.selectedPics;
	}

	/**
	 * Sets only the field; the count text is not changed here.
	 */
	public static void setSelectedCount(WeShopAlbumView view, int count) {
		view.selectedCount = count;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	/** The count, which shakes when a pick would pass the limit. */
	public static View getLimitView(WeShopAlbumView view) {
		return view.countText;
	}

	public static Animation getLimitAnimation(WeShopAlbumView view) {
		return view.limitAnimation;
	}

	public static Animation getCheckAnimation(WeShopAlbumView view) {
		return view.checkAnimation;
	}

	public static Dialog getProgressDialog(WeShopAlbumView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(WeShopAlbumView view) {
		return view.uiHandler;
	}

	public static PicGridAdapter getGridAdapter(WeShopAlbumView view) {
		return view.gridAdapter;
	}

	public static SelectedPicsAdapter getSelectedAdapter(WeShopAlbumView view) {
		return view.selectedAdapter;
	}
}
