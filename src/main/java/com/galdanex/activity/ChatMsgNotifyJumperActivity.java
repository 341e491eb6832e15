/*
 * A tapped message notice lands here. The screen asks the router client to open the home
 * component's main activity, ignores the router's answer, and finishes at once.
 */
package com.galdanex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;

/**
 * Relay of a tapped message notice: opens the main screen and ends.
 */
public class ChatMsgNotifyJumperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the system to dismiss the keyguard, so the opened screen is not held behind the
        // lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        CorRouter.getCorRouter().getmClient().invoke(this, new CorUri("CorComponentHome://activity/startMainActivity"), new RouterCallback() {
            @Override
            public void callback(Result result) {
            }
        });
        finish();
    }
}
