/*
 * Supplies a picture file to LargeImageView: it reads the file's size, and it opens a region
 * decoder on the same path for each load.
 */
package com.selvono.widget.largeimage.factory;

import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;

import java.io.File;
import java.io.IOException;

/**
 * Decodes a picture file in regions.
 */
public class FileBitmapDecoderFactory implements BitmapDecoderFactory {
    private final String path;

    public FileBitmapDecoderFactory(String path) {
        this.path = path;
    }

    public FileBitmapDecoderFactory(File file) {
        this(file.getAbsolutePath());
    }

    /**
     * The decoder is opened with isShareable false; callers own it and must recycle it, as
     * LargeImageView does.
     */
    @Override
    public BitmapRegionDecoder made() throws IOException {
        return BitmapRegionDecoder.newInstance(path, false);
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixels are decoded. If the file cannot be
     * decoded, both values come back as -1.
     */
    @Override
    public int[] getImageInfo() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
