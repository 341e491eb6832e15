/*
 * Draws a filled rectangle mLineHeight tall along the bottom edge, placed between title positions
 * supplied by onPositionDataProvide. onPageScrolled blends from the title at position toward the
 * next one by positionOffset, passing each edge through its own interpolator, and picks the colour
 * by position. onPageSelected is the same call with zero offset. Until position data arrive, the
 * rectangle stays empty and nothing visible is drawn.
 */
package com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom under the current title that slides with the pager: its left edge
 * follows the start interpolator and its right edge the end one.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mLineHeight;
    /**
     * Colours cycle by page index; a null or empty list leaves the paint colour unchanged.
     */
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        // The default height of 3 density-independent units is converted to pixels; at density 2
        // this gives 6 px.
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineHeight > 0) {
            canvas.drawRect(mLineRect, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        // Indexes are clamped to the last title, so on the last page next equals current and the
        // line does not move.
        PositionData current = mPositionDataList.get(Math.min(position, mPositionDataList.size() - 1));
        PositionData next = mPositionDataList.get(Math.min(position + 1, mPositionDataList.size() - 1));
        if (mColors != null && !mColors.isEmpty()) {
            // The colour is picked by page index modulo the list size: with two colours, position
            // 3 uses the second one.
            mPaint.setColor(mColors.get(Math.abs(position) % mColors.size()));
        }
        // With linear interpolation, current left 0, next left 100 and offset 0.5 give a left edge
        // of 50. Different start and end interpolators make the line stretch and shrink as it
        // moves.
        float left = current.mLeft + (next.mLeft - current.mLeft) * mStartInterpolator.getInterpolation(positionOffset);
        float right = current.mRight + (next.mRight - current.mRight) * mEndInterpolator.getInterpolation(positionOffset);
        // The rectangle uses the view's height at the time of the call, pinned to the bottom edge.
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The reference is kept, so CommonNavigator's later refills of the same list are seen
        // here.
        mPositionDataList = dataList;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        // An empty argument keeps the current paint colour; otherwise the first colour is applied
        // at once.
        mPaint.setColor(colors.length > 0 ? colors[0] : mPaint.getColor());
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null falls back to linear, so getInterpolation is always called on a real object.
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }
}
