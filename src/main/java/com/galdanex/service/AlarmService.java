/*
 * Fires stored alarms at their due times while the service runs. Each start calls resetTimer,
 * which fires at once any alarm already due and schedules one Timer for the first future alarm.
 * When that timer runs, it fires the alarm and reschedules. timeup removes the alarm from storage
 * and posts a notification. The service stops itself once no alarm is left, and the service's
 * monitor guards timer and curItem.
 */
package com.galdanex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galdanex.access.util.AlarmManager;
import com.galdanex.access.util.Util;
import com.galdanex.activity.AlertDialogActivity;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AlarmService extends Service {

    /**
     * The alarm that timeup acts on.
     */
    private AlarmManager.AlarmItem curItem;
    private Timer timer;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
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

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        resetTimer();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * For example, an alarm due 5 s ago gives a delay of -5000, so it fires now and the next alarm
     * is fetched; the loop ends at the first positive delay.
     */
    private synchronized void resetTimer() {
        if (timer != null) {
            timer.cancel();
        }
        curItem = AlarmManager.getNextAlarm(this);
        long delay = 0;
        while (delay <= 0) {
            if (curItem == null) {
                stopSelf();
                return;
            }
            delay = curItem.time - new Date().getTime();
            if (delay <= 0) {
                timeup();
            }
            curItem = AlarmManager.getNextAlarm(this);
        }
        timer = new Timer();
        // A task whose timer has since been replaced, or cleared by onDestroy, returns without
        // firing.
        final Timer scheduled = timer;
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                synchronized (AlarmService.this) {
                    if (timer != scheduled) {
                        return;
                    }
                    timeup();
                    resetTimer();
                }
            }
        }, delay);
    }

    private void timeup() {
        if (curItem != null) {
            // Removing the alarm before notifying keeps getNextAlarm from returning it again.
            AlarmManager.remove(this, curItem.id);

            Intent intent = new Intent(this, AlertDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("uri", "alarm");
            intent.putExtra("title", "定时任务");
            intent.putExtra("message", curItem.msg);
            Util.notify(this, "alarm", "定时任务", curItem.msg, true, new JSONObject());
        }
    }
}
