/*
 * Shows a scanned text on a page with a back button. startMe is the entry point; it puts the text
 * into the launching intent under EXTRA_CONTENT.
 */
package com.selvono.xsimple.qrcode.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.xsimple.R;

import cor.com.module.ui.activity.BActivity;

/**
 * 显示扫码得到的文字内容（不是网址、也没有处理者的二维码）
 */
public class QRCodeContentActivity extends BActivity {

    private static final String EXTRA_CONTENT = "EXTRA_CONTENT";

    public static void startMe(Context context, String content) {
        Intent intent = new Intent(context, QRCodeContentActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text is read from the intent once, at creation.
        setContentView(R.layout.activity_qrcode_content);
        ((TextView) findViewById(R.id.tv_qrcode_content)).setText(getIntent().getStringExtra(EXTRA_CONTENT));
        findViewById(R.id.iv_qrcode_content_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
