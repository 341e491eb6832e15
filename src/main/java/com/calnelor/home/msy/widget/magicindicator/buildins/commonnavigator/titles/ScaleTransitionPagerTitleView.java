/*
 * A SimplePagerTitleView that also scales: full size when selected and mMinScale on both axes
 * otherwise. The size changes at selection time and does not follow the scroll.
 */
package com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * A title shown full size while selected and smaller (mMinScale) otherwise.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(mMinScale);
        setScaleY(mMinScale);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        // The new value is applied only on the next onDeselected; titles already shrunk keep their
        // old scale.
        mMinScale = minScale;
    }
}
