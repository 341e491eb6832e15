/*
 * Shows a picture in the base library's zoomable PhotoView. setImage(decoderFactory) reads the
 * picture's size and reports it to the listener. It then picks a power-of-two sample size that
 * brings the longest side near the screen's longest side, decodes the whole picture at that size
 * and shows it. Last, it reports finished, or reports the failure. The other setImage overloads
 * set the view directly and keep the loaded flag in step.
 */
package com.selvono.widget.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.selvono.widget.largeimage.factory.BitmapDecoderFactory;

import cor.com.module.widget.photoview.PhotoView;

/**
 * A zoomable picture (the base library's PhotoView) that also takes a large picture through its
 * decoder, decoded down to about the screen's size.
 */
public class LargeImageView extends PhotoView implements ILargeImageView {

    /**
     * After setImage(decoderFactory), these hold the picture's full size; after setImage(Bitmap),
     * they hold the bitmap's size.
     */
    private int imageWidth;
    private int imageHeight;
    private boolean loaded;
    /**
     * Mirrors the view's scaleX and scaleY as last set through setScale.
     */
    private float scale = 1f;
    private BlockImageLoader.OnImageLoadListener onImageLoadListener;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImage(BitmapDecoderFactory decoderFactory) {
        setImage(decoderFactory, null);
    }

    @Override
    public void setImage(BitmapDecoderFactory decoderFactory, Drawable placeHolder) {
        if (placeHolder != null) {
            setImageDrawable(placeHolder);
        }
        try {
            int[] info = decoderFactory.getImageInfo();
            imageWidth = info[0];
            imageHeight = info[1];
            if (onImageLoadListener != null) {
                onImageLoadListener.onLoadImageSize(imageWidth, imageHeight);
            }
            // The longest side of the screen, in pixels, is the size the decoded picture is
            // brought near.
            int screen = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The sample doubles while halving once more would still leave the longest side at
            // least screen size. For an 8000 px side on a 1920 px screen: 4000 ≥ 1920 gives 2,
            // then 2000 ≥ 1920 gives 4, then 1000 < 1920 stops. The picture decodes at about 2000
            // px.
            while (Math.max(imageWidth, imageHeight) / (options.inSampleSize * 2) >= screen) {
                options.inSampleSize *= 2;
            }
            // Each load takes a fresh decoder, and the finally recycles it even when decodeRegion
            // throws.
            BitmapRegionDecoder decoder = decoderFactory.made();
            Bitmap bitmap;
            try {
                bitmap = decoder.decodeRegion(new Rect(0, 0, imageWidth, imageHeight), options);
            } finally {
                decoder.recycle();
            }
            // setImage(bitmap) overwrites the size with the decoded, smaller size, so the next two
            // lines put back the picture's full size.
            setImage(bitmap);
            imageWidth = info[0];
            imageHeight = info[1];
            if (onImageLoadListener != null) {
                onImageLoadListener.onBlockImageLoadFinished();
            }
        } catch (Exception e) {
            // On any failure, the view counts as not loaded and the listener gets the exception; a
            // placeholder that was set stays on screen.
            loaded = false;
            if (onImageLoadListener != null) {
                onImageLoadListener.onLoadFail(e);
            }
        }
    }

    @Override
    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    public int getImageHeight() {
        return imageHeight;
    }

    @Override
    public boolean hasLoad() {
        return loaded;
    }

    @Override
    public float getScale() {
        return scale;
    }

    /**
     * Scales the whole view through scaleX and scaleY, not through PhotoView's own zoom.
     */
    @Override
    public void setScale(float scale) {
        this.scale = scale;
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Counts as loaded as soon as the resource is set; the id is not checked here.
     */
    @Override
    public void setImage(int id) {
        setImageResource(id);
        loaded = true;
    }

    @Override
    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
        // A null bitmap clears the loaded flag and leaves the last size in place.
        loaded = bitmap != null;
        if (bitmap != null) {
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
        }
    }

    @Override
    public void setImage(Drawable drawable) {
        setImageDrawable(drawable);
        loaded = drawable != null;
    }

    @Override
    public void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener onImageLoadListener) {
        this.onImageLoadListener = onImageLoadListener;
    }

    @Override
    public BlockImageLoader.OnImageLoadListener getOnImageLoadListener() {
        return onImageLoadListener;
    }
}
