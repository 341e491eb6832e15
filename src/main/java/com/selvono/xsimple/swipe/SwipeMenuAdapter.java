package com.selvono.xsimple.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

/**
 * A quick adapter whose rows carry a right-hand swipe menu and an optional subfield title (for
 * example the initial letter of a group of names). Each row is a SwipeMenuLayout holding the
 * content view the subclass makes; the holder is made on that whole row.
 */
public abstract class SwipeMenuAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private SwipeMenuView.OnSwipeMenuViewListener mOnSwipeMenuViewListener;

    public SwipeMenuAdapter(List<T> data) {
        super(data);
    }

    /** The view type of the row at position, as getDefItemViewType. */
    public abstract int getSwipeItemViewType(int position);

    /** The row's content, made in parent (not attached to it). */
    public abstract View onCreateContentView(FrameLayout parent, int viewType);

    /** The menu buttons of the row at position, left to right; null or empty for none. */
    public abstract View[] onCreateRightView(int position);

    /** The title shown above the row at position, or null for none. */
    public abstract String getSubfield(int position);

    public abstract K onCompatCreateViewHolder(ViewGroup realContentView, int viewType);

    public abstract void onCompatBindViewHolder(K holder, int position);

    public void setOnSwipeMenuViewListener(SwipeMenuView.OnSwipeMenuViewListener listener) {
        mOnSwipeMenuViewListener = listener;
    }

    /**
     * A click on a row, reported by its position in the data.
     */
    public void setListener(final Listener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.onItemClick(position);
            }
        });
    }

    public interface Listener {
        void onItemClick(int position);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getSwipeItemViewType(position);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        SwipeMenuLayout row = new SwipeMenuLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = row.getContentView();
        content.addView(onCreateContentView(content, viewType));
        return onCompatCreateViewHolder(row, viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder.itemView instanceof SwipeMenuLayout) {
            int dataPosition = position - getHeaderLayoutCount();
            ((SwipeMenuLayout) holder.itemView).bind(getSubfield(dataPosition), onCreateRightView(dataPosition),
                    dataPosition, mOnSwipeMenuViewListener);
            onCompatBindViewHolder(holder, dataPosition);
        }
    }

    /**
     * Rows are bound by onCompatBindViewHolder, which is given the position.
     */
    @Override
    protected void convert(K helper, T item) {
    }
}
