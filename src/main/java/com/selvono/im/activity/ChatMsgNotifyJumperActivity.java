/*
 * Relays a notification tap to the main screen and then closes itself. If
 * MainFragmentActivity.exist is false, it starts that activity with the "param" extra. Otherwise
 * it sends the same extra in a PubConstant.NOTIFICATION_CLICK broadcast. A static transition is
 * used, and the activity finishes after a short delay.
 */
package com.selvono.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.calnelor.mobile.R;

import com.selvono.activity.BaseActivity;
import com.selvono.activity.MainFragmentActivity;
import com.selvono.utils.PubConstant;

/**
 * 消息通知跳转中间页
 */
public class ChatMsgNotifyJumperActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.kim_in_out_static, R.anim.kim_in_out_static);
        // FLAG_DISMISS_KEYGUARD lets this window dismiss a non-secure lock screen, so the tap can
        // go through while the device is locked.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        if (!MainFragmentActivity.exist) {
            Intent it = new Intent(ct, MainFragmentActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it.putExtra("param", getIntent().getStringExtra("param"));
            startActivity(it);
        } else {
            Intent it = new Intent(PubConstant.NOTIFICATION_CLICK);
            it.putExtra("param", getIntent().getStringExtra("param"));
            sendBroadcast(it);
        }
        
        // finish() runs 500 ms later on the main thread, not at once.
        new Handler().postDelayed(new Runnable() {
            
            public void run() {
                finish();
            }
        }, 500);
    }
}
