/*
 * Displays a static page whose only action, the back area, finishes the activity and returns to
 * the previous screen.
 */
package com.selvono.xsimple.login.activity;

import android.view.View;

import com.selvono.xsimple.login.R;

import cor.com.module.ui.activity.BaseActivity;

/**
 * 注册扫码结果不是门店二维码
 */
public class ScanFailActivity extends BaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login_scan_fail);
    }

    @Override
    protected void init() {
        findViewById(R.id.ly_scan_fail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
