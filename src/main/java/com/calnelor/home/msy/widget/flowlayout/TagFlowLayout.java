/*
 * Fills a FlowLayout with tag views built by a TagAdapter and reports taps to an
 * OnTagClickListener. setAdapter stores the adapter and builds the tags at once. onChanged
 * discards all current children and asks the adapter for a fresh view per item, so callers call it
 * after changing the adapter's list.
 */
package com.calnelor.home.msy.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags made by a TagAdapter; a tapped tag is reported with its position.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        onChanged();
    }

    /** Makes the tags again from the adapter's list. */
    @SuppressWarnings("unchecked")
    public void onChanged() {
        // Clearing first keeps tags from piling up over repeated calls. With no adapter, the
        // layout is left empty.
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        // The listener is read at tap time, so one set after the tags were made
                        // still receives the taps.
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            // A tag view with no params gets wrap-content MarginLayoutParams from FlowLayout. A
            // view with params of another type has them converted.
            addView(tagView);
        }
    }
}
