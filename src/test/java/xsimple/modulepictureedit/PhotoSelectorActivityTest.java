/*
 * Checks that the album opened by AccessInstance.startChooseImage returns the checked picture to
 * the caller's callback. The test writes a small PNG and registers a fake MediaStore provider that
 * lists only that file. It requests one image from a plain activity and builds
 * PhotoSelectorActivity from the intent that activity started. It then waits for the grid, checks
 * the first photo and taps the confirm button. Image loads are drained at the end, as in
 * ExpressionHelpTest.
 */
package xsimple.modulepictureedit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import com.selvono.access.AccessInstance;
import com.solsavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import xsimple.moduleExpression.ExpressionHelpTest;
import xsimple.modulepictureedit.activity.PhotoSelectorActivity;

/**
 * The album started by name from AccessInstance.startChooseImage hands the picture the user checks
 * back to the caller's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectorActivityTest {
    /**
     * Static, because Robolectric creates the provider itself; the test sets the path before
     * registering it, and each query reads it.
     */
    public static String picture;

    /** The device's media store, holding one picture. */
    public static class MediaStoreProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has both image and video columns, so a query for either kind finds every
            // column it names.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION});
            // Only the external images URI gets the single row; other URIs, such as video, get the
            // same columns with no rows.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
                cursor.addRow(new Object[]{1, picture, 1700000000L, 20000L, "Camera", null, 0});
            return cursor;
        }
        /**
         * The provider is read-only: inserts give null and deletes and updates change nothing.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void returnsTheCheckedPictureToTheCaller() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40 by 30 PNG is written, so the listed path points at a file that can be
            // decoded.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picture = file.getPath();
        // Registered under MediaStore.AUTHORITY, so resolver queries on media URIs reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        final AtomicReference<List<String>> chosen = new AtomicReference<>();
        // At most one picture may be chosen; error is ignored, so on failure chosen stays null and
        // the final assertion fails.
        AccessInstance.getInstance(caller).startChooseImage(1, new AccessInstance.NativeImgCallBack() {
            public void resultImgCall(List<String> paths, boolean isOriginal) { chosen.set(paths); }
            public void error(String msg) { }
        });
        Intent started = shadowOf(caller).getNextStartedActivity();
        // The caller's own intent starts the album, so it gets the same extras that
        // startChooseImage set.
        PhotoSelectorActivity album = Robolectric.buildActivity(PhotoSelectorActivity.class, started).setup().get();

        GridView photos = album.findViewById(R.id.gv_photos_ar);
        // Polls up to 10 s until the grid has a photo, running main-thread tasks between tries.
        for (long end = System.currentTimeMillis() + 10000; photos.getCount() == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        photos.measure(0, 0);
        // Layout at 1080 by 1920 gives the grid child views, so the first cell's checkbox can be
        // clicked.
        photos.layout(0, 0, 1080, 1920);
        photos.getChildAt(0).findViewById(R.id.cb_photo_lpsi).performClick();
        album.findViewById(R.id.btn_right_lh).performClick();

        assertEquals(Collections.singletonList(picture), chosen.get());
        ExpressionHelpTest.drainImageLoads();
    }
}
