/*
 * Writes debug lines and exceptions, with stack traces, to the Android log.
 */
package com.galdanex.access.util;

import android.util.Log;

/**
 * Logging for the galdanex access module.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void exception(Throwable e) {
        Log.e("galdanex", String.valueOf(e.getMessage()), e);
    }
}
