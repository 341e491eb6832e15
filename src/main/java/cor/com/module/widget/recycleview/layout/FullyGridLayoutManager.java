package cor.com.module.widget.recycleview.layout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid for use inside a scroll view: under wrap_content the grid's auto-measure lays out every
 * row, so the list takes the full height of its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
