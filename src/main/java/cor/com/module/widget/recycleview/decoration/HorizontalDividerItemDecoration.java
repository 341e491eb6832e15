/*
 * Draws a solid line mSize pixels high below the rows of a list. hasDivider decides from the
 * adapter position whether a row gets a line, getItemOffsets reserves that many pixels under it,
 * and onDraw paints a rectangle into the same space for each visible child. The line runs between
 * the parent's padded edges, narrowed further by the MarginProvider when one is set. The Builder
 * fixes all settings and defaults to a 1-pixel line in the module's widget_divider colour.
 */
package cor.com.module.widget.recycleview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal line under each row of a vertical list, inset on each side by what the margin
 * provider gives for that row. The last row has none unless showLastDivider is set.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;
    private final MarginProvider mMarginProvider;
    private final boolean mShowLastDivider;

    private HorizontalDividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.color);
        mSize = builder.size;
        mMarginProvider = builder.marginProvider;
        mShowLastDivider = builder.showLastDivider;
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // Without an adapter the count is 0, so only showLastDivider lets a line through.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items, positions 0 to 3 get a line, and position 4 gets one only when
        // showLastDivider is set.
        return mShowLastDivider || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The bottom offset must equal the drawn height, or the line would overlap the next row or
        // leave an unpainted gap.
        outRect.set(0, 0, 0, hasDivider(position, parent) ? mSize : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(position, parent)) {
                continue;
            }
            // Starting from the parent's padded edges keeps the line in the content area; the
            // margins then move each end inward.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            if (mMarginProvider != null) {
                // Margins are asked for on each draw, by adapter position, so each row can have
                // its own inset in pixels.
                left += mMarginProvider.dividerLeftMargin(position, parent);
                right -= mMarginProvider.dividerRightMargin(position, parent);
            }
            // The line starts at the row's visual bottom: its layout bottom plus its bottom
            // margin, shifted by translationY so it follows rows while they animate.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                    + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mSize, mPaint);
        }
    }

    /**
     * Called from onDraw for every visible row that has a line, with that row's adapter position.
     */
    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    public static class Builder {
        private final Context context;
        private int color;
        /**
         * Used when size is never called.
         */
        private int size = 1;
        private MarginProvider marginProvider;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
            // The default colour is read from the module's resources when the builder is made;
            // colorResId only replaces it.
            this.color = ContextCompat.getColor(context, cor.com.module.R.color.widget_divider);
        }

        public Builder colorResId(int colorResId) {
            this.color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        /**
         * Line thickness in pixels.
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder marginProvider(MarginProvider marginProvider) {
            this.marginProvider = marginProvider;
            return this;
        }

        public Builder showLastDivider() {
            // There is no call to turn this off again on the same builder.
            this.showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
