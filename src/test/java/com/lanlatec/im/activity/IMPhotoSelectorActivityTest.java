/*
 * Checks the photo-picker round trip from the sender's side to the receiver's side.
 * MediaStoreProvider stands behind MediaStore.AUTHORITY and reports one real JPEG through the
 * static picture path. The test starts the album from a bare activity and waits for the provider's
 * row to load. It ticks that row, confirms, and parses the returned JSON list of paths. It sends
 * that path as an IM_img message to u1002, then logs in as lisi and checks that the received
 * message's file size matches the picked file.
 */
package com.lanlatec.im.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import cn.calnelor.mobile.backend.Backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatec.im.R;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngineTest;
import com.lanlatec.im.engine.IMEngine;
import com.lorrilin.router.RouterCallback;
import com.solsavan.entity.MemEntity;

import cor.com.module.views.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A picture picked in the IM album (as the chat's choosePhoto starts it) comes back as the chat
 * reads it, a JSON list of paths, and goes to another user as a picture message (IMEngine, as the
 * route sendImageMsg sends it).
 */
@RunWith(RobolectricTestRunner.class)
public class IMPhotoSelectorActivityTest {
    /**
     * Static because Robolectric builds MediaStoreProvider from its class, so a field shared with
     * the test is the only way to pass it the path. It must be set before the album runs its first
     * query.
     */
    static String picture;

    /** The device's media store, holding one picture. */
    public static class MediaStoreProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Every query gets the same one-row cursor, whatever its URI, selection or sort.
         * MatrixCursor matches the row's values to the projection's columns by position and
         * rejects a row of a different length, so the caller must ask for exactly six columns.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, picture, "photo.jpg", 1700000000L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, new File(picture).length()});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        IMEngineTest.startBackend(app);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void aPickedPictureIsSentAsAPictureMessage() throws Exception {
        // Writes a real 40x30 JPEG so the file exists and has a non-zero length. The provider
        // reports that length as the size, and the receiver's check compares against it.
        File file = new File(app.getFilesDir(), "DCIM/photo.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        picture = file.getPath();
        // Registering under MediaStore.AUTHORITY sends the album's media-store queries to
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        IMEngineTest.login(app, "zhangsan");

        // A bare Activity launches the album through startMe. The intent it started is read back
        // and used to build IMPhotoSelectorActivity, so the album sees exactly what startMe put in
        // it.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        final AtomicReference<RouterCallback.Result> picked = new AtomicReference<>();
        IMPhotoSelectorActivity.startMe(chat, picked::set);
        Intent started = shadowOf(chat).getNextStartedActivity();
        Activity album = Robolectric.buildActivity(IMPhotoSelectorActivity.class, started).setup().get();
        RecyclerView photos = album.findViewById(R.id.recycle_photos_view);
        // Polls for up to 10 s and drains the main looper each round, so loading results posted
        // there reach the adapter. On timeout the loop just ends, and the click below then fails
        // on a missing view holder.
        for (long end = System.currentTimeMillis() + 10000; photos.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Measure and layout create the view holders. Without them
        // findViewHolderForAdapterPosition(0) returns null.
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 1920);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_select_photo).performClick();
        ((TitleBar) album.findViewById(R.id.title_bar_im_photo_selector)).getRightTextView().performClick();
        // await returns null if the callback never fires, so a pick that never completes fails
        // here with a NullPointerException rather than an assertion.
        assertEquals(0, IMEngineTest.await(picked).getCode());

        // The result data is a JSON array of path strings. One row was ticked, so exactly one path
        // must come back.
        List<String> paths = new Gson().fromJson(picked.get().getData(), new TypeToken<ArrayList<String>>() {
        }.getType());
        assertEquals(1, paths.size());
        final AtomicReference<RouterCallback.Result> sent = new AtomicReference<>();
        // The picked path goes out unchanged as an IM_img item to u1002, sent from zhangsan's
        // login.
        IMEngine.getInstance(app).multipleSendMessage(chat, Collections.singletonList(new MemEntity("u1002", "Li Si", 0)),
                Collections.singletonList(new IMEngine.SendMsgItem("IM_img", paths.get(0))), true, sent::set);
        assertEquals(0, IMEngineTest.await(sent).getCode());

        // Logging in as lisi switches the engine's user. The first pulled message must be the
        // picture, and its recorded size must equal the picked file's byte length.
        IMEngineTest.login(app, "lisi");
        IMMessage received = IMEngineTest.pull(app).get(0);
        assertEquals("IM_img", received.getContentType());
        assertEquals(new File(paths.get(0)).length(), received.getIMFileInfo().getSize());
    }
}
