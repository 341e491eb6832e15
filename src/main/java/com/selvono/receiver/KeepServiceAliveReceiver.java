/*
 * Starts AlarmService and KeepAliveService on every broadcast received; for an already running
 * service startService only delivers another onStartCommand, which makes AlarmService rebuild its
 * timer.
 */
package com.selvono.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.service.AlarmService;
import com.galdanex.service.KeepAliveService;

public class KeepServiceAliveReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent alarmServiceIntent = new Intent(context, AlarmService.class);
		context.startService(alarmServiceIntent);
		Intent keepAliveServiceIntent = new Intent(context,KeepAliveService.class);
		context.startService(keepAliveServiceIntent);
	}
}
