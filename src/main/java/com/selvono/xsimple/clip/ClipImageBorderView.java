/*
 * Dims everything except a centred square whose side is the view width minus twice the horizontal
 * padding, then outlines that square with a 1 dp white stroke. Four filled rectangles cover the
 * areas above, below, left and right of the square, leaving its inside clear. Setting the padding
 * triggers a redraw.
 */
package com.selvono.xsimple.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Shades all but the centred square that ClipImageLayout crops to and draws its frame.
 */
public class ClipImageBorderView extends View {

    private int mHorizontalPadding;
    private final int mBorderWidth;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipImageBorderView(Context context) {
        this(context, null);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One dp in pixels, for example 3 px at density 3.0.
        mBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Example: width 1080 and padding 40 give a side of 1000; with height 1920, top is 460 and
        // the square spans y 460 to 1460.
        int side = width - 2 * mHorizontalPadding;
        int top = (height - side) / 2;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#aa000000"));
        canvas.drawRect(0, 0, width, top, mPaint);
        canvas.drawRect(0, top + side, width, height, mPaint);
        canvas.drawRect(0, top, mHorizontalPadding, top + side, mPaint);
        // The side bands span only the square's height, so they do not overlap the top and bottom
        // bands and darken those areas twice.
        canvas.drawRect(width - mHorizontalPadding, top, width, top + side, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(mBorderWidth);
        // The stroke is centred on the square's edge, half inside and half outside it.
        canvas.drawRect(mHorizontalPadding, top, width - mHorizontalPadding, top + side, mPaint);
    }
}
