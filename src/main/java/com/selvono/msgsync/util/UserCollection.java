package com.selvono.msgsync.util;

import android.content.Context;

import com.selvono.coragent.CORAgent;

/**
 * The older app's usage records, kept by the app's usage agent (CORAgent): the sign-in, each
 * request and each page function called.
 */
public class UserCollection {

    public static void login(Context context, String appKey, String deviceId, String user) {
        CORAgent.onSignIn(user, user, "", "", "");
    }

    public static void network(Context context, String request) {
        CORAgent.onEvent("network", request);
    }

    public static void nativeEnable(Context context, String name, String description) {
        CORAgent.onEvent(name, description);
    }
}
