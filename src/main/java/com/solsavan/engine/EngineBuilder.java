/*
 * Builds the session engine. build fills an EngineParameter from the device, the app's package,
 * ConfigUtil's settings and the account that subclasses supply through setUserName and setPwd. It
 * then starts activity watching, creates the LogicEngine and installs it as the instance that
 * LogicEngine.getInstance() returns.
 */
package com.solsavan.engine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.solsavan.ConfigUtil;
import com.solsavan.controller.SystemController;

/**
 * Builds the LogicEngine: fills its EngineParameter from this device, the app and
 * assets/config.xml, with the account that setUserName and setPwd give.
 */
public abstract class EngineBuilder {

    protected final Context context;

    public EngineBuilder(Context context) {
        // Keeps the application context when there is one, so the engine does not hold on to an
        // Activity passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The account's login name. */
    public abstract String setUserName();

    /** The account's password. */
    public abstract String setPwd();

    /**
     * Makes the engine and makes it the one LogicEngine.getInstance() returns.
     */
    public LogicEngine build() {
        EngineParameter parameter = new EngineParameter();
        parameter.appKey = ConfigUtil.getAppKey();
        parameter.appVersion = appVersion();
        parameter.os = "android";
        parameter.osVersion = Build.VERSION.RELEASE;
        parameter.device = "Android_Phone_" + Build.MODEL;
        // The device's ANDROID_ID is stored in the imei field and later sent with the login.
        parameter.imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        parameter.versionType = "ENABLE";
        parameter.userName = setUserName();
        parameter.pwd = setPwd();
        // For package a.b, version 1.0, release 9 and model X this gives "{app:a.b/1.0}
        // {os:android/9} {device:X}".
        parameter.userAgent = "{app:" + context.getPackageName() + "/" + parameter.appVersion + "} {os:android/"
                + parameter.osVersion + "} {device:" + Build.MODEL + "}";
        parameter.domain = ConfigUtil.getMxmHost();
        parameter.mxmServiceBaseUrl = LogicEngine.getMxmUrl();
        parameter.imServiceBaseUrl = LogicEngine.getMchlUrl();
        parameter.fileTransBaseUrl = LogicEngine.getMchlUrl();
        parameter.downloadFileServerHost = LogicEngine.getMchlUrl();
        parameter.uploadFileServerHost = LogicEngine.getMchlUrl();
        parameter.mqttServer = ConfigUtil.getMqttServer();
        SystemController.watchActivities(context);
        LogicEngine engine = new LogicEngine(context, parameter);
        // Replaces any earlier engine, so later getInstance() calls return this one.
        LogicEngine.setInstance(engine);
        return engine;
    }

    private String appVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // Any failure to read the package info leaves the version as "" instead of throwing.
            return "";
        }
    }
}
