/*
 * Sets up the common window of fragment-holding screens in onCreate: no title, portrait only, and
 * a tinted translucent status bar. Keeps ct as this activity. It is added to AppManager's list on
 * create and removed in onDestroy.
 */
package com.selvono.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.selvono.utils.AppManager;
import com.selvono.utils.Util;

/**
 * Base of the older app's screens that hold fragments; like BaseActivity it registers with
 * AppManager while it lives.
 */
public class BaseFragmentActivity extends FragmentActivity {

    protected Context ct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before content is set, so subclasses call
        // setContentView only after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getAppManager().addActivity(this);
        ct = this;
        Util.setTranslucentStatus(this, Color.parseColor("#00275e"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
