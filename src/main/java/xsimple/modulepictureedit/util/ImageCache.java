package xsimple.modulepictureedit.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The memory cache of decoded thumbnails, sized as a share of the app's memory.
 */
public class ImageCache extends LruCache<String, Bitmap> {

    ImageCache(ImageCacheParams params) {
        super(params.memCacheSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return Math.max(1, bitmap.getByteCount() / 1024);
    }

    public static class ImageCacheParams {
        /** In kilobytes. */
        int memCacheSize = 5 * 1024;

        /**
         * Sizes the memory cache as a share (0.01 to 0.8) of the most memory this app may use.
         */
        public void setMemCacheSizePercent(float percent) {
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8 (inclusive)");
            }
            memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
        }
    }
}
