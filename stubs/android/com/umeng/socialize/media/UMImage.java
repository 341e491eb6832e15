// Stands in for Umeng share's UMImage (com.umeng.umsdk:share-core, not served): an image from a url, a file or a resource.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private File file;
    private int resId;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public File asFileImage() {
        return file;
    }
}
