/*
 * Leaves gaps between the cells of a grid and paints them in one colour. getItemOffsets reserves
 * space around each cell from its adapter position and the span count, and onDraw fills the same
 * space behind the visible children. A column is found as position % spanCount, so each item is
 * treated as taking one span. The Builder collects the settings; its float spans become whole
 * pixels.
 */
package cor.com.module.widget.recycleview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of one colour between the cells of a grid: horizontalSpan pixels between columns and
 * verticalSpan pixels between rows, none on the outer edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHorizontalSpan;
    private final int mVerticalSpan;

    private GridItemDecoration(Builder builder) {
        // The cast truncates, so a span of 2.9f becomes 2 pixels.
        mHorizontalSpan = (int) builder.horizontalSpan;
        mVerticalSpan = (int) builder.verticalSpan;
        mPaint.setColor(builder.color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager counts as one column, so only row gaps appear.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offset from this
        // decoration.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up an equal share of the column gaps so all cells keep one width.
        int left = column * mHorizontalSpan / spanCount;
        // The right offset of one cell and the left offset of the next add up to the full span.
        // With span 10 and 3 columns: column 0 gets 0 and 7, column 1 gets 3 and 4, column 2 gets
        // 6 and 0.
        int right = mHorizontalSpan - (column + 1) * mHorizontalSpan / spanCount;
        // Only cells below the first row get a top gap, and no cell gets a bottom gap, so the grid
        // has no outer border.
        int top = position >= spanCount ? mVerticalSpan : 0;
        outRect.set(left, top, right, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position >= spanCount) {
                // Fills the row gap above the cell, across the cell's width, which is the space
                // its top offset reserved.
                c.drawRect(child.getLeft(), child.getTop() - mVerticalSpan, child.getRight(), child.getTop(), mPaint);
            }
            // Each column except the last paints the strip to its right. Below the first row the
            // strip starts mVerticalSpan higher, so the corner where a row gap meets a column gap
            // is also filled.
            if (position % spanCount != spanCount - 1) {
                c.drawRect(child.getRight(), child.getTop() - (position >= spanCount ? mVerticalSpan : 0),
                        child.getRight() + mHorizontalSpan, child.getBottom(), mPaint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private float horizontalSpan;
        private float verticalSpan;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(float horizontalSpan) {
            this.horizontalSpan = horizontalSpan;
            return this;
        }

        public Builder setVerticalSpan(float verticalSpan) {
            this.verticalSpan = verticalSpan;
            return this;
        }

        public Builder setColorResource(int colorResId) {
            // Without this call the colour stays 0, which Android reads as fully transparent.
            this.color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
