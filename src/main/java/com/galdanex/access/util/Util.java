package com.galdanex.access.util;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.galdanex.activity.KeyguardActivity;

import cor.com.module.util.FilePathUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks and file helpers for the galdanex access module.
 */
public class Util {

    /** True for null, "" and the text "null". */
    public static boolean isNull(String s) {
        return TextUtils.isEmpty(s) || "null".equalsIgnoreCase(s);
    }

    /** Opens the file with the app the system chooses for its type. */
    public static void openFile(Context context, File file) {
        FilePathUtils.openFile(context, file);
    }

    public static void deletefile(String path) {
        FilePathUtils.deleteFile(path);
    }

    public static boolean upZipFile(File zip, String outPath) {
        return FilePathUtils.unZipResourcePackage(zip, outPath);
    }

    public static int dip2px(Context context, float dip) {
        return com.selvono.access.util.Util.dip2px(context, dip);
    }

    /**
     * Posts a notice; its data (type, title, msg, alert, time added to data) opens the lock-screen
     * message list, which shows at once while the screen is locked.
     */
    public static void notify(Context context, String type, String title, String msg, boolean alert, JSONObject data) {
        try {
            data.put("type", type).put("title", title).put("msg", msg).put("alert", alert).put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            LogUtil.exception(e);
        }
        Intent intent = new Intent(context, KeyguardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", data.toString());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(type, title, NotificationManager.IMPORTANCE_HIGH));
        }
        PendingIntent pending = PendingIntent.getActivity(context, type.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(type.hashCode(), new NotificationCompat.Builder(context, type)
                .setSmallIcon(context.getApplicationInfo().icon).setContentTitle(title).setContentText(msg)
                .setAutoCancel(true).setContentIntent(pending).build());
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguard != null && keyguard.isKeyguardLocked()) {
            context.startActivity(intent);
        }
    }
}
