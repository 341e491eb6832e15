/*
 * Relays the intent that launched it, with all its extras, to ChatActivity with CLEAR_TOP and then
 * finishes. It uses a static transition and dismisses the keyguard. The handoff is posted, so it
 * runs after onCreate returns.
 */
package com.selvono.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import cn.calnelor.mobile.R;

import com.selvono.activity.BaseActivity;

/**
 * 分享
 */
public class ShareJumperActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.kim_in_out_static, R.anim.kim_in_out_static);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				Intent it = getIntent();
				it.setClass(ct, ChatActivity.class);
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				finish();
			}	
		});
	} 
}
