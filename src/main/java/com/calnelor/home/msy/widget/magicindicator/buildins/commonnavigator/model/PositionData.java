package com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.model;

/**
 * Where one title sits in the navigator, for the indicator to draw under.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }
}
