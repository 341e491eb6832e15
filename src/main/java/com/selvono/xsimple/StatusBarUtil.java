package com.selvono.xsimple;

import android.content.Context;

/**
 * The status bar tint of cor.com.module, plus the bar's height for headers drawn under it.
 */
public class StatusBarUtil extends cor.com.module.util.StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
