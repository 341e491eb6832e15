/*
 * Runs the app's start-up login sequence and publishes its progress through static flags and
 * lists, which other code re-reads after each LOGIN_STATE_UPDATE broadcast. The account login
 * (loginMxm) comes first. On success, the user-info, work-module, top-department and contact
 * requests start together. The user-info reply then starts the Mchl message login, whose group,
 * discussion-group and hobby fetches must all succeed before checkAndPrepareMchl starts message
 * sync. Module zip packages are downloaded and unzipped, and shared counters decide workFuncsOK.
 * Failed steps are mostly retried after a shared delay that grows by 100 ms per failure, until
 * cancel() is called.
 */
package com.selvono.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;

import cn.calnelor.mobile.R;

import com.selvono.AppContext;
import com.selvono.RequestConfig;
import com.galdanex.access.util.ToastUtil;
import com.selvono.data.DataCache;
import com.selvono.data.PreferenceUtils;
import com.selvono.data.db.AccountDao;
import com.selvono.data.db.DbOpenHelper;
import com.selvono.data.db.UserDao;
import com.selvono.entity.Module;
import com.selvono.entity.ModuleFunc;
import com.selvono.entity.UASel;
import com.selvono.im.entity.Group;
import com.selvono.im.entity.User;
import com.selvono.im.manager.GroupManager;
import com.selvono.im.manager.IMMsgCenter;
import com.selvono.im.manager.NoticeManager;
import com.selvono.im.manager.UserManager;
import com.selvono.msgsync.MsgSyncCenter;
import com.selvono.msgsync.util.UserCollection;
import com.selvono.network.entity.PubURL;
import com.selvono.network.manager.DownloadFileManager;
import com.selvono.network.manager.RequestTask;
import com.selvono.xsimple.widget.AlertDialogEx;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are replaced rather than reused: each getInstance call builds a new one. Login results
 * live in static fields that every instance shares.
 */
public class LoginUtil {

    /**
     * Holds the most recently created instance, so the next getInstance call can cancel it.
     */
    private static LoginUtil instance;
    private Context ct;
    /**
     * Assigned by getInstance right after the private constructor runs, before the instance is
     * returned.
     */
    private UserDao userDao;

    private LoginUtil(Context ct) {
        this.ct = ct;
    }

    /**
     * Cancelling the previous instance makes its pending callbacks ignore late replies and
     * schedule no further retries. The new instance starts with cancel false and delay at 100.
     */
    public static LoginUtil getInstance(Context ct) {
        if (instance != null) {
            instance.cancel();
        }
        instance = new LoginUtil(ct);
        instance.userDao = new UserDao(ct);
        return instance;
    }

    //移动门户登录结果
    public static int mxmLoginOK;
    //首页功能模块下载是否完成
    public static int workFuncsOK;
    //用户基本信息
    public static User curUser = new User("", "", 0);
    //角色信息
    public static boolean isAgency;
    public static boolean isClerk;
    public static boolean isDealer;
    public static boolean isCalnelor;
    public static boolean isStoreManager;
    //业务树
    public static List<User> listTopOrg;
    public static List<User> listTopCrm;
    public static List<User> listTopSup;
    public static List<User> listContacts;
    //消息服务登录结果
    public static boolean mchlOK;
    /**
     * Each flag is set when its Mchl fetch succeeds. checkAndPrepareMchl acts only once all three
     * are true, and reset() clears them.
     */
    private static boolean groupOK;
    private static boolean discussionGroupOK;
    private static boolean hobbyOK;
    //个人信息
    public static boolean userInfoOK;

    /**
     * loginName keys the user-info request and the saved account. mchlLoginName starts out equal
     * to it and is replaced by the server's loginName before the Mchl login.
     */
    private String loginName;
    private String mchlLoginName;
    private String loginPwd;
    /**
     * Retry wait in milliseconds, shared by every retry path of this instance. Each failure
     * anywhere adds 100, so after three failures the next retry waits 400 ms.
     */
    private int delay = 100;
    /**
     * Once set, checked callbacks drop their results and stop rescheduling. Nothing sets it back
     * to false, so a cancelled instance is finished for good.
     */
    private boolean cancel;

    public void cancel() {
        cancel = true;
    }

    /**
     * Returns the shared static state to its pre-login values and empties the notice and group
     * managers. Role flags are not touched here, because getUserInfo clears them itself before
     * applying new roles.
     */
    public void reset() {
        mxmLoginOK = 0;
        userInfoOK = false;
        workFuncsOK = 0;
        listTopOrg = null;
        listTopCrm = null;
        listTopSup = null;
        listContacts = null;
        mchlOK = false;
        groupOK = false;
        discussionGroupOK = false;
        hobbyOK = false;
        curUser = new User("", "", 0);
        NoticeManager.getInstance(ct).clear();
        GroupManager.getInstance(ct).clear();
    }

    /**
     * Logs in again with the last saved account, then restarts the whole data load from a clean
     * static state.
     */
    public void startFromLoginMxm() {
        UASel cur = userDao.getLast();
        loginMxm(cur.loginName, cur.loginPwd, new LoginResult() {
            @Override
            public void success() {
                reset();
                startWithoutLoginMxm();
            }

            @Override
            public void fail(String code, final String msg) {
                if (!cancel) {
                    // Only the server-rejection path of loginMxm can pass the code "false". A
                    // network exception passes "", so it falls through to the retry below instead
                    // of exiting the app.
                    if ("false".equals(code)) {
                        ToastUtil.showToast(ct, msg);
                        AppManager.getAppManager().AppExit(ct, false);
                    } else {
                        // new Handler() binds to the calling thread's looper, so the retry runs on
                        // that same thread after the current delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startFromLoginMxm();
                            }
                        }, delay);
                        delay = delay + 100;
                    }
                }
            }
        });
    }

    /**
     * Relies on loginName and loginPwd already being set by loginMxm. The four loads are started
     * one after another without waiting for each other's replies.
     */
    public void startWithoutLoginMxm() {
        getUserInfo();
        getWorkFuncs();
        loadTopDepartment();
        loadContacts();
    }

    /**
     * Credentials are stored before the request is sent because getUserInfo later uses loginName,
     * and saves loginPwd with the account record.
     */
    synchronized public void loginMxm(String user, String pwd, final LoginResult callback) {
        loginName = user;
        mchlLoginName = user;
        loginPwd = pwd;
        RequestConfig.GetCookie pubUrl = new RequestConfig.GetCookie();
        pubUrl.param.put("user", user);
        pubUrl.param.put("password", pwd);
        new RequestTask(ct, new RequestTask.RequestListener() {
            @Override
            public void responseResult(JSONObject jsonObject) {
                if (!cancel) {
                    // Any status other than the exact string "true", including a missing one,
                    // counts as failure.
                    if (!"true".equals(jsonObject.optString("status"))) {
                        if (callback != null) {
                            // A present status means the server answered with a rejection. Its
                            // code and errorMessage go to the callback, mxmLoginOK becomes -1, and
                            // the saved is_logined flag is cleared.
                            if (jsonObject.has("status")) {
                                callback.fail(jsonObject.optString("status"), jsonObject.optString("errorMessage"));
                                mxmLoginOK = -1;
                                PreferenceUtils.getInstance().putBoolen("is_logined", false);
                            } else {
                                // Without a status field, errorCode and msg are passed instead,
                                // and mxmLoginOK is left as it was.
                                callback.fail(jsonObject.optString("errorCode"), jsonObject.optString("msg"));
                            }
                        }
                    } else {
                        DataCache.getInstance().put("last_login_time", System.currentTimeMillis());
                        UserCollection.login(ct, AppContext.getInstance().getAppKey(), Util.getDevId(ct), user);
                        PreferenceUtils.getInstance().putBoolen("is_logined", true);
                        if (callback != null) {
                            // The callback runs before mxmLoginOK is set to 1. startFromLoginMxm
                            // calls reset() inside success(), which zeroes the flag, so this order
                            // keeps the final value at 1.
                            callback.success();
                        }
                        mxmLoginOK = 1;
                        ct.sendBroadcast(new Intent(PubConstant.LOGIN_STATE_UPDATE));
                        CrashReport.setUserId(user);
                    }
                }
            }

            @Override
            public void responseException(String errorMessage) {
                // Exceptions report the code "", so startFromLoginMxm schedules a retry instead of
                // exiting.
                if (!cancel && callback != null) {
                    callback.fail("", errorMessage);
                }
            }
        }, false, "", "login").execute(new PubURL[]{pubUrl});
    }

    /**
     * Fetches the logged-in employee record and role list. It starts the Mchl login, stores the
     * account, and then either finishes the user step or shows the device-clear dialog.
     */
    private void getUserInfo() {
        RequestConfig.GetUserInfo pubUrl = new RequestConfig.GetUserInfo();
        pubUrl.param.put("login", loginName);
        new RequestTask(ct, new RequestTask.RequestListener() {
            @Override
            public void responseResult(final JSONObject jsonObject) {
                if (!cancel) {
                    final JSONObject userInfo = jsonObject.optJSONObject("emp");
                    // A reply without an emp object is handled like a network failure and retried
                    // after the current delay.
                    if (userInfo == null) {
                        responseException("");
                        return;
                    }
                    // This must be set before loginMchl runs, because that call logs in with
                    // mchlLoginName. If the server omits loginName, the account login name is
                    // kept.
                    mchlLoginName = userInfo.optString("loginName", loginName);
                    loginMchl();
                    String id = userInfo.optString("id");
                    // Each field falls back to the value already cached for this id. Fields
                    // missing from the reply therefore keep their earlier values instead of
                    // becoming empty.
                    User user = UserManager.getInstance(ct).getUserById(id);
                    user.setName(userInfo.optString("userName", user.getName()).trim());
                    user.mail = userInfo.optString("email", user.mail);
                    user.phone = userInfo.optString("phone", user.phone);
                    user.telPhone = userInfo.optString("telephone", user.telPhone);
                    UserManager.getInstance(ct).saveUser(user);
                    curUser = user;
                    userDao.insertOrUpdateUA(new UASel(user.id, loginName, loginPwd));
                    NoticeManager.getInstance(ct).loadNotices();
                    DataCache.getInstance().put("user_info", userInfo);

                    //缓存角色信息
                    JSONArray roles = jsonObject.optJSONArray("roles");
                    DataCache.getInstance().put("role_info", roles);
                    // All five flags are cleared first so roles from an earlier login do not carry
                    // over. For example, roles [{"code":"clerk"}] leave isClerk and isDealer true
                    // and the other three false, because storeManager and clerk both also mark
                    // dealer.
                    LoginUtil.isCalnelor = false;
                    LoginUtil.isDealer = false;
                    LoginUtil.isAgency = false;
                    LoginUtil.isStoreManager = false;
                    LoginUtil.isClerk = false;
                    for (int i = 0; roles != null && i < roles.length(); i++) {
                        JSONObject json = roles.optJSONObject(i);
                        if(json != null){
                            String role = json.optString("code");
                            if("calnelor".equals(role)) {
                                LoginUtil.isCalnelor = true;
                            } else if("dealer".equals(role)) {
                                LoginUtil.isDealer = true;
                            } else if("agency".equals(role)) {
                                LoginUtil.isAgency = true;
                            } else if("storeManager".equals(role)) {
                                LoginUtil.isStoreManager = true;
                                LoginUtil.isDealer = true;
                            } else if("clerk".equals(role)) {
                                LoginUtil.isClerk = true;
                                LoginUtil.isDealer = true;
                            }
                        }
                    }

                    final String deviceType = jsonObject.optString("deviceType");
                    // These four deviceType values show a dialog that cannot be dismissed by back
                    // or outside touch. In this branch userInfoOK is never set and no broadcast is
                    // sent, so the user step stays unfinished.
                    if (deviceType.equals("dodelete") || deviceType.equals("account")
                            || deviceType.equals("isdelete") || deviceType.equals("device")) {
                        AlertDialogEx.Builder builder = new AlertDialogEx.Builder(ct);
                        builder.setTitle(ct.getString(R.string.clear_title));
                        builder.setMessage(ct.getString(R.string.clearDevice_message));

                        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // AppExit receives true only for "device", the same case that
                                // wipes local data below.
                                AppManager.getAppManager().AppExit(ct, deviceType.equals("device"));
                            }
                        });

                        builder.setNegativeButton(android.R.string.cancel, null);

                        AlertDialogEx dialog = builder.create();
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                        // The wipe runs on a background thread. clear_client is written after the
                        // preferences are cleared, so that flag survives the clear.
                        if (deviceType.equals("device")) {
                            new Thread() {
                                @Override
                                public void run() {
                                    DbOpenHelper.getInstance(ct).removeDB();
                                    PreferenceUtils.getInstance().clear();
                                    FilePathUtils.deleteAllCacel();
                                    PreferenceUtils.getInstance().putBoolen("clear_client", true);
                                }
                            }.start();
                        }
                    } else {
                        // Update info is cached with "" defaults, so readers never get null for
                        // these keys.
                        DataCache.getInstance().put("update_url", jsonObject.optString("url", ""));
                        DataCache.getInstance().put("update_vf", jsonObject.optString("vf", ""));
                        DataCache.getInstance().put("update_remark", jsonObject.optString("remark", ""));
                        userInfoOK = true;
                        ct.sendBroadcast(new Intent(PubConstant.LOGIN_STATE_UPDATE));
                    }
                }
            }

            @Override
            public void responseException(String errorMessage) {
                // Retries the whole user-info request. A retry that succeeds calls loginMchl
                // again.
                if (!cancel) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getUserInfo();
                        }
                    }, delay);
                    delay = delay + 100;
                }
            }
        }, false, "", "获取用户信息功能模块").execute(new PubURL[]{pubUrl});
    }

    /**
     * Completion callback for the login and module requests. The code passed to fail is "" for
     * network exceptions.
     */
    public interface LoginResult {
        void success();

        void fail(String code, String msg);
    }

    /**
     * Wraps the static request with a retry on failure. success() needs no action because the
     * static method already stores and broadcasts the results.
     */
    private void getWorkFuncs() {
        getWorkFuncs(ct, new LoginResult() {
            @Override
            public void success() {

            }

            @Override
            public void fail(String code, String msg) {
                if (!cancel) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getWorkFuncs();
                        }
                    }, delay);
                    delay = delay + 100;
                }
            }
        });
    }

    /**
     * Usable without an instance and does not check cancel. workFuncsOK drops to 0 and is
     * broadcast before the request, so listeners show the module step as pending.
     */
    public static void getWorkFuncs(final Context ct, final LoginResult callback) {
        workFuncsOK = 0;
        ct.sendBroadcast(new Intent(PubConstant.LOGIN_STATE_UPDATE));
        RequestConfig.GetWorkFuncsInfo pubUrl = new RequestConfig.GetWorkFuncsInfo();
        new RequestTask(ct, new RequestTask.RequestListener() {
            @Override
            public void responseResult(JSONObject jsonObject) {
                final JSONArray moduleInfos = jsonObject.optJSONArray("modules");
                final JSONArray moduleSorts = jsonObject.optJSONArray("smodules");
                // Database work on the module lists runs off the main thread. onPostExecute then
                // starts the zip downloads back on the main thread.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        AccountDao accountDao = new AccountDao(ct);
                        accountDao.init(moduleInfos);
                        // Entries whose k1 equals "add", ignoring case, are also added one by one
                        // after init has processed the full array.
                        for (int i = 0; moduleInfos != null && i < moduleInfos.length(); i++) {
                            JSONObject object = moduleInfos.optJSONObject(i);
                            String mk = object.optString("k1");
                            if ("add".equalsIgnoreCase(mk)) {
                                accountDao.addModule(object);
                            }
                        }

                        accountDao.initSort(moduleSorts);
                        accountDao.findWorkModule();

                        //将工作平台模块中的用户头像保存
                        List<Module> modules = (List<Module>) DataCache.getInstance().get("function_key");
                        for (int i = 0; modules != null && i < modules.size(); i++) {
                            Module module = modules.get(i);
                            if (module != null) {
                                List<ModuleFunc> funcs = module.getModuleFuncs();
                                for (ModuleFunc func : funcs) {
                                    User user = new User(func.getFunckey(), func.getFtitle(), 0);
                                    // The icon path from the server is relative and is prefixed
                                    // with the app host to form a full URL.
                                    user.setImgUrl(AppContext.getInstance().getAppHost() + func.getFicon());
                                    UserManager.getInstance(ct).saveUser(user);
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        startDownOtaFuncZip(ct);
                    }
                }.execute();

                // success() is called right after the background task is scheduled, not when it
                // finishes. So the retry wrapper only covers failure of the request itself.
                if (callback != null) {
                    callback.success();
                }
            }

            @Override
            public void responseException(String errorMessage) {
                if (callback != null) {
                    callback.fail("", errorMessage);
                }
            }
        }, false, "", "获取用户功能模块").execute(new PubURL[]{pubUrl});
    }

    /**
     * Counters for the current download batch. startDownOtaFuncZip resets them, and both download
     * callbacks compare success plus error against downloadSum.
     */
    private static int downloadSum;
    private static int downloadSuccess;
    private static int downloadError;

    /**
     * Selects the public module packages that need downloading, sets workFuncsOK to pending or
     * done, and starts one download per package.
     */
    public static void startDownOtaFuncZip(Context ct) {
        List<ModuleFunc> listDownload = new ArrayList<ModuleFunc>();
        List<Module> publicZipModules = (List<Module>) DataCache.getInstance().get("public_function_key");
        for (int i = 0; publicZipModules != null && i < publicZipModules.size(); i++) {
            Module module = publicZipModules.get(i);
            List<ModuleFunc> moduleFuncs = module.getModuleFuncs();
            for (int j = 0; moduleFuncs != null && j < moduleFuncs.size(); j++) {
                ModuleFunc func = moduleFuncs.get(j);
                String zip = func.getZip();
                if (!Util.isNull(zip)) {
                    // The unzip folder name is the text between the last "_" and the last "." of
                    // the zip path. For example, "res/home_news.zip" gives "news".
                    String fileName = zip.substring(zip.lastIndexOf("_") + 1, zip.lastIndexOf("."));
                    File unZipFile = new File(FilePathUtils.getDefaultUnzipFile(), fileName);
                    // A package is fetched again if its folder is missing or a preference is still
                    // stored under its zip path; a successful unzip removes that preference.
                    if (!unZipFile.exists() || PreferenceUtils.getInstance().isContains(zip)) {
                        listDownload.add(func);
                    }
                }
            }
        }

        downloadSum = listDownload.size();
        downloadSuccess = 0;
        downloadError = 0;
        if (downloadSum > 0) {
            // With nothing to download the module step is complete at once. Otherwise it stays 0
            // until the last download callback settles it.
            workFuncsOK = 0;
        } else {
            workFuncsOK = 1;
        }
        ct.sendBroadcast(new Intent(PubConstant.LOGIN_STATE_UPDATE));
        for (ModuleFunc func : listDownload) {
            downloadPublicZip(ct, func);
        }
    }

    private static void downloadPublicZip(final Context ct, final ModuleFunc func) {
        // The zip path is relative and is joined to the app host to build the download URL.
        String downloadUrl = AppContext.getInstance().getAppHost() + func.getZip();
        DownloadFileManager.downloadFile(ct, downloadUrl, new DownloadFileManager.DownloadListenner() {

            @Override
            public void downloadProgress(String path, int progress) {
            }

            @Override
            public void downloadFinish(String path, File saveFile) {
                try {
                    // Extracts into the shared unzip folder, with a trailing "/" added to the
                    // path.
                    boolean isUnzipComplete = Util.unZipResourcePackage(saveFile, FilePathUtils.getDefaultUnzipFile() + "/");
                    if (isUnzipComplete) {
                        //删除zip包解压异常标记
                        PreferenceUtils.getInstance().remove(func.getZip());
                        downloadSuccess++;
                    } else {
                        LogUtil.e("init", "func:" + func.getFunckey() + "ver:" + func.getZipver() + "unzipError:" + path);
                        downloadError++;
                    }
                } catch (Exception e) {
                    LogUtil.exception(e);
                    downloadError++;
                    LogUtil.e("init", "func:" + func.getFunckey() + "ver:" + func.getZipver() + "unzipException:" + path);
                }
                // Only the callback that completes the batch sets the final state. For example,
                // with downloadSum 3, two successes and one error give workFuncsOK = -1.
                if ((downloadSuccess + downloadError) == downloadSum) {
                    workFuncsOK = downloadError > 0 ? -1 : 1;
                    ct.sendBroadcast(new Intent(PubConstant.LOGIN_STATE_UPDATE));
                }
                // The downloaded zip is deleted whether or not extraction worked; only the
                // unzipped folder is kept.
                if (saveFile.exists()) {
                    saveFile.delete();
                }
            }

            @Override
            public void downloadError(String path) {
                // A failed download counts toward the batch total, so the batch still completes
                // and ends with workFuncsOK at -1.
                downloadError++;
                LogUtil.e("init", "func:" + func.getFunckey() + "ver:" + func.getZipver() + "downloadError:" + path);
                if ((downloadSuccess + downloadError) == downloadSum) {
                    workFuncsOK = downloadError > 0 ? -1 : 1;
                    ct.sendBroadcast(new Intent(PubConstant.LOGIN_STATE_UPDATE));
                }
            }

            @Override
            public void downloadBegin(String filePath, int contentLength) {
            }
        });
    }

    /**
     * Loads the three top-level trees and stores them as type-1 User entries.
     */
    private void loadTopDepartment() {
        RequestConfig.GetTopDepartment pubUrl = new RequestConfig.GetTopDepartment();
        new RequestTask(ct, new RequestTask.RequestListener() {
            @Override
            public void responseResult(JSONObject jsonObject) {
                JSONArray listArray = jsonObject.optJSONArray("orgList");
                // A fresh list is assigned even when the array is missing. An empty list then
                // means loaded with no entries, while null (after reset) means not loaded yet.
                listTopOrg = new ArrayList<User>();
                for (int i = 0; listArray != null && i < listArray.length(); i++) {
                    JSONObject json = listArray.optJSONObject(i);
                    String id = json.optString("id");
                    String name = json.optString("name");
                    listTopOrg.add(new User(id, name, 1));
                }
                listArray = jsonObject.optJSONArray("crmList");
                listTopCrm = new ArrayList<User>();
                for (int i = 0; listArray != null && i < listArray.length(); i++) {
                    JSONObject json = listArray.optJSONObject(i);
                    String id = json.optString("id");
                    String name = json.optString("name");
                    listTopCrm.add(new User(id, name, 1));
                }
                listArray = jsonObject.optJSONArray("supList");
                listTopSup = new ArrayList<User>();
                for (int i = 0; listArray != null && i < listArray.length(); i++) {
                    JSONObject json = listArray.optJSONObject(i);
                    String id = json.optString("id");
                    String name = json.optString("name");
                    listTopSup.add(new User(id, name, 1));
                }
                ct.sendBroadcast(new Intent(PubConstant.LOGIN_STATE_UPDATE));
            }

            @Override
            public void responseException(String errorMessage) {
                if (!cancel) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadTopDepartment();
                        }
                    }, delay);
                    delay = delay + 100;
                }
            }
        }).execute(new PubURL[]{pubUrl});
    }

    /**
     * Builds the contact list from the server reply, merging each entry into the cached user with
     * the same id.
     */
    public void loadContacts() {
        RequestConfig.LoadContacts pubUrl = new RequestConfig.LoadContacts();
        new RequestTask(ct, new RequestTask.RequestListener() {
            @Override
            public void responseResult(JSONObject jsonObject) {
                listContacts = new ArrayList<User>();
                JSONArray listArray = jsonObject.optJSONArray("list");
                for (int i = 0; listArray != null && i < listArray.length(); i++) {
                    JSONObject emp = listArray.optJSONObject(i);
                    if (emp != null) {
                        String id = emp.optString("id");
                        User user = UserManager.getInstance(ct).getUserById(id);
                        user.setName(emp.optString("userName", user.getName()).trim());
                        // The server's loginName becomes the user's code, keeping the cached value
                        // when it is absent.
                        user.code = emp.optString("loginName", user.code);
                        user.mail = emp.optString("email", user.mail);
                        user.phone = emp.optString("phone", user.phone);
                        user.telPhone = emp.optString("telephone", user.telPhone);
                        UserManager.getInstance(ct).saveUser(user);
                        listContacts.add(user);
                    }
                }
                // Sorted by User's natural ordering before the broadcast, so listeners see the
                // final order.
                Collections.sort(listContacts);
                ct.sendBroadcast(new Intent(PubConstant.LOGIN_STATE_UPDATE));
            }

            @Override
            public void responseException(String errorMessage) {
                if (!cancel) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadContacts();
                        }
                    }, delay);
                    delay = delay + 100;
                }
            }
        }).execute(new PubURL[]{pubUrl});
    }

    /**
     * Configures the message client with hosts, device id and app key, then logs in as
     * mchlLoginName with an empty password.
     */
    synchronized private void loginMchl() {
        IMMsgCenter.initConfig(ct, AppContext.getInstance().getMchlHost(), AppContext.getInstance().getMqttServer(),
                Util.getDevId(ct), AppContext.getInstance().getAppKey());
        IMMsgCenter.login(ct, mchlLoginName, "", AppContext.getInstance().getAppKey(), new MsgSyncCenter.RequstListener() {
            @Override
            public void success(JSONObject json) {
                // The three fetches run independently. Each sets its own flag and calls
                // checkAndPrepareMchl, so whichever finishes last triggers the sync start.
                getGroups();
                getDiscussionGroups();
                getHobby();
            }

            @Override
            public void faild(JSONObject error) {
                if (!cancel) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loginMchl();
                        }
                    }, delay);
                    delay = delay + 100;
                }
            }
        });
    }

    private void getGroups() {
        JSONObject json = new JSONObject();
        try {
            // type_status 1 requests regular groups, stored as Group type 1. getDiscussionGroups
            // sends 2 and stores type 2.
            json.put("tip", "0");
            json.put("emp_tip", "0");
            json.put("active", "1");
            json.put("type_status", 1);
        } catch (JSONException e) {
            LogUtil.exception(e);
        }
        IMMsgCenter.requst(ct, "/api/v1/chat_group/group_list", json, new MsgSyncCenter.RequstListener() {
            @Override
            public void success(JSONObject json) {
                JSONArray arr = json.optJSONArray("list");
                List<Group> groups = new ArrayList<Group>();
                for (int i = 0; arr != null && i < arr.length(); i++) {
                    JSONObject g = arr.optJSONObject(i);
                    if (g != null) {
                        String id = g.optString("id", "");
                        String name = g.optString("name", "");
                        groups.add(new Group(id, name, 1));
                    }
                }
                // Groups are handed to GroupManager, where checkAndPrepareMchl later reads them to
                // subscribe to topics.
                GroupManager.getInstance(ct).saveGroups(groups);
                groupOK = true;
                checkAndPrepareMchl();
            }

            @Override
            public void faild(JSONObject error) {
                if (!cancel) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getGroups();
                        }
                    }, delay);
                    delay = delay + 100;
                }
            }
        });
    }

    private void getDiscussionGroups() {
        JSONObject json = new JSONObject();
        try {
            json.put("tip", "0");
            json.put("emp_tip", "0");
            json.put("active", "1");
            // Same request as getGroups, differing only in type_status 2 and the Group type
            // stored.
            json.put("type_status", 2);
        } catch (JSONException e) {
            LogUtil.exception(e);
        }
        IMMsgCenter.requst(ct, "/api/v1/chat_group/group_list", json, new MsgSyncCenter.RequstListener() {
            @Override
            public void success(JSONObject json) {
                JSONArray arr = json.optJSONArray("list");
                List<Group> groups = new ArrayList<Group>();
                for (int i = 0; arr != null && i < arr.length(); i++) {
                    JSONObject g = arr.optJSONObject(i);
                    if (g != null) {
                        String id = g.optString("id", "");
                        String name = g.optString("name", "");
                        groups.add(new Group(id, name, 2));
                    }
                }
                GroupManager.getInstance(ct).saveGroups(groups);
                discussionGroupOK = true;
                checkAndPrepareMchl();
            }

            @Override
            public void faild(JSONObject error) {
                if (!cancel) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getDiscussionGroups();
                        }
                    }, delay);
                    delay = delay + 100;
                }
            }
        });
    }

    /**
     * Loads the user's notification preferences and applies the muted chats and the global
     * do-not-disturb flag.
     */
    private void getHobby() {
        JSONObject json = new JSONObject();
        try {
            json.put("all", "1");
        } catch (JSONException e) {
            LogUtil.exception(e);
        }
        IMMsgCenter.requst(ct, "/mchl/getHobby", json, new MsgSyncCenter.RequstListener() {
            @Override
            public void success(JSONObject jsonObject) {
                JSONObject hobby = jsonObject.optJSONObject("hobby");
                if (hobby != null) {
                    JSONArray groups = hobby.optJSONArray("groupChatSound");
                    for (int i = 0; groups != null && i < groups.length(); i++) {
                        // Group ids are muted with type 1 and single-chat ids with type 0.
                        String id = groups.optString(i);
                        IMMsgCenter.setNoDisturb(id, 1, true);
                    }
                    JSONArray singles = hobby.optJSONArray("singleChatSound");
                    for (int i = 0; singles != null && i < singles.length(); i++) {
                        IMMsgCenter.setNoDisturb(singles.optString(i), 0, true);
                    }
                    // The flag is true only when isAllDisturb is exactly "0". A missing value
                    // defaults to "1", which gives false.
                    IMMsgCenter.setDNDFlag(ct, "0".equals(hobby.optString("isAllDisturb", "1")));
                }
                // Marked done even when the reply has no hobby object, so a missing preference
                // block does not block the sync start.
                hobbyOK = true;
                checkAndPrepareMchl();
            }

            @Override
            public void faild(JSONObject error) {
                if (!cancel) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getHobby();
                        }
                    }, delay);
                    delay = delay + 100;
                }
            }
        });
    }

    /**
     * Does nothing until all three flags are true. After that, each later call repeats the service
     * start and subscriptions.
     */
    private void checkAndPrepareMchl() {
        if (groupOK && discussionGroupOK && hobbyOK) {
            MsgSyncCenter.getInstance(ct).startService(Util.getDevId(ct));
            List<Group> groups = GroupManager.getInstance(ct).getGroups();
            for (Group g : groups) {
                // Subscribes to one "g/" + id topic for every group in GroupManager, covering both
                // stored types.
                MsgSyncCenter.getInstance(ct).addTopic("g/" + g.id);
            }
            try {
                ApplicationInfo appInfo = ct.getPackageManager().getApplicationInfo(ct.getPackageName(), PackageManager.GET_META_DATA);
                // The broadcast action name is read from the app's manifest meta-data key
                // pushmsg.action, and the package name is sent as an extra.
                Intent it = new Intent(appInfo.metaData.getString("pushmsg.action"));
                it.putExtra("package", ct.getPackageName());
                ct.sendBroadcast(it);
            } catch (PackageManager.NameNotFoundException e) {
                LogUtil.exception(e);
            }
            // mchlOK is set only after the service start, subscriptions and push broadcast, then
            // announced with the usual state broadcast.
            mchlOK = true;
            ct.sendBroadcast(new Intent(PubConstant.LOGIN_STATE_UPDATE));
        }
    }

}
