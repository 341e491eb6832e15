/*
 * Shows an image in a centred square and provides a way to cut a bitmap from it. The constructor
 * stacks a LargeImageView under a full-size ClipImageBorderView and sizes the square from the
 * screen width minus a horizontal padding on each side. setImage loads the picture by URL into the
 * image view, and clip asks that same view for the cropped bitmap, so the image should be loaded
 * before clip is called.
 */
package com.selvono.xsimple.clip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.selvono.xsimple.ImageDisplayUtil;

import cor.com.module.widget.largeimage.LargeImageView;

public class ClipImageLayout extends RelativeLayout {
    private LargeImageView mZoomImageView;
    private ClipImageBorderView mClipImageView;
    /**
     * 水平边距，单位为dp，构造时转换为px
     */
    private int mHorizontalPadding = 24;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mZoomImageView = new LargeImageView(context);
        mClipImageView = new ClipImageBorderView(context);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // The padding field starts as 24 dp and is overwritten here with pixels, for example 24 dp
        // at density 2.0 becomes 48 px.
        mHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                mHorizontalPadding, getResources().getDisplayMetrics());
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int with = dm.widthPixels;
        // The side is the full screen width less padding on both edges, for example 1080 - 2 * 48
        // = 984 px, and the same value is used for the height.
        int siding = with - 2 * mHorizontalPadding;

        /**
         * 这里设置ImageView的布局大小
         */
        RelativeLayout.LayoutParams zoomParams = new RelativeLayout.LayoutParams(siding, (int) (siding * 1.0f));
        // With both centring rules the square sits in the middle of the layout.
        zoomParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        zoomParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        // The image view is added first so the border view, which fills the parent, is drawn on
        // top of it.
        addView(mZoomImageView, zoomParams);
        addView(mClipImageView, lp);

        // The border view gets the same pixel padding that was used to size the image square.
        mClipImageView.setHorizontalPadding(mHorizontalPadding);
    }

    /**
     * 裁剪图片
     */
    public Bitmap clip() {
        // Delegates the crop to the image view.
        return mZoomImageView.clip();
    }

    /**
     * 载入图片
     */
    public void setImage(String imgUrl) {
        // Loads the image through ImageDisplayUtil at size M.
        ImageDisplayUtil.setImgByUrl(mZoomImageView, imgUrl, null, ImageDisplayUtil.IMAGE_SIZE.M, -1, null);
    }


}
