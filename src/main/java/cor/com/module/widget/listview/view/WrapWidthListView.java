/*
 * Sizes a list view to its widest row whenever its width is not fixed. onMeasure builds a fresh
 * view for every adapter row, measures each with no limits, and takes the largest width plus the
 * list's horizontal padding. Under an AT_MOST limit that width is capped, then handed to ListView
 * as an exact width. Height goes to ListView unchanged.
 */
package cor.com.module.widget.listview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list view as wide as its widest row, for pop-up menus.
 */
public class WrapWidthListView extends ListView {

    public WrapWidthListView(Context context) {
        super(context);
    }

    public WrapWidthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapWidthListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        ListAdapter adapter = getAdapter();
        if (mode != MeasureSpec.EXACTLY && adapter != null) {
            int width = 0;
            int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, this);
                row.measure(childSpec, childSpec);
                width = Math.max(width, row.getMeasuredWidth());
            }
            width += getPaddingLeft() + getPaddingRight();
            if (mode == MeasureSpec.AT_MOST) {
                // Example: rows of 180 and 240 px with 8 px padding on each side give 256; an
                // AT_MOST limit of 200 brings that down to 200.
                width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
