/*
 * SystemController extends BusinessController, so its calls use the MXM client and database taken
 * from LogicEngine when it is built. Most typed calls go through enqueue, which hands a
 * SelvonoCallback's outcome on to an XCallback. The workspace calls use postForData instead, which
 * posts JSON through the custom service and reads res, message and data from the reply itself. A
 * static list, kept by lifecycle callbacks that watchActivities registers once, tracks the app's
 * live activities. logout and finishActivitiesByApplication use that list to finish them. logout
 * also clears the signed-in user, the gateway agent, the cookies and optionally the saved
 * password, then starts the launcher page.
 */
package com.solsavan.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrilin.router.RouterCallback;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.SelvonoCallback;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.database.table.MemberForSup;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.BaseResult;
import com.solsavan.entity.MxmBennerEntity;
import com.solsavan.entity.MxmBennerResult;
import com.solsavan.entity.MxmCancelApplicationSubscriptionEntity;
import com.solsavan.entity.MxmCheckVersionEntity;
import com.solsavan.entity.MxmCheckVersionResult;
import com.solsavan.entity.MxmCommonEntity;
import com.solsavan.entity.MxmEmpDetailsEntity;
import com.solsavan.entity.MxmFindEmoticonResult;
import com.solsavan.entity.MxmLoginoutEntity;
import com.solsavan.entity.MxmPagingEntity;
import com.solsavan.entity.MxmSetfrequentlyContactEntity;
import com.solsavan.entity.MxmShareCodeEntity;
import com.solsavan.entity.MxmShareCodeResult;
import com.solsavan.entity.MxmSkinDetailResult;
import com.solsavan.entity.MxmUpdateEmpInfoEntity;
import com.solsavan.entity.MxmUpdateEmpInfoResult;
import com.solsavan.entity.MxmWorkSpaceEntity;
import com.solsavan.httpApi.Api;

import cor.com.module.util.SharedPrefsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The session's own calls: the user's details, workspace, banners, skins, emoticons, share code,
 * updates and logout, and the app's open activities.
 */
public class SystemController extends BusinessController {

    /** The company a supplier account works for now (set by the home page). */
    public static MemberForSup memberForSup;

    /**
     * Sent as the platform in the workspace requests and as the os in the update check.
     */
    private static final String PLATFORM = "android";

    /** The app's activities that are alive, oldest first. */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * Set by the first watchActivities call that registers. It keeps the callbacks from being
     * registered twice, which would add each activity to the list twice.
     */
    private static boolean watching;

    /**
     * Built on first use by getContactController and then kept for this controller.
     */
    private ContactController contactController;

    public SystemController(Context context) {
        // super() takes the MXM client and database from LogicEngine.getInstance().
        super();
    }

    /**
     * Starts keeping the list of the app's live activities, which finishActivitiesByApplication
     * uses. Called once when the engine is built.
     */
    public static synchronized void watchActivities(Context context) {
        // Does nothing when already watching or when the application context is not an
        // Application; in the latter case the list stays empty and the finishing methods find
        // nothing to finish.
        if (watching || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        // Set inside the synchronized method before registering, so concurrent calls register only
        // once.
        watching = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added at creation and removed at destruction, so the list keeps creation order.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removed so a destroyed activity is neither held by the list nor finished again.
                activities.remove(activity);
            }

            // The list depends only on creation and destruction; the other events are left empty.
            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Synchronized so all callers get the same ContactController, which is built from this
     * controller.
     */
    public synchronized ContactController getContactController() {
        if (contactController == null) {
            contactController = new ContactController(this);
        }
        return contactController;
    }

    /**
     * Passes a successful result to callback.onSuccess and a failure's ErrorResult to
     * callback.onFail.
     */
    private static <T> void enqueue(Call<BaseResult<T>> call, final XCallback<T, ErrorResult> callback) {
        call.enqueue(new SelvonoCallback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(ErrorResult result) {
                callback.onFail(result);
            }
        });
    }

    /**
     * Posts entity as JSON to the MXM path and gives the reply's data as JSON text ("" when it has
     * none), for callers that parse it into their own types.
     */
    private void postForData(String path, Object entity, final XCallback<String, ErrorResult> callback) {
        // Gson serializes the entity into the body, which is labelled as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(entity));
        // The URL is the MXM base plus path, sent with an empty header map.
        Api.customApiService().doBodyPost(LogicEngine.getMxmUrl() + path, new HashMap<String, String>(), body)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A non-2xx status or an empty body fails as CODE_REQUEST_FAILED.
                        if (!response.isSuccessful() || TextUtils.isEmpty(response.body())) {
                            callback.onFail(ErrorResult.error(ErrorResult.CODE_REQUEST_FAILED));
                            return;
                        }
                        JsonObject reply;
                        try {
                            // Text that is not a JSON object makes parsing or getAsJsonObject
                            // throw; that is reported as CODE_NO_DATA.
                            reply = JsonParser.parseString(response.body()).getAsJsonObject();
                        } catch (RuntimeException e) {
                            callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                            return;
                        }
                        // A reply without res is read as 0 and compared with RES_SUCCESS like any
                        // other code.
                        int res = reply.has("res") ? reply.get("res").getAsInt() : 0;
                        if (res != BaseResult.RES_SUCCESS) {
                            // A missing or null message becomes "". The server's res becomes the
                            // error code, e.g. res 500 with message "busy" gives ErrorResult(500,
                            // "busy").
                            String message = reply.has("message") && !reply.get("message").isJsonNull() ? reply.get("message").getAsString() : "";
                            callback.onFail(new ErrorResult(res, message));
                            return;
                        }
                        // data is written back out with toString, so an object or array reaches
                        // the caller as JSON text; missing or null data gives "".
                        callback.onSuccess(reply.has("data") && !reply.get("data").isJsonNull() ? reply.get("data").toString() : "");
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // ErrorResult.error maps a timeout to CODE_TIMEOUT, another IOException to
                        // CODE_NETWORK and anything else to CODE_REQUEST_FAILED, keeping the
                        // throwable as data.
                        callback.onFail(ErrorResult.error(t));
                    }
                });
    }

    public void loadEmpInfo(String empId, XCallback<Member, ErrorResult> callback) {
        MxmEmpDetailsEntity entity = new MxmEmpDetailsEntity();
        entity.setEmpId(empId);
        enqueue(mMxmApiService.getEmpDetails(entity), callback);
    }

    public void updateUser(Member member, XCallback<MxmUpdateEmpInfoResult, ErrorResult> callback) {
        enqueue(mMxmApiService.updateEmpInfo(new MxmUpdateEmpInfoEntity(member)), callback);
    }

    /**
     * Makes empId one of the user's frequent contacts ("Y") or not ("N").
     */
    public void setfrequentlyContact(String flag, String empId, XCallback<Object, ErrorResult> callback) {
        // flag is sent unchanged as the status.
        MxmSetfrequentlyContactEntity entity = new MxmSetfrequentlyContactEntity();
        entity.setEmpId(empId);
        entity.setStatus(flag);
        enqueue(mMxmApiService.setfrequentlyContact(entity), callback);
    }

    /** The workspace's applications (api/v4/workspace/list), as JSON. */
    public void getWebApplication(XCallback<String, ErrorResult> callback) {
        MxmWorkSpaceEntity entity = new MxmWorkSpaceEntity();
        entity.setPlatForm(PLATFORM);
        entity.setAppKey(ConfigUtil.getAppKey());
        // The entity carries the platform and the configured app key.
        postForData("api/v4/workspace/list", entity, callback);
    }

    /** The user's frequent applications (api/v4/workspace/preference_list), as JSON. */
    public void getCommonAppLication(XCallback<String, ErrorResult> callback) {
        MxmCommonEntity entity = new MxmCommonEntity();
        entity.setAppkey(ConfigUtil.getAppKey());
        entity.setPlatForm(PLATFORM);
        postForData("api/v4/workspace/preference_list", entity, callback);
    }

    public void cancelSubscription(MxmCancelApplicationSubscriptionEntity entity, XCallback<Object, ErrorResult> callback) {
        enqueue(mMxmApiService.cancelSubscription(entity), callback);
    }

    public void getBannerList(MxmBennerEntity entity, XCallback<List<MxmBennerResult>, ErrorResult> callback) {
        enqueue(mMxmApiService.getBanner(entity), callback);
    }

    public void findEmoticonList(int page, int limit, XCallback<MxmFindEmoticonResult, ErrorResult> callback) {
        // page and limit are sent as given; nothing checks their range.
        MxmPagingEntity entity = new MxmPagingEntity();
        entity.setPage(page);
        entity.setLimit(limit);
        enqueue(mMxmApiService.findEmoticonList(entity), callback);
    }

    public void getHolidaySkinList(XCallback<List<MxmSkinDetailResult>, ErrorResult> callback) {
        enqueue(mMxmApiService.getHolidaySkinList(), callback);
    }

    public void getShareCode(XCallback<MxmShareCodeResult, ErrorResult> callback) {
        enqueue(mMxmApiService.getShareCode(new MxmShareCodeEntity(ConfigUtil.getAppKey())), callback);
    }

    /**
     * Asks for a newer version. The callback gets code 1 with the reason when the check failed, 2
     * when there is none, else 0 with the MxmCheckVersionResult as JSON.
     */
    public void checkUpdate(Context context, boolean isManual, final RouterCallback callback) {
        MxmCheckVersionEntity entity = new MxmCheckVersionEntity();
        entity.setAppKey(ConfigUtil.getAppKey());
        // The version compared is the engine parameter appVersion.
        entity.setAppVersion(LogicEngine.getInstance().getEngineParameter().appVersion);
        entity.setOs(PLATFORM);
        enqueue(mMxmApiService.checkUpdate(entity), new XCallback<MxmCheckVersionResult, ErrorResult>() {
            @Override
            public void onSuccess(MxmCheckVersionResult result) {
                // A success with no result or no download URL means no newer version, so the code
                // is 2.
                if (result == null || TextUtils.isEmpty(result.getDownloadUrl())) {
                    callback.callback(new RouterCallback.Result(2, "", ""));
                    return;
                }
                callback.callback(new RouterCallback.Result(0, "", new Gson().toJson(result)));
            }

            @Override
            public void onFail(ErrorResult error) {
                // The code is 1, and the ErrorResult message is the reason.
                callback.callback(new RouterCallback.Result(1, error.getMessage(), ""));
            }
        });
    }

    /**
     * Ends the session: tells the server, forgets the user, the cookies and, unless keepPassword,
     * the saved password (so the app does not sign in again by itself), closes the app's
     * activities and opens its launcher page.
     */
    public void logout(boolean keepPassword) {
        LogicEngine engine = LogicEngine.getInstance();
        Member user = engine.getUser();
        MxmLoginoutEntity entity = new MxmLoginoutEntity();
        // The user is read before setUser(null) below, so the request still names them; with no
        // user, the id is null.
        entity.setEmpId(user == null ? null : user.getId());
        entity.setImei(engine.getEngineParameter().imei);
        // Both outcomes clear the cookie store, so cookies go even when the server is unreachable.
        // This happens later, on the callback, after the rest of logout has run.
        mMxmApiService.logout(entity).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                Api.getInMemoryCookieStore().removeAll();
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                Api.getInMemoryCookieStore().removeAll();
            }
        });
        // The local session is cleared at once, without waiting for the server.
        engine.setUser(null);
        engine.getEngineParameter().gwAgent = null;
        if (!keepPassword) {
            // Stores an empty password under "userPwd" instead of removing the key.
            SharedPrefsHelper.put("userPwd", "");
        }
        Context context = engine.getContext();
        // Taken before the activities are finished; it is null when the package has no launcher
        // activity, and then nothing is started.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Walks a copy so removals made by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        if (launch != null) {
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
            // makes the launcher page start in a fresh task.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launch);
        }
    }

    public ResponseBody downloads(String url) throws IOException {
        // Delegates to the engine's FileTransController, which returns null for an empty URL or a
        // failed response and otherwise a body the caller must close.
        return LogicEngine.getInstance().getFileTransController().downloads(url);
    }

    /**
     * Finishes every live activity of the app but those of the class named keepClassName.
     */
    public void finishActivitiesByApplication(Context context, String keepClassName) {
        // Walks a copy of the list. Matching is on the exact class name, so all instances of that
        // class stay open and subclasses of it are still finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().getName().equals(keepClassName)) {
                activity.finish();
            }
        }
    }
}
