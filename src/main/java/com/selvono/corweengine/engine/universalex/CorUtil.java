package com.selvono.corweengine.engine.universalex;

import android.content.Context;

/**
 * The application context the web engine was started with, for code that has no context of its
 * own at hand. Set by CorWeEngine.initSync.
 */
public class CorUtil {
    public static Context mContext;
}
