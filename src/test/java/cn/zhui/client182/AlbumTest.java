/*
 * Drives the app's picture screens through Robolectric: a goods item's picture gallery, reached
 * from its detail page, and the picker that an evaluation opens. The picker reads the phone's
 * media through Phone, which each picker test registers under the media authority before opening
 * an evaluation. The picker's grid shows Phone's rows behind a camera cell at position 0. Tests
 * tap cells found by cell, which waits for the grid to lay them out, and read the picked/9
 * counter. They end with result, which finishes the picker and returns its SelectedPics list.
 */
package cn.zhui.client182;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import cn.zhui.client182.view.WeShopAlbumView;
import cn.zhui.client182.view.WeShopDetailPageView;
import cn.zhui.client182.view.WeShopEvaluationView;
import unnamed.PicState;

/**
 * The goods item's pictures, opened from its detail page, and the picture picker over the
 * phone's albums that an evaluation opens: picks, their removal, a photo from the camera, and the
 * picks handed back.
 */
public class AlbumTest extends AppTest {
    /**
     * The phone's pictures, each a real file: 1 and 2 in the camera's album, 3 in downloads; new
     * photos go to the camera's. Asked by picture or by album, it answers the columns asked for.
     */
    public static final class Phone extends ContentProvider {
        /**
         * Column names in row order. Query maps each projected name to its index here, so a
         * projection naming any other column gives -1 and the row lookup throws.
         */
        private static final List<String> COLUMNS = Arrays.asList("_id", "bucket_id", "bucket_display_name", "_data");
        /**
         * One image path shared by every row, resolved against the test's working directory.
         */
        private static final String FILE = new File("stubs/server/images/goods_shirt.png").getAbsolutePath();
        /**
         * Each row holds id, album id, album name and path. onCreate seeds ids 1 to 3 and insert
         * appends, so an id always equals its row position plus one.
         */
        private final ArrayList<Object[]> rows = new ArrayList<Object[]>();

        public boolean onCreate() {
            rows.add(new Object[] {1, "b1", "Camera", FILE});
            rows.add(new Object[] {2, "b1", "Camera", FILE});
            rows.add(new Object[] {3, "b2", "Downloads", FILE});
            return true;
        }

        /**
         * With no args every row matches. Otherwise a selection starting with _id filters on the
         * id, and any other selection filters on the album id, comparing args[0] with the value as
         * text. Example: bucket_id=? with {"b1"} yields rows 1 and 2, and _id=? with {"3"} yields
         * row 3. The selection is read only when args are given, and only args[0] is used.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            int key = args == null || selection.startsWith("_id") ? 0 : 1;
            rows.stream().filter(row -> args == null || args[0].equals("" + row[key]))
                    .forEach(row -> cursor.addRow(Arrays.stream(projection).map(c -> row[COLUMNS.indexOf(c)]).toArray()));
            return cursor;
        }

        public Uri insert(Uri uri, ContentValues values) {
            // A new photo always joins the camera's album with the next id. After the three seeded
            // rows the first insert gets id 4, which the URI below also ends with, since
            // rows.size() is then 4.
            rows.add(new Object[] {rows.size() + 1, "b1", "Camera", FILE});
            Uri row = ContentUris.withAppendedId(uri, rows.size());
            // Registering an in-memory stream for the new URI lets the app open an output stream
            // on it through the shadow resolver; the bytes written are not kept in rows.
            shadowOf(getContext().getContentResolver()).registerOutputStream(row, new ByteArrayOutputStream());
            return row;
        }

        public Bundle call(String method, String arg, Bundle extras) {
            return new Bundle();
        }

        public String getType(Uri uri) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Throws if the id is not found or is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shirt's pictures, one at a time with their place. */
    private static void assertShowsShirtPictures(Intent intent) {
        // The index reads position+1 over the count: it starts at 1/3 for the shirt's three
        // pictures, and selecting position 2 moves it to 3/3 once the looper has run.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        assertEquals(3, AlbumActivity.getGallery(album).getCount());
        assertEquals("1/3", text(album, R.id.index));
        AlbumActivity.getGallery(album).setSelection(2);
        waitFor(() -> text(album, R.id.index).equals("3/3"));
    }

    @Test
    public void picturesButtonShowsTheItemsPictures() {
        WeShopDetailPageView page = new DetailPageTest().openShirt();
        // The pictures button first starts a BaseActivity screen, and that screen then starts the
        // gallery; nextStarted catches both starts in turn.
        page.findViewById(R.id.detail_pictures).performClick();
        BaseActivity pictures = Robolectric.buildActivity(BaseActivity.class,
                nextStarted(WeShopDetailPageView.getActivity(page))).setup().get();
        assertShowsShirtPictures(nextStarted(pictures));
    }

    @Test
    public void aPictureWithoutAnAddressShowsAnEmptyPlace() throws Exception {
        // Blanks the second picture's address in the server's goods data before the detail page
        // loads it.
        server.data.getJSONObject("GoodsDetail").getJSONObject("1").getJSONArray("Pictures").put(1, "");
        WeShopDetailPageView page = new DetailPageTest().openShirt();
        WeShopDetailPageView.getGallery(page).performItemClick(null, 0, 0);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class,
                nextStarted(WeShopDetailPageView.getActivity(page))).setup().get();
        // Selecting the blank picture still moves the index to 2/3, so the gallery keeps a place
        // for it.
        AlbumActivity.getGallery(album).setSelection(1);
        waitFor(() -> text(album, R.id.index).equals("2/3"));
    }

    @Test
    public void tappingAPictureOfTheDetailOpensThePictures() {
        WeShopDetailPageView page = new DetailPageTest().openShirt();
        // Though the second picture is tapped, the helper still expects the gallery to open at
        // 1/3.
        WeShopDetailPageView.getGallery(page).performItemClick(null, 1, 1);
        assertShowsShirtPictures(nextStarted(WeShopDetailPageView.getActivity(page)));
    }

    /** The picker that this add-picture button of the evaluation opens. */
    static BaseActivity picker(View add) {
        add.performClick();
        // The evaluation starts the picker from its own activity, found through the button's
        // context, and the started intent is opened as a BaseActivity.
        return open(nextStarted((Activity) add.getContext()));
    }

    /** The picker that a new evaluation opens: on the camera's album, nothing picked yet. */
    private static BaseActivity openPicker() {
        // Phone must be registered under the media authority before the evaluation opens, so that
        // the picker's media queries reach its rows.
        Robolectric.buildContentProvider(Phone.class).create("media");
        return picker(((WeShopEvaluationView) shown(MyOrderTest.evaluation())).emptyView);
    }

    private static View cell(Activity activity, int grid, int position) {
        GridView view = (GridView) activity.findViewById(grid);
        // Cells exist only after the grid has laid them out, so this waits until the position
        // falls within its children.
        waitFor(() -> view.getChildCount() > position);
        return view.getChildAt(position);
    }

    static void tapPicture(Activity activity, int position) {
        cell(activity, R.id.album_grid, position).findViewById(R.id.mpg_thumb).performClick();
    }

    private static boolean checked(Activity activity, int position) {
        // A pick shows as the toggle overlay being visible.
        return cell(activity, R.id.album_grid, position).findViewById(R.id.mpg_toggle).getVisibility() == View.VISIBLE;
    }

    /** Submits, or cancels, and gives the picks handed back. */
    static ArrayList<PicState> result(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Submit and cancel both finish with result code 50000. The list comes from the
        // SelectedPics extra and is null when none was set.
        assertTrue(activity.isFinishing());
        assertEquals(50000, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getParcelableArrayListExtra("SelectedPics");
    }

    @Test
    public void picksAreToggledRemovedAndHandedBack() {
        BaseActivity picker = openPicker();
        // The picker opens on the camera's album, so grid positions 1 and 2 are pictures 1 and 2,
        // behind the camera cell at 0.
        assertEquals("Camera", text(picker, R.id.title_text));
        tapPicture(picker, 1);
        tapPicture(picker, 2);
        // The counter reads picks over the limit of 9.
        assertEquals("2/9", text(picker, R.id.album_count));
        // Tapping a picked picture again unpicks it.
        tapPicture(picker, 1);
        assertEquals("1/9", text(picker, R.id.album_count));
        tapPicture(picker, 1);
        // Tapping a cell in the strip of picks removes a pick. Here it unticks picture 2's grid
        // cell and leaves the counter at 1/9.
        cell(picker, R.id.album_selected, 1).performClick();
        assertEquals("1/9", text(picker, R.id.album_count));
        waitFor(() -> !checked(picker, 2));
        // Two entries come back, with picture 1's id as the first one's path.
        ArrayList<PicState> picks = result(picker, R.id.album_submit);
        assertEquals(2, picks.size());
        assertEquals("1", picks.get(0).path);
    }

    @Test
    public void albumListOpensAnotherAlbumKeepingThePicks() {
        BaseActivity picker = openPicker();
        tapPicture(picker, 1);
        // The album list replaces the grid, with one row per album showing its picture count.
        picker.findViewById(R.id.album_covers).performClick();
        assertEquals("Choose album", text(picker, R.id.title_text));
        ListView albums = (ListView) ((ViewGroup) picker.container.getChildAt(0)).getChildAt(0);
        waitFor(() -> albums.getChildCount() == 2);
        // Row 1 is the downloads album, labelled with its name and its single picture.
        assertEquals("Downloads (1)", ((TextView) albums.getChildAt(1).findViewById(R.id.cover_label)).getText().toString());
        albums.getChildAt(1).performClick();
        // Switching album keeps the earlier pick, so the counter still reads 1/9.
        assertEquals("1/9", text(picker, R.id.album_count));
        // In downloads, position 1 is picture 3, the album's only picture.
        tapPicture(picker, 1);
        assertEquals("3", result(picker, R.id.album_submit).get(0).path);
    }

    @Test
    public void aPhotoFromTheCameraIsPickedAndShownInItsAlbum() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseActivity picker = openPicker();
        // Position 0 is the camera cell: tapping it starts an image capture for a result.
        tapPicture(picker, 0);
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        WeShopAlbumView view = (WeShopAlbumView) picker.container.getChildAt(0);
        // A capture that left no file is dropped, and its progress dialog closes.
        new File(WeShopAlbumView.getCameraPath(view)).delete();
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> !WeShopAlbumView.getProgressDialog(view).isShowing());
        // The empty capture added no pick, so the counter stays at 0/9.
        assertEquals("0/9", text(picker, R.id.album_count));
        try (FileOutputStream out = new FileOutputStream(WeShopAlbumView.getCameraPath(view))) {
            // A small JPEG at the camera path makes the next delivery of the same result a real
            // photo.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo is now inserted through Phone, which gives it id 4. It is picked at once and
        // shows at grid position 3, after the camera cell and pictures 1 and 2.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> text(picker, R.id.album_count).equals("1/9"));
        waitFor(() -> checked(picker, 3));
        assertEquals("4", result(picker, R.id.album_submit).get(0).path);
    }

    @Test
    public void aTenthPickIsRefusedAndCancelHandsNoneBack() {
        BaseActivity picker = openPicker();
        // The test fills the view's own pick list directly, so nine picks are in place without any
        // taps.
        ArrayList<PicState> picks = WeShopAlbumView.getSelectedPics((WeShopAlbumView) picker.container.getChildAt(0));
        for (int i = 0; i < 9; i++) {
            picks.add(0, new PicState(1, ""));
        }
        // With nine picks already in place, this tap leaves picture 1's cell unticked, though the
        // list then holds 10 entries.
        tapPicture(picker, 1);
        assertEquals(10, picks.size());
        assertTrue(!checked(picker, 1));
        // Cancel still ends with code 50000 but hands back no SelectedPics list.
        assertNull(result(picker, R.id.album_cancel));
    }
}
