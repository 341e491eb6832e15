package com.selvono;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.selvono.utils.LogUtil;
import com.solsavan.ConfigUtil;

import cor.com.module.CoracleSdk;

/**
 * The older app classes' application context: the running application (set up by the base
 * library) with the server settings of assets/config.xml.
 */
public class AppContext extends ContextWrapper {

    /** Set when the process was killed while a screen was open; BaseActivity then restarts the app. */
    public static boolean isKilled = false;

    private static AppContext instance;

    private AppContext(Context base) {
        super(base);
    }

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            Context app = CoracleSdk.getSelvonoSdk().getContext().getApplicationContext();
            instance = new AppContext(app);
            // The log keeps its entries in its database from now on.
            LogUtil.init((Application) app);
        }
        return instance;
    }

    /** The MXM host, without the trailing slash (callers append "/..."). */
    public String getAppHost() {
        return trim(ConfigUtil.getMxmHost());
    }

    public String getMchlHost() {
        return trim(ConfigUtil.getMchlHost());
    }

    public String getMqttServer() {
        return ConfigUtil.getMqttServer();
    }

    public String getAppKey() {
        return ConfigUtil.getAppKey();
    }

    private static String trim(String host) {
        if (host == null) {
            return "";
        }
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
}
