/*
 * CursorLoader over the external video store that returns rows newest first. Its projection
 * supplies every column that VideoDirLoaderCallbacks reads by name.
 */
package com.lanlatec.im.manager.photo;

import android.content.Context;
import android.content.CursorLoader;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 描述：视频展示器
 */

public class VideoModelLoader  extends CursorLoader {
    /**
     * Every column read through getColumnIndexOrThrow in VideoDirLoaderCallbacks must be listed
     * here, or that read throws.
     */
    final String[] IMAGE_PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATA
    };

    /**
     * Sets no selection, so all external video rows are queried, sorted by DATE_ADDED descending.
     */
    public VideoModelLoader(Context context) {
        super(context);
        this.setProjection(IMAGE_PROJECTION);
        this.setUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        this.setSortOrder(MediaStore.Video.Media.DATE_ADDED + " DESC");
    }

    /**
     * Passes each query part straight to CursorLoader; being private, it is callable only inside
     * this class.
     */
    private VideoModelLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }
}
