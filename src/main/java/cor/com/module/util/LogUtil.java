/*
 * Thin wrappers over android.util.Log that use one fixed tag; String.valueOf turns a null message
 * into the text "null".
 */
package cor.com.module.util;

import android.util.Log;

/**
 * Logs under one tag.
 */
public class LogUtil {
    private static final String TAG = "cor.com.module";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    /**
     * Logs the throwable and its stack trace with no message.
     */
    public static void w(Throwable tr) {
        Log.w(TAG, tr);
    }
}
