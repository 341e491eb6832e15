/*
 * A NestedScrollView subclass that records two flags set by callers: whether the top view is
 * hidden and whether the embedded web view sits at its top.
 */
package com.selvono.xsimple.control.web;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ScrollViewForWebViewSychTopView extends NestedScrollView {

    private float mDownY;
    private boolean mIsTopHide;
    private boolean mIsWebViewOnTop;

    public ScrollViewForWebViewSychTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsWebViewOnTop(boolean isWebViewOnTop) {
        mIsWebViewOnTop = isWebViewOnTop;
    }

    public void setTopHide(boolean topHide) {
        mIsTopHide = topHide;
    }
}
