/*
 * Shows short toasts from either text or a string resource id.
 */
package com.galdanex.access.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the galdanex access module.
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
