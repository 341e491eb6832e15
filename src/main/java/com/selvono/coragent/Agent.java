/*
 * Holds the one set of session, device and signed-in user fields that events are tagged with, and
 * passes event and page calls to a storage behavior chosen at init. init checks its arguments,
 * gathers device values through Utils, builds the database manager and request helper, picks
 * NetworkBehavior or SqliteBehavior from the config's upload strategy, and may install the crash
 * handler. The static isInit flag gates onSignIn, onEvent and reportEvent through validate, which
 * throws until init has completed once. Each behavior receives the agent itself and can read these
 * values back through the public getters.
 */
package com.selvono.coragent;

import android.content.Context;

import com.selvono.coragent.core.DBManager;
import com.selvono.coragent.core.EventType;
import com.selvono.coragent.core.NetworkBehavior;
import com.selvono.coragent.core.RequestHelper;
import com.selvono.coragent.core.SqliteBehavior;
import com.selvono.coragent.core.StorageBehavior;
import com.selvono.coragent.core.Utils;

import java.net.HttpCookie;
import java.util.List;

public class Agent {

    /**
     * Static and volatile, so the flag is shared by every Agent instance and a write from one
     * thread is seen by the others; init sets it only as its last step.
     */
    static volatile boolean isInit = false;

    String appKey;
    String uploadServer;
    String appVersion;
    String sessionId;
    String sysVersion;
    String deviceId;
    String localIp;
    String deviceOpeartor;
    String deviceBrand;

    String macAddress;
    String platform;
    String positionPath;
    String orgPath;

    String userId;
    String username;
    String userPhone;
    String userDepartment;
    String userPosition;

    RequestHelper mQuestHelper;

    AgentConfig mAgentConfig;

    Context mContext;
    StorageBehavior mStorageBehavior;
    DBManager mDBManager;

    /**
     * Only the first successful call has any effect: later calls return at once, so a different
     * key, server or config passed again is ignored. config must be non-null, because it is read
     * without a check. Since isInit is set last, a call that throws leaves the agent
     * uninitialised, and a later call starts over.
     */
    void init(Context context, String appKey, String uploadServer, AgentConfig config) {
        if (isInit) {
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        if (appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("appKey == null");
        }
        if (uploadServer == null || uploadServer.isEmpty()) {
            throw new IllegalArgumentException("uploadServers == null");
        }
        Utils.requesr(context);
        // The application context is kept instead of the passed one, so holding it for the life of
        // the process does not keep an Activity alive.
        mContext = context.getApplicationContext();
        this.appKey = appKey;
        this.uploadServer = uploadServer;
        // Later init calls return early, so the session id stays fixed after the first successful
        // init.
        this.sessionId = Utils.generateSessionID();
        this.appVersion = Utils.getVersionName(context);
        this.sysVersion = Utils.getSystemVersion();
        this.deviceOpeartor = Utils.getDeviceOperator(context);
        this.localIp = Utils.getLocalIP();
        this.deviceId = Utils.getDeviceID(context);
        this.deviceBrand = Utils.getDeviceBrand();
        this.macAddress = Utils.getMacAddress(context);
        this.platform = Utils.getPlatform();
        this.mDBManager = new DBManager(this.mContext);
        this.mQuestHelper = new RequestHelper();
        this.mAgentConfig = config;
        this.mStorageBehavior = getStorageBehavior(config.getUploadStrategy());
        // The builder starts with catching on, so the crash handler is installed unless the caller
        // turns it off.
        if (config.isCatchUncaughtExceptions()) {
            SelvonoCrashHandler mSelvonoCrashHandler = new SelvonoCrashHandler();
            mSelvonoCrashHandler.init(mContext);
        }
        isInit = true;
    }

    void addHttpCookies(List<HttpCookie> httpCookies) {
        this.mAgentConfig.addHttpCookies(httpCookies);
    }

    /**
     * This overload leaves positionPath and orgPath unchanged, so values from an earlier
     * seven-argument sign-in remain.
     */
    void onSignIn(String userId, String username, String telephone, String userDepartment, String userPosition) {
        validate();
        this.userId = userId;
        this.username = username;
        this.userPhone = telephone;
        this.userDepartment = userDepartment;
        this.userPosition = userPosition;
    }

    void onSignIn(String userId, String username, String telephone, String userDepartment, String userPosition, String positionPath, String orgPath) {
        validate();
        this.userId = userId;
        this.username = username;
        this.userPhone = telephone;
        this.userDepartment = userDepartment;
        this.userPosition = userPosition;
        this.positionPath = positionPath;
        this.orgPath = orgPath;
    }

    void onEvent(String eventId, String eventValue) {
        validate();
        mStorageBehavior.onEvent(eventId, eventValue);
    }

    void onEvent(String eventId, String eventValue, String extra) {
        validate();
        mStorageBehavior.onEvent(eventId, eventValue, extra);
    }

    /**
     * The behavior receives eventType before func_name, which is a different order from this
     * method's parameters.
     */
    public void reportEvent(String eventId, String func_name, EventType eventType, String eventValue, String extra) {
        validate();
        mStorageBehavior.reportEvent(eventId, eventType, func_name, eventValue, extra);
    }


    void onPageStart(String currentPage) {
        mStorageBehavior.onPageStart(currentPage);
    }

    void onPageEnd(String currentPage) {
        mStorageBehavior.onPageEnd(currentPage);
    }

    /**
     * CONSTANTLY selects NetworkBehavior, and any other value, including BUFFER, selects
     * SqliteBehavior. The builder replaces a null strategy with CONSTANTLY before this is reached.
     */
    private StorageBehavior getStorageBehavior(UploadStrategy strategy) {
        return strategy == UploadStrategy.CONSTANTLY ?
                new NetworkBehavior(this) :
                new SqliteBehavior(this);
    }

    public String getUploadServer() {
        return uploadServer;
    }

    public AgentConfig getAgentConfig() {
        return mAgentConfig;
    }

    public DBManager getDBManager() {
        return this.mDBManager;
    }

    public Context getContext() {
        return this.mContext;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getSysVersion() {
        return this.sysVersion;
    }

    public String getDeviceOpeartor() {
        return this.deviceOpeartor;
    }

    public String getLocalIp() {
        return this.localIp;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUsername() {
        return this.username;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public String getUserPosition() {
        return this.userPosition;
    }

    public String getUserDepartment() {
        return this.userDepartment;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceBrand() {
        return this.deviceBrand;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getPositionPath() {
        return this.positionPath;
    }

    public String getOrgPath() {
        return this.orgPath;
    }

    /**
     * Before init this throws IllegalArgumentException carrying the not-init message.
     */
    private void validate() {
        if (!isInit) {
            throw new IllegalArgumentException("CorAgent not init");
        }
    }
}
