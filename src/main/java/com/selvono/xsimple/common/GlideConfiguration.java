/*
 * Configures Glide's memory cache, disk cache and view tag id, and forwards progress registrations
 * by URL. applyOptions sets an LRU memory cache of at most 25 MB and installs a disk-cache factory
 * that returns one shared cache. That cache is built lazily by the synchronized getDiskCache. It
 * uses external storage when it is mounted and the app's internal cache otherwise. expect and
 * forget pass a URL and its listener on to DispatchingProgressListener.
 */
package com.selvono.xsimple.common;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.solsavan.R;

import java.io.File;

public class GlideConfiguration implements GlideModule {


    private static final String IMAGE_DIR_NAME = "Images";
    private static DiskCache sDiskCache = null;


    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {
        int bitMapCacheSize = 0;
        // The memory cache gets one eighth of the heap limit, capped at 25 MB. For example, a 128
        // MB heap gives 16 MB, a 256 MB heap gives 32 MB and is capped to 25 MB, and a
        // non-positive result also falls back to 25 MB.
        int i = (int) (Runtime.getRuntime().maxMemory() / 8);
        if (i > 0 && i < 25 * 1024 * 1024) {
            bitMapCacheSize = i;
        } else {
            bitMapCacheSize = 25 * 1024 * 1024;
        }

        MemorySizeCalculator calculator = new MemorySizeCalculator(context);

        int memoryCacheSize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();


        builder.setMemoryCache(new LruResourceCache(bitMapCacheSize));

        // Each build() call returns the same static instance instead of a new cache.
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                return getDiskCache(context);
            }
        });


        // Glide stores its request on views under this id, so other code can still use the view's
        // plain tag.
        ViewTarget.setTagId(R.id.glide_tag_id);
    }


    /**
     * Synchronized lazy creation, so only the first caller's Context decides where the cache
     * lives.
     */
    public static synchronized DiskCache getDiskCache(Context context) {

        if (sDiskCache == null) {
            sDiskCache = createDiskCache(context);

        }
        return sDiskCache;
    }

    private static final synchronized DiskCache createDiskCache(Context context) {

        // Mounted external storage gets a 500 MB cache in an Images folder under the external
        // cache directory, otherwise a 200 MB internal cache is used.
        if (isSDReady()) {

            String projectFilePath = StorageUtils.getCacheDirectory(context) +
                    File.separator + IMAGE_DIR_NAME;

            return new DiskLruCacheFactory(projectFilePath, 1024 * 1024 * 500).build();
        } else {

            return new InternalCacheDiskCacheFactory(context, 1024 * 1024 * 200).build();

        }


    }


    private static boolean isSDReady() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }


    public static void forget(String url) {
        DispatchingProgressListener.forget(url);
    }

    public static void expect(String url, UIProgressListener listener) {
        DispatchingProgressListener.expect(url, listener);
    }



}
