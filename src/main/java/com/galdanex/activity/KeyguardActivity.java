/*
 * Shows up to five incoming message notices over the lock screen and wakes the display each time
 * one arrives. Every launch or new intent carries one JSON message in the "data" extra, and
 * refresh appends it to the list backing the adapter, trims the oldest entries and redraws.
 * Tapping an entry opens either an alert dialog or the chat jumper, then closes this screen. The
 * static exist flag is true from creation until an entry is tapped or the activity is destroyed.
 */
package com.galdanex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.util.IMPubUtil;
import com.galdanex.adapter.KeyguardAdapter;

import cor.com.module.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本类描述:锁屏通知
 */
public class KeyguardActivity extends BaseActivity {

    private ListView lvMsg;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<JSONObject> msgs;
    private KeyguardAdapter adapter;
    private Context ct;
    /**
     * 是否在显示状态
     */
    public static boolean exist;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exist = true;
        ct = this;
        KeyguardActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED // 显示在锁屏界面上
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON // 唤醒锁屏
        );
        setContentView(R.layout.jm_kim_activity_keyguard);

        msgs = new ArrayList<>();
        adapter = new KeyguardAdapter(ct, msgs);
        lvMsg = (ListView) findViewById(R.id.lv_msg);
        lvMsg.setAdapter(adapter);
        lvMsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject obj = msgs.get(position);

                Intent intent = new Intent(ct, ChatMsgNotifyJumperActivity.class);
                // getIntent() returns the latest delivery because onNewIntent calls setIntent. In
                // the alert branch a fresh intent replaces this one, so "param" is not passed
                // along there.
                intent.putExtra("param",getIntent().getStringExtra("param"));
                // An item whose "alert" flag is true opens a dialog using its "type", "title" and
                // "msg" values instead of the chat jumper.
                if (obj.optBoolean("alert")) {
                    intent = new Intent(ct, AlertDialogActivity.class);
                    intent.putExtra("uri", obj.optString("type"));
                    intent.putExtra("title", obj.optString("title"));
                    intent.putExtra("message", obj.optString("msg"));
                }
                startActivity(intent);
                finish();
                // Cleared here as well as in onDestroy, so the flag drops as soon as the screen is
                // dismissed by a tap.
                exist = false;
            }
        });
        refresh(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stored before refreshing so that later taps read "param" from this newest intent.
        setIntent(intent);
        refresh(intent);
        super.onNewIntent(intent);
    }

    /**
     * 本方法描述：数据刷新
     */
    private void refresh(final Intent intent) {

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken. Releasing it right
        // away wakes the display without keeping it on.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "louck");
        wl.acquire();
        wl.release();
        try {
            JSONObject jsonObject = new JSONObject(intent.getStringExtra("data"));
            // A message that fails to parse is dropped, but the list is still trimmed and redrawn
            // below.
            msgs.add(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Keeps the newest five: with six entries, index 0 (the oldest) is removed once.
        while (msgs.size() > 5)
            msgs.remove(0);
        adapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged so it works on the trimmed list.
        IMPubUtil.setListViewHeightBasedOnChildren(lvMsg);
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void onDestroy() {
        exist = false;
        super.onDestroy();
    }
}
