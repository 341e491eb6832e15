package xsimple.modulepictureedit.controler;

import android.content.Context;
import android.content.CursorLoader;
import android.provider.MediaStore;

/**
 * Loads the device's pictures, newest first, with the columns MediaStoreHelper reads to group them
 * by folder (the pictures' twin of VideoModelLoader).
 */
public class PhotoModelLoader extends CursorLoader {

    final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE,
    };

    public PhotoModelLoader(Context context) {
        super(context);
        this.setProjection(IMAGE_PROJECTION);
        this.setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.setSortOrder(MediaStore.Images.Media.DATE_ADDED + " DESC");
    }
}
