package com.selvono.widget.largeimage;

/**
 * The loading of a large picture in blocks, as ILargeImageView reports it.
 */
public class BlockImageLoader {

    public interface OnImageLoadListener {
        void onBlockImageLoadFinished();

        void onLoadImageSize(int imageWidth, int imageHeight);

        void onLoadFail(Exception e);
    }
}
