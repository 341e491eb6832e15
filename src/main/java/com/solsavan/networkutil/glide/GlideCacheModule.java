/*
 * Configures Glide's caches: a size-bounded disk cache under an "/image" directory and an
 * in-memory resource cache sized from the heap limit.
 */
package com.solsavan.networkutil.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

import cor.com.module.util.FilePathUtils;

public class GlideCacheModule implements GlideModule {
    public static final String DISK_PATH = FilePathUtils.getSDIntance().mkdirsSubFile("/image");
    /**
     * 内存最大消耗：最大可用内存的 1/4
     * 硬盘最大消耗：1024 *1024*500
     * 缓存路径：DISK_PATH
     *
     * @param context
     * @param builder
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024*1024*500 is 524,288,000 bytes, which is 500 MiB.
        DiskLruCacheFactory diskLruCacheFactory = new DiskLruCacheFactory(DISK_PATH, 1024 *1024*500);
        builder.setDiskCache(diskLruCacheFactory);
        // A quarter of the heap limit, for example 64 MB when maxMemory is 256 MB.
        int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 4 );
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }

}
