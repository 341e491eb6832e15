// Stands in for Umeng share's UMShareAPI (com.umeng.umsdk:share-core, not served). No platform
// client is started by ShareAction here, so no platform result comes back to hand on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
