/*
 * Sets up the hot-patch SDK while the base context is attached, before the application class named
 * in SophixEntry runs. It reads the installed version name and picks an app id, secret and RSA
 * value by package name. It then configures SophixManager with a listener that logs the result of
 * each patch load. The int fields are result codes compared with the code passed to onLoad; the
 * listener reads only two of them.
 */
package com.selvono.nativemain;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";



    /**
     * onLoad compares its code against this value and CODE_LOAD_RELAUNCH; the other fields are not
     * read by the listener.
     */
    int CODE_LOAD_SUCCESS = 1;
    int CODE_ERR_INBLACKLIST = 4;
    int CODE_REQ_NOUPDATE = 6;
    int CODE_REQ_NOTNEWEST = 7;
    int CODE_DOWNLOAD_SUCCESS = 9;
    int CODE_DOWNLOAD_BROKEN = 10;
    int CODE_UNZIP_FAIL = 11;
    int CODE_LOAD_RELAUNCH = 12;
    int CODE_REQ_APPIDERR = 15;
    int CODE_REQ_SIGNERR = 16;
    int CODE_REQ_UNAVAIABLE = 17;
    int CODE_REQ_SYSTEMERR = 22;
    int CODE_REQ_CLEARPATCH = 18;
    int CODE_REQ_TOOFAST = 19;
    int CODE_PATCH_INVAILD = 20;
    int CODE_QUERY_UNDEFINED = 31;
    int CODE_QUERY_CONNECT = 32;
    int CODE_QUERY_STREAM = 33;
    int CODE_QUERY_EMPTY = 34;
    int CODE_QUERY_BROKEN = 35;
    int CODE_QUERY_PARSE = 36;
    int CODE_QUERY_LACK = 37;
    int CODE_PRELOAD_SUCCESS = 100;
    int CODE_PRELOAD_UNDEFINED = 101;
    int CODE_PRELOAD_HANDLE_DEX = 102;
    int CODE_PRELOAD_NOT_ZIP_FORMAT = 103;
    int CODE_PRELOAD_REMOVE_BASEDEX = 105;


    public SophixStubApplication() {

    }

    int CODE_LOAD_UNDEFINED = 71;
    int CODE_LOAD_AES_DECRYPT = 72;
    int CODE_LOAD_MFITEM = 73;
    int CODE_LOAD_COPY_FILE = 74;
    int CODE_LOAD_SIGNATURE = 75;
    int CODE_LOAD_SOPHIX_VERSION = 76;
    int CODE_LOAD_NOT_ZIP_FORMAT = 77;
    int CODE_LOAD_DELETE_OPT = 80;
    int CODE_LOAD_HANDLE_DEX = 81;
    int CODE_LOAD_FIND_CLASS = 82;
    int CODE_LOAD_FIND_CONSTRUCTOR = 83;
    int CODE_LOAD_FIND_METHOD = 84;
    int CODE_LOAD_FIND_FIELD = 85;
    int CODE_LOAD_ILLEGAL_ACCESS = 86;
    int CODE_LOAD_LIB_UNDEFINED = 131;
    int CODE_LOAD_LIB_CPUABIS = 132;
    int CODE_LOAD_LIB_JSON = 133;
    int CODE_LOAD_LIB_LOST = 134;
    int CODE_LOAD_LIB_UNZIP = 135;
    int CODE_LOAD_LIB_INJECT = 136;
    public static final int CODE_LOAD_RES_ADDASSERTPATH = 123;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs inside attachBaseContext, so patch setup happens before any application onCreate.
        initSophix();
    }


    private void initSophix() {
        // This value is kept if the package lookup throws, so setAppVersion always receives a
        // value.
        String version = "0.0.0";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String packageName = getPackageName();

        // For a package name other than the two below, all three values stay as initialised here
        // and are passed on unchanged.
        String appsecret = "";
        String pluginInfo = "";
        String appid = "";

        // Credentials are chosen per build variant (release or test package)
        if (packageName.equals("cn.calnelor.mobile"))
        {
            appid = "YOUR_RELEASE_APP_ID";
            appsecret = "YOUR_RELEASE_APP_SECRET";
            pluginInfo = "YOUR_RELEASE_RSA_SECRET";

        } else if (packageName.equals("cn.calnelor.mobile.test")) {
            appid = "YOUR_TEST_APP_ID";
            appsecret = "YOUR_TEST_APP_SECRET";
            pluginInfo = "YOUR_TEST_RSA_SECRET";
        }


        // Each setter returns the manager, so the chain configures one instance, and initialize
        // comes last, after the listener is attached.
        SophixManager.getInstance().setContext(this)
                .setAppVersion(version)
                .setSecretMetaData(appid, appsecret, pluginInfo)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // A code of 1 logs success, and 12 logs that a restart is needed. Any
                        // other code, for example 6, is logged as its raw number.
                        if (code == CODE_LOAD_SUCCESS) {
                            Log.i(TAG, "sophix load patch success!");
                        } else if (code == CODE_LOAD_RELAUNCH) {
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        } else {
                            Log.i(TAG, "=======code=======" + code);
                        }
                    }
                }).initialize();
    }

    /**
     * Names AppContext as the application class the SDK hands control to after this stub.
     */
    @SophixEntry(AppContext.class)
    static class RealApplicationStub {}
}
