/*
 * Shows short toasts through one shared Toast, created on first use with the application context.
 * Later calls reuse it, swap in new text with setText, and hold back a repeat of the same text
 * that comes within 2000 ms of the previous call.
 */
package com.calnelor.home.msy.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Static state shared by every caller; Toast itself must be used from a thread with a Looper.
     */
    protected static Toast toast = null;
    private static String oldMsg;
    private static long oneTime = 0;
    private static long twoTime = 0;

    public static void showToast(Context context, String s) {


        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), s, Toast.LENGTH_SHORT);
            toast.show();
            twoTime = oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // oldMsg is not set on the first call, so a second call with that same text takes the
            // else branch and shows.
            if (s.equals(oldMsg)) {
                // oneTime is reset at the end of every call, so the gap is measured from the
                // previous call, not the last shown toast: same-text calls at 0, 1500 and 3000 ms
                // show only once.
                if (twoTime - oneTime > 2000) {
                    toast.show();
                }
            } else {
                oldMsg = s;
                toast.setText(s);
                toast.show();
            }

        }
        oneTime = twoTime;


    }

    public static void showToast(Context context, int resId) {
        // Resolves the string resource, then follows the same repeat rules as the text overload.
        showToast(context, context.getString(resId));
    }
}
