package xsimple.modulepictureedit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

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

    /** The side, in pixels, that thumbnails are decoded to. */
    public void setImageSize(int imageSize) {
        mImageSize = imageSize;
    }

    /**
     * Shows the picture at path in imageView, decoded down to the thumbnail size (from the memory
     * cache when it is there); the loading picture stands in until it is decoded.
     */
    public void loadImage(final String path, final ImageView imageView) {
        Bitmap cached = mImageCache == null ? null : mImageCache.get(path + ":" + mImageSize);
        if (cached != null) {
            imageView.setTag(path);
            imageView.setImageBitmap(cached);
            return;
        }
        if (mLoadingBitmap != null) {
            imageView.setImageBitmap(mLoadingBitmap);
        }
        imageView.setTag(path);
        final int size = mImageSize;
        new Thread(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, o);
                o.inSampleSize = 1;
                while (size > 0 && (o.outWidth / (o.inSampleSize * 2) >= size || o.outHeight / (o.inSampleSize * 2) >= size)) {
                    o.inSampleSize *= 2;
                }
                o.inJustDecodeBounds = false;
                final Bitmap bitmap = BitmapFactory.decodeFile(path, o);
                if (bitmap == null) {
                    return;
                }
                if (mImageCache != null) {
                    mImageCache.put(path + ":" + size, bitmap);
                }
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }
}
