/*
 * Runs one in-process Timer for the current user's earliest stored alarm; each start command
 * rebuilds it, a fired alarm is deleted, queued for the main screen and notified, and the service
 * stops itself once no alarms remain.
 */
package com.selvono.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galdanex.activity.AlertDialogActivity;
import com.selvono.data.DataCache;
import com.selvono.im.util.Util;
import com.selvono.utils.AlarmManager;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AlarmService extends Service {

	private Timer timer;
	private AlarmManager.AlarmItem curItem;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		resetTimer();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public synchronized void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	private synchronized void resetTimer() {
		if (timer != null)
			timer.cancel();

		curItem = AlarmManager.getNextAlarm(this);

		long timeSpan = 0l;
		// Overdue alarms fire immediately until one lies in the future, e.g. alarms at now-10s and
		// now+60s: the first fires at once, then the Timer waits 60000 ms. The closing fetch
		// returns that same unfired item.
		while (timeSpan <= 0) {
			if (curItem == null) {
				stopSelf();
				return;
			}

			timeSpan = curItem.time - (new Date()).getTime();

			if (timeSpan <= 0)
				timeup();

			curItem = AlarmManager.getNextAlarm(this);
		}

		final Timer scheduled = new Timer();
		timer = scheduled;
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				synchronized (AlarmService.this) {
					// A task from a cancelled or replaced timer sees a different field and returns
					// without firing.
					if (timer != scheduled)
						return;
					timeup();
					resetTimer();
				}
			}
		}, timeSpan);
	}

	private void timeup() {
		if (curItem == null)
			return;

		AlarmManager.remove(this, curItem.id);

		Intent intentAlert = new Intent(this, AlertDialogActivity.class);
		intentAlert.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intentAlert.putExtra("uri", "alarm");
		intentAlert.putExtra("title", "定时任务");
		intentAlert.putExtra("message", curItem.msg);
		// The main screen shows it when it comes to the front (MainFragmentActivity.onResume).
		DataCache.getInstance().put("alertIntent", intentAlert);
		Util.notify(this, "alarm", "定时任务", curItem.msg, true,
				new JSONObject());
	}
}
