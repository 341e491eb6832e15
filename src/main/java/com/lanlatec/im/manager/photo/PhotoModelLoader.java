/*
 * A CursorLoader over the external MediaStore files table that picks only the rows whose media
 * type is image or video, newest first, with the six columns listed below.
 */
package com.lanlatec.im.manager.photo;

import android.content.Context;
import android.content.CursorLoader;
import android.provider.MediaStore;

/**
 * 描述：图片和视频展示器: the device's pictures and videos, newest first, with the columns
 * MediaStoreHelper's PhotoDirLoaderCallbacks reads.
 */
public class PhotoModelLoader extends CursorLoader {
    final String[] MEDIA_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.SIZE
    };

    public PhotoModelLoader(Context context) {
        super(context);
        setProjection(MEDIA_PROJECTION);
        setUri(MediaStore.Files.getContentUri("external"));
        // The two placeholders are bound in order to the image and video type values, so audio and
        // other files are left out.
        setSelection(MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?");
        setSelectionArgs(new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)});
        // The largest DATE_ADDED comes first, so the first row is the most recently added item.
        setSortOrder(MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }
}
