/*
 * A slim track holding one indicator view that slides in proportion to the total horizontal drag
 * distance. setIndicatorWidth must run first. After a 500 ms delay it sizes the indicator and sets
 * the drag span, and until then onDrag ignores all input.
 */
package com.selvono.xsimple;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.selvono.access.util.Util;

import cor.com.module.util.PhoneUtil;

public class PageIndicator extends LinearLayout {


    private static final String TAG = PageIndicator.class.getSimpleName();
    LinearLayout layout;
    private View indicator;
    private float mOutWidth;
    private int mHeight;
    private float indicatorX = 0;
    private int mVector = 0;
    private int mWidth;

    public PageIndicator(Context context) {
        this(context, null);

    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        layout = (LinearLayout) LayoutInflater.from(context).inflate(com.solsavan.R.layout.layout_page_indicator, this);
        indicator = layout.findViewById(com.solsavan.R.id.view_indicator);
        // The track width is 164dp and the bar height is 4dp, both converted to pixels. The
        // indicator's travel is scaled against this width.
        mWidth = PhoneUtil.dp2px(context, 164);
        mHeight = PhoneUtil.dp2px(context, 4);

        layout.setBackgroundResource(com.solsavan.R.drawable.shape_radius_2_blue_8);

    }

    public void setIndicatorWidth(final float rate, final float widthRate) {

        postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (mWidth * rate), mHeight);
                indicator.setLayoutParams(layoutParams);
                mVector = 0;
                indicatorX = 0;
                // The drag span in pixels that maps to one full track width. For example,
                // widthRate 2 on a 1080 px screen gives 2160.
                mOutWidth = widthRate * Util.getDisplayMetrics().widthPixels;
                Log.e(TAG, "mVector : " + mVector + ", indecatorX: " + indicatorX + ", mOutWidth: " + mOutWidth+", mWidth: "+mWidth);
            }
        }, 500);
    }

    public void onDrag(int vectorX) {

        if (vectorX == 0 || mOutWidth == 0) {
            return;
        }
        mVector += vectorX;

        // Maps the total drag to a target offset. With mVector 540, mOutWidth 2160 and mWidth 492,
        // needX is 123.
        float needX = (mVector / mOutWidth) * mWidth;

        // Moves by the difference from the offset already applied. indicatorX grows only by the
        // truncated whole pixels, so the dropped fractions are made up on later drags instead of
        // piling up.
        int removeX = (int) (needX - indicatorX);

        Log.e(TAG, "mVector : " + mVector + ", needX: " + needX + ", removeX: " + removeX);

        ViewCompat.offsetLeftAndRight(indicator, removeX);

        indicatorX += removeX;
    }


}
