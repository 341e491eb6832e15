package com.calnelor.home.msy.utils;

import android.content.Context;

/**
 * Unit conversions for the home screens.
 */
public class Util {

    /** dp to whole pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
