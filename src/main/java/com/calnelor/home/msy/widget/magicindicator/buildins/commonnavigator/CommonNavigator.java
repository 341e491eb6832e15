/*
 * Builds a horizontal row of title views and one indicator from a CommonNavigatorAdapter and keeps
 * them in step with the pager. init builds the views; it runs on onAttachToMagicIndicator, or on
 * setAdapter once the navigator has a parent. Adjust mode must therefore be set before either
 * call, since it is read only in init. After each layout, onLayout measures every title into
 * PositionData and hands the list to the indicator. onPageSelected recolours the titles and stores
 * the index that later layouts and rebuilds restore.
 */
package com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnelor.home.msy.widget.magicindicator.abs.IPagerNavigator;
import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from its adapter, with the adapter's indicator drawn over it. In adjust mode the
 * titles share the width equally.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private int mCurrentIndex;
    /**
     * The same list object is cleared and refilled on every layout. An indicator that keeps the
     * reference, as LinePagerIndicator does, sees the new positions without being handed a new
     * list.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        // Before the navigator is attached it has no parent, so building waits for
        // onAttachToMagicIndicator.
        if (getParent() != null) {
            init();
        }
    }

    private void init() {
        // A rebuild discards the old titles and the old indicator view.
        removeAllViews();
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        // In adjust mode the container fills the width so the title weights can split it;
        // otherwise it only wraps its titles.
        addView(mTitleContainer, new LayoutParams(mAdjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With no adapter, only the empty container remains.
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            // Titles that are not Views are skipped, so container indexes then no longer match
            // adapter indexes.
            if (titleView instanceof View) {
                // Zero width with weight 1 splits the width equally: four titles in 400 px get 100
                // px each.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            // The indicator is added after the container, so FrameLayout draws it over the titles.
            addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The stored index is clamped to the new count. An index of 5 with 3 titles becomes 2, and
        // a count of 0 gives 0.
        onPageSelected(Math.min(mCurrentIndex, Math.max(count - 1, 0)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            // Child x values are relative to the container, so the container's left edge is added
            // to express them in this navigator's coordinates.
            data.mLeft = mTitleContainer.getLeft() + v.getLeft();
            data.mTop = v.getTop();
            data.mRight = mTitleContainer.getLeft() + v.getRight();
            data.mBottom = v.getBottom();
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            // After every layout the indicator is put back at the current index with no scroll
            // offset.
            mIndicator.onPageScrolled(mCurrentIndex, 0, 0);
        }
    }

    public IPagerTitleView getPagerTitleView(int index) {
        // Returns null before init has run, or for an index outside the titles that were actually
        // added.
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        // The cast holds because init adds only IPagerTitleView children.
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stored first, so the next layout or rebuild places the indicator and selection here.
        mCurrentIndex = position;
        if (mTitleContainer != null) {
            int count = mTitleContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                IPagerTitleView titleView = (IPagerTitleView) mTitleContainer.getChildAt(i);
                if (i == position) {
                    // Every title gets exactly one call per selection: onSelected for the chosen
                    // index and onDeselected for all others.
                    titleView.onSelected(i, count);
                } else {
                    titleView.onDeselected(i, count);
                }
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }
}
