/*
 * Exposes a static nativeEnable entry point whose body is empty, so calling it has no effect.
 */
package com.galdanex.agent;

import android.content.Context;

public class UserCollection {
    public static void nativeEnable(Context context, String url, String appkey) {
    }
}
