/*
 * An item decoration that first reserves a one-pixel strip beside each child in getItemOffsets and
 * then paints exactly that strip in onDraw, so the lines never overlap the rows. The orientation
 * passed in is the only state that changes behaviour and picks which edge gets the strip. The
 * colour is read once from a resource when the decoration is built. onDraw runs before the
 * children are drawn, on the RecyclerView's own canvas.
 */
package cor.com.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cor.com.module.R;

/**
 * A one-pixel line after each row of a list. With {@link LinearLayoutManager#HORIZONTAL} the
 * lines are horizontal, under each row of a vertical list; with VERTICAL they stand to the right
 * of each column.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Fill style paints the whole rectangle passed to drawRect.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOrientation;
    /**
     * One raw pixel, not scaled by density.
     */
    private final int mDividerHeight = 1;

    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        mPaint.setColor(ContextCompat.getColor(context, R.color.widget_divider));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than HORIZONTAL takes the vertical branch and reserves space
        // on the right.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Insets the bottom by one pixel, the strip onDraw paints under the child.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, and each gets a line, including the last one.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // RecyclerView gives its children RecyclerView.LayoutParams, so the cast holds for its
            // own items.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts below the child's bottom margin, inside the reserved strip; e.g.
                // bottom 120 and margin 8 give a rectangle from 128 to 129.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the parent's width between its left and right paddings.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            } else {
                // Mirrors the horizontal case: the line starts past the child's right margin and
                // spans the height between the paddings.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
