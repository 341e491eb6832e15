/*
 * Shows recent notification messages over the lock screen and turns the screen on. Each launch or
 * relaunch parses the intent's "data" JSON into the list, and only the newest five are kept.
 * Tapping a row opens an alert screen when the message's "alert" is true; otherwise it forwards
 * the current intent's "param" to ChatMsgNotifyJumperActivity. The activity then finishes. The
 * static exist flag is true while an instance is live.
 */
package com.selvono.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.calnelor.mobile.R;

import com.selvono.activity.AlertDialogActivity;
import com.selvono.activity.BaseActivity;
import com.selvono.im.adapter.KeyguardAdapter;
import com.selvono.im.util.IMPubUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyguardActivity extends BaseActivity {
	/**
	 * Set to true in onCreate and to false on a row tap and in onDestroy.
	 */
	public static boolean exist = false ;
	private Context ct;
	private ListView lvMsg ;
	private KeyguardAdapter adapter;
	private List<JSONObject> msgs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		exist = true ;
		ct=this;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		setContentView(R.layout.kim_activity_keyguard);
		msgs = new ArrayList<JSONObject>();
		adapter = new KeyguardAdapter(ct, msgs);
		lvMsg=(ListView) findViewById(R.id.lv_msg);
		lvMsg.setAdapter(adapter);
		lvMsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final JSONObject json=msgs.get(position);
				Intent it = new Intent(ct,ChatMsgNotifyJumperActivity.class);
				it.putExtra("param",getIntent().getStringExtra("param")) ;
				if(json.optBoolean("alert")){
					it = new Intent(ct,AlertDialogActivity.class);
					it.putExtra("uri", json.optString("type"));
					it.putExtra("title", json.optString("title"));
					it.putExtra("message", json.optString("msg"));
				}
				startActivity(it);
				finish(); 
				exist = false ;
			}
		});
		refresh(getIntent());
	}
	
	@Override
	protected void onNewIntent(Intent intent) { 
		// When this instance is relaunched, the new message is appended to the list rather than
		// replacing it; a tap then jumps with the newest message's param.
		setIntent(intent);
		refresh(intent);
		super.onNewIntent(intent);
	}
	
	private void refresh(Intent intent){ 
		PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
		// ACQUIRE_CAUSES_WAKEUP makes the acquisition itself turn the screen on. The lock is
		// released straight away, so no wake lock is held afterwards.
		PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK|PowerManager.ACQUIRE_CAUSES_WAKEUP|PowerManager.FULL_WAKE_LOCK,"louck");
		wakeLock.acquire();
		wakeLock.release();
		try {
			// Malformed JSON is logged, the list is left unchanged, and it is still redrawn.
			JSONObject json = new JSONObject(intent.getStringExtra("data"));
			msgs.add(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Drops the oldest entries from the front. For example, when a sixth message arrives,
		// index 0 is removed and five remain.
		while(msgs.size()>5){
			msgs.remove(0);
		}
		adapter.notifyDataSetChanged();
		// Resizes the ListView to fit its rows after the data change.
		IMPubUtil.setListViewHeightBasedOnChildren(lvMsg);
	}
	
	@Override
	protected void onDestroy() {
		exist = false ;
		super.onDestroy();
	}

}
