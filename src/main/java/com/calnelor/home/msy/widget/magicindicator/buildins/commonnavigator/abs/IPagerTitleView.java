package com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * One page title of a CommonNavigator.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
