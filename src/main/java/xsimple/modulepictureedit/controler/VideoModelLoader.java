/*
 * Loads the device's external video library as a CursorLoader. The public constructor sets the
 * query after the superclass is built: the columns listed in IMAGE_PROJECTION, the external video
 * content URI, and newest-first ordering by date added. The private constructor instead passes a
 * caller-chosen URI, projection, selection and sort order straight to CursorLoader.
 */
package xsimple.modulepictureedit.controler;

import android.content.Context;
import android.content.CursorLoader;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 视频相册加载
 */
public class VideoModelLoader extends CursorLoader {

    /**
     * 加载完整信息的字段
     * _id                  id
     * _data                数据
     * bucket_id            文件夹id
     * bucket_display_name  文件夹名
     * date_added           文件时间
     * _size                文件大小
     * duration             视频长度(ms)
     */
    final String[] IMAGE_PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Thumbnails.DATA,
    };


    public VideoModelLoader(Context context) {
        super(context);
        // The field initializer for IMAGE_PROJECTION runs after super(context) returns, so the
        // array is already filled when it is passed here.
        this.setProjection(IMAGE_PROJECTION);
        this.setUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // DATE_ADDED holds seconds since the epoch, so a descending sort puts the most recently
        // added video in the first cursor row.
        this.setSortOrder(MediaStore.Video.Media.DATE_ADDED + " DESC");
    }

    private VideoModelLoader(Context context, Uri uri, String[] projection, String selection,
                             String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }
}
