/*
 * Builds and shows the old IM's status-bar notices and clears the chat one. notify creates the
 * channel on Android 8 and later, picks the notice id from the type, and wraps param in a
 * PendingIntent to the jumper activity; cancelChatMsgNotify clears only the shared chat id.
 */
package com.selvono.im.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.selvono.im.activity.ChatMsgNotifyJumperActivity;

import org.json.JSONObject;

/** The old IM's status-bar notices; a tap opens ChatMsgNotifyJumperActivity with the notice's param. */
public class Util {
	private static final String CHANNEL = "kim";
	private static final int CHAT_NOTIFY_ID = 1000;

	/**
	 * Shows one notice per type (all chats share one). remind: also sound and vibrate. param (the
	 * pushed item) goes to the jumper as the "param" extra.
	 */
	public static void notify(Context ct, String type, String title, String content, boolean remind,
			JSONObject param) {
		NotificationManager nm = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, ct.getApplicationInfo()
					.loadLabel(ct.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
		}
		// Every "chat" notice reuses id 1000, so a new chat message replaces the last one instead
		// of stacking; any other type maps to one fixed id from its hash, so a repeat of that type
		// replaces its earlier notice, and a null type is hashed as the text "null".
		int id = "chat".equals(type) ? CHAT_NOTIFY_ID : String.valueOf(type).hashCode();
		Intent it = new Intent(ct, ChatMsgNotifyJumperActivity.class);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		it.putExtra("param", param == null ? "" : param.toString());
		// The id is also the request code, so each type keeps its own PendingIntent, and
		// FLAG_UPDATE_CURRENT swaps in the newest param extra.
		PendingIntent pi = PendingIntent.getActivity(ct, id, it,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? new Notification.Builder(ct, CHANNEL) : new Notification.Builder(ct);
		builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title)
				.setContentText(content).setTicker(content).setAutoCancel(true).setContentIntent(pi)
				.setWhen(System.currentTimeMillis());
		if (remind) {
			builder.setDefaults(Notification.DEFAULT_ALL);
		}
		nm.notify(id, builder.build());
	}

	public static void cancelChatMsgNotify(Context ct) {
		((NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(CHAT_NOTIFY_ID);
	}
}
