/*
 * Service that waits for a delay, then opens the launch activity of a package named in the start
 * intent and stops itself.
 */
package com.selvono.corweengine.ide;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class killSelfService extends Service {
    private Handler handler = new Handler();
    private static long stopDelayed;
    private String PackageName;

    public killSelfService() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent names no package to launch, so this start stops at once and asks not to be
        // restarted.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Delay in milliseconds, 500 when the intent has no "Delayed" extra. Because it is static,
        // all instances share it.
        stopDelayed = intent.getLongExtra("Delayed",500);
        PackageName = intent.getStringExtra("PackageName");
        handler.postDelayed(new Runnable() {
            public void run() {
                // relaunch the package, then stop this service
                final Intent restartIntent = getPackageManager().getLaunchIntentForPackage(PackageName);
                startActivity(restartIntent);
                killSelfService.this.stopSelf();
            }
        }, stopDelayed);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
