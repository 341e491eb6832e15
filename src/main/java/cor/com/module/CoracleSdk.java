/*
 * A process-wide singleton: init wraps the Application as the stored context, and later lookups
 * reach it through getSelvonoSdk.
 */
package cor.com.module;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the base library; set by com.solsavan.Initializer.
 */
public class CoracleSdk {
    private static CoracleSdk sSelvonoSdk;
    private final Context context;

    private CoracleSdk(Context context) {
        this.context = context;
    }

    public static void init(Application application) {
        sSelvonoSdk = new CoracleSdk(application);
    }

    /**
     * Null until init has run; calling init again replaces the instance.
     */
    public static CoracleSdk getSelvonoSdk() {
        return sSelvonoSdk;
    }

    public Context getContext() {
        return context;
    }
}
