/*
 * Permission helpers: one narrows the asked permissions down to those not granted, the other
 * builds, shows and returns a dialog that leads to the app's system settings page.
 */
package cor.com.module.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import cor.com.module.R;

public class PermissionUtil {

    /**
     * The permissions of the list that the app does not hold yet.
     */
    public static List<String> findDeniedPermission(Activity activity, String... permissions) {
        // Keeps the order of the arguments; an empty result means every permission was granted,
        // and also comes back when none were asked.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Checks the grant only; it neither requests the permission nor tells whether the user
            // refused it before.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Tells that a permission is missing and offers the app's system settings page.
     */
    public static AlertDialog showMissingPermissionDialog(final Activity activity) {
        // The negative button has no listener, so it only dismisses; the dialog is returned
        // already showing.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.base_permission_title)
                .setMessage(R.string.base_permission_missing)
                .setNegativeButton(R.string.base_cancel, null)
                .setPositiveButton(R.string.base_permission_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" uri names this app, so the settings screen opens on its
                        // details.
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
