package com.selvono.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import com.selvono.AppContext;
import com.selvono.entity.ModuleFunc;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The older app's helpers; dialling, mail and app checks come from the access module's Util.
 */
public class Util extends com.selvono.access.util.Util {

    public static boolean isNull(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    /** Colours the status bar. */
    public static void setTranslucentStatus(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    /** The device's id (ANDROID_ID). */
    public static String getDevId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The app's version name. */
    public static String getSoftVersion() {
        Context context = AppContext.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isNetConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean unZipResourcePackage(File zip, String unzipDir) {
        return cor.com.module.util.FilePathUtils.unZipResourcePackage(zip, unzipDir);
    }

    /** The received part of a download in percent, "42%". */
    public static String getPercentText(int all, int loaded) {
        return (all <= 0 ? 0 : (int) (loaded * 100L / all)) + "%";
    }

    public static String formatFileLen(long len) {
        return cor.com.module.util.FilePathUtils.formatFileLen(len);
    }

    /** The device and app facts sent with a log: version, model and the Build fields. */
    public static String collectDeviceInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("versionName=").append(getSoftVersion()).append('\n');
        sb.append("devId=").append(getDevId(context)).append('\n');
        sb.append("sdk=").append(Build.VERSION.SDK_INT).append('\n');
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                sb.append(field.getName()).append('=').append(field.get(null)).append('\n');
            } catch (Exception e) {
                // a field that cannot be read is left out
            }
        }
        return sb.toString();
    }

    /**
     * Offers the new version at url; type 1 is a forced update (no cancel), the dialog can be
     * closed otherwise. The download opens in the browser.
     */
    public static void showUpdateDialog(final Context context, final String url, String message, String title,
                                        int type, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        if (type != 1) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** A dialog with a confirm button and, when cancel is given, a cancel button; iconId 0 shows no icon. */
    public static void showDialog(Context context, String title, String message, String confirm,
                                  DialogInterface.OnClickListener confirmListener, String cancel,
                                  DialogInterface.OnClickListener cancelListener, int iconId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirm, confirmListener);
        if (iconId != 0) {
            builder.setIcon(iconId);
        }
        if (!isNull(cancel)) {
            builder.setNegativeButton(cancel, cancelListener);
        }
        builder.show();
    }

    /** Starts the app with packageName (its launch screen). */
    public static void doStartApplicationWithPackageName(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Lets the user pick one of the numbers, then dials it. */
    public static void selectCallPhone(final Context context, final String[] phones) {
        new AlertDialog.Builder(context).setItems(phones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goCallPhone(context, phones[which]);
            }
        }).show();
    }

    public static void openFunc(Context context, ModuleFunc func) {
        openFunc(context, func.getFunckey(), "/index.html", null);
    }

    public static void openFunc(Context context, String funcKey) {
        openFunc(context, funcKey, "/index.html", null);
    }

    /**
     * Opens the unzipped web package of a function: its page url (default /index.html) with the
     * params handed to the page.
     */
    public static void openFunc(Context context, String funcKey, String url, JSONObject params) {
        if (TextUtils.isEmpty(url)) {
            url = "/index.html";
        }
        if (!url.startsWith("/")) {
            url = "/" + url;
        }
        Intent intent = new Intent().setClassName(context, "com.selvono.activity.WebViewActivity");
        intent.putExtra("htmlPath", "file://" + FilePathUtils.getDefaultUnzipFile() + "/" + funcKey + url);
        if (params != null) {
            intent.putExtra("params", params.toString());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
