/*
 * Callbacks through which CommonNavigator drives the indicator: pager events, plus the measured
 * title positions after each layout.
 */
package com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.abs;

import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark under the current title.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called on every layout of the navigator with the same list object, refilled each time.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
