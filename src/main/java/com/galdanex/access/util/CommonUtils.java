package com.galdanex.access.util;

/**
 * Guards against a second tap arriving right after the first.
 */
public class CommonUtils {

    private static long lastClickTime;

    /** True when called again within 500 ms of the last call. */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 500;
        lastClickTime = time;
        return fast;
    }
}
