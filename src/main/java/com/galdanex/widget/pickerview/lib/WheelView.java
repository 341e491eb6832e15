/*
 * Fits any WheelAdapter onto the base library's wheel, which takes its own numeric adapter of
 * strings. setAdapter wraps the given adapter so counts and labels come from it. The selection
 * listener fires with the current index when scrolling stops.
 */
package com.galdanex.widget.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.galdanex.widget.pickerview.adapter.WheelAdapter;
import com.galdanex.widget.pickerview.listener.OnItemSelectedListener;

import cor.com.module.widget.calendar.NumericWheelAdapter;
import cor.com.module.widget.calendar.OnWheelScrollListener;

/**
 * The picker's wheel: the base library's wheel showing any WheelAdapter's items, telling the
 * listener where it comes to rest.
 */
public class WheelView extends cor.com.module.widget.calendar.WheelView {

    /**
     * Kept so getAdapter returns the caller's typed adapter, not the wrapper handed to the base
     * wheel.
     */
    private WheelAdapter adapter;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final WheelAdapter adapter) {
        this.adapter = adapter;
        // The anonymous subclass overrides count and label, so the 0 to count-1 range only seeds
        // the parent. Each row shows String.valueOf of its item, so a null item reads "null".
        super.setAdapter(new NumericWheelAdapter(0, adapter.getItemsCount() - 1) {
            @Override
            public int getItemsCount() {
                return adapter.getItemsCount();
            }

            @Override
            public String getItem(int index) {
                return String.valueOf(adapter.getItem(index));
            }
        });
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(cor.com.module.widget.calendar.WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(cor.com.module.widget.calendar.WheelView wheel) {
                // Reports the index, not the item; callers map it through getAdapter().getItem.
                listener.onItemSelected(getCurrentItem());
            }
        });
    }

    /** size in sp */
    public void setTextSize(float size) {
        // TEXT_SIZE is the base wheel's field and takes pixels. Converting from sp follows the
        // scaled density, so 16 sp at scaled density 2 gives 32 px. The layout request and redraw
        // then apply it.
        TEXT_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
        invalidate();
    }
}
