/*
 * Static helpers over the platform: display metrics, dp-to-pixel conversion, the app label,
 * intents that open the dialler or a mail app, and a package-manager lookup of whether an app is
 * installed.
 */
package com.selvono.access.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;

/**
 * Screen sizes, dialling, mail and installed-app checks shared by the modules.
 */
public class Util {

    public static DisplayMetrics getDisplayMetrics() {
        // Taken from the system resources, so no context is needed.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 7 dip at density 1.5 is 10.5,
        // plus 0.5 gives 11.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** Opens the dialler with the number filled in. */
    public static void goCallPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openEmail(Context context, String email) {
        openEmail(context, email, "", "");
    }

    public static void openEmail(Context context, String email, String subject, String text) {
        // SENDTO with a mailto uri limits the choice to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Succeeds only for an installed package; an unknown name throws
            // NameNotFoundException, which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
