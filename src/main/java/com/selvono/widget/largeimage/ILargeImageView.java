/*
 * Contract for a view that shows a large image, set from a region-decoder factory or from a
 * resource id, Bitmap or Drawable, and that reports size, scale, load state and a load listener.
 */
package com.selvono.widget.largeimage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

import com.selvono.widget.largeimage.factory.BitmapDecoderFactory;

/**
 * 描述：定义大图的方法
 */
public interface ILargeImageView {
    /** 设置大图,支持所有格式图片  */
    void setImage(BitmapDecoderFactory decoderFactory);

    void setImage(BitmapDecoderFactory decoderFactory, Drawable placeHolder);

    /** 获取图片的宽度 */
    int getImageWidth();

    /** 获取图片的高度 */
    int getImageHeight();

    /** 所需要显示的图片是否加载成功 */
    boolean hasLoad();

    /** 显示的内容的宽高除以图片的宽高 */
    float getScale();

    /** 设置显示的内容的宽高除以图片的宽高 */
    void setScale(float scale);

    void setImage(@DrawableRes int id);

    void setImage(Bitmap bitmap);

    void setImage(Drawable drawable);

    void setImageDrawable(Drawable drawable);

    void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener onImageLoadListener);

    BlockImageLoader.OnImageLoadListener getOnImageLoadListener();
}
