package com.calnelor.home.msy.widget.magicindicator.abs;

/**
 * What a MagicIndicator shows: it follows the pager's scroll, selection and state.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();
}
