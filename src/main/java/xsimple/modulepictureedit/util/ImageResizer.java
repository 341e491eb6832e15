package xsimple.modulepictureedit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Thumbnails of the photo grid: pictures of at most imageSize pixels a side, the picture shown
 * while one loads, a memory cache, and a pause while the grid flings.
 */
public class ImageResizer {

    private Context mContext;
    private int mImageSize;
    private Bitmap mLoadingBitmap;
    private ImageCache mImageCache;
    private boolean mPauseWork;

    public ImageResizer(Context context, int imageSize) {
        mContext = context;
        mImageSize = imageSize;
    }

    public void setLoadingImage(int resId) {
        mLoadingBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
    }

    /**
     * The cache's name is the folder a disk cache would take; only the memory cache is kept here.
     */
    public void addImageCache(String diskCacheDirectoryName, ImageCache.ImageCacheParams cacheParams) {
        mImageCache = new ImageCache(cacheParams);
    }

    public void setPauseWork(boolean pauseWork) {
        mPauseWork = pauseWork;
    }
}
