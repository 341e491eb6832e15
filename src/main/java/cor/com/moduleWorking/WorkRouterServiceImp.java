/*
 * Carries out the workspace router calls by delegating to the WorkspaceLogic singleton and the
 * WorkingDBHelper database. Each answer goes back through RouterCallback.Result as a code, message
 * and payload. Reads answer with Gson-serialized SpaceApplication records. Disabling and
 * uninstalling are followed by an app-wide broadcast that carries the plugin id under "funkey".
 * Refreshing and package loading are asynchronous and answer from XSimpleCallback methods.
 * Launching goes through startAppOverload, which opens http URLs in a browser and otherwise looks
 * up the local record by key.
 */
package cor.com.moduleWorking;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.annotations.RouterParam;
import com.selvono.coragent.CORAgent;
import com.google.gson.Gson;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XSimpleCallback;

import cor.com.moduleWorking.controller.FunctionDownloadListener;
import cor.com.moduleWorking.controller.UpdateDBCallback;
import cor.com.moduleWorking.controller.WorkspaceLogic;
import cor.com.moduleWorking.database.WorkingDBHelper;
import cor.com.moduleWorking.database.table.SpaceApplication;
import cor.com.moduleWorking.entitiy.DownloadItem;
import cor.com.moduleWorking.entitiy.Function;
import cor.com.moduleWorking.entitiy.FunctionGroup;
import cor.com.moduleWorking.eventbus.OnRefreshWorkspaceEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkRouterServiceImp {


    /**
     * Answers exactly as getLocalLightApp does, with the arguments in the other order; nothing is
     * returned directly.
     */
    public void getBusinessFunction(RouterCallback callback, @RouterParam("context") Context context) {
        getLocalLightApp(context, callback);
    }

    public void updateDisableStatusByKey(RouterCallback callback, @RouterParam("lightAppId") String key, @RouterParam("disabled") String status) {
        // Uses the context held by Initializer because no context is passed in. The callback is
        // answered only from success(), so the caller gets a reply only after the database update
        // reports success.
        WorkspaceLogic.getInstance(Initializer.getInstance().getContext()).updateDisableStatusById(key, status, new UpdateDBCallback() {
            @Override
            public void success() {
                // The broadcast is sent only after the stored state has changed, so receivers that
                // re-read the database see the new status.
                Intent itent = new Intent();
                itent.setAction("selvono.intent.action.ACTION_DISABLE_FUNCTION");
                // Extras are looked up by name, so renaming "funkey" or "diable_status" changes
                // what receivers of this action get.
                itent.putExtra("funkey", key);
                itent.putExtra("diable_status", status);
                Initializer.getInstance().getContext().sendBroadcast(itent);
                callback.callback(new RouterCallback.Result(0,"",""));
            }
        });
    }

    /**
     * Sends the uninstall broadcast right after uninstallApp returns, then reports success through
     * callback when one is supplied.
     */
    public void uninstallApp(RouterCallback callback,@RouterParam("lightAppId") String key) {
        WorkspaceLogic.getInstance(Initializer.getInstance().getContext()).uninstallApp(key);
        Intent itent = new Intent();
        itent.setAction("selvono.intent.action.ACTION_UNINSTALL_FUNCTION");
        itent.putExtra("funkey", key);
        Initializer.getInstance().getContext().sendBroadcast(itent);
        // The uninstall and the broadcast run even when callback is null; only the reply is
        // skipped.
        if (callback != null) {
            callback.callback(new RouterCallback.Result(0, "", ""));
        }
    }

    /**
     * Looks up a single record by key. When it is found, the reply is code 0 with the record as
     * JSON. When it is not, the reply is code -1 with a localized message and an empty payload.
     */
    public void getFunction(@RouterParam("context") Context context,
                            RouterCallback callback,
                            @RouterParam("key") String key) {
        // The result can only reach the caller through the callback, so without one the database
        // is not queried at all.
        if (callback == null) {
            return;
        }

        WorkingDBHelper dbHelper = WorkingDBHelper.getWorkingDBHelper(context);
        SpaceApplication app = dbHelper.querySpaceApplicationByKey(key);
        if (app != null) {
            callback.callback(new RouterCallback.Result(0, "", new Gson().toJson(app)));
        } else {
            callback.callback(new RouterCallback.Result(-1, context.getString(R.string.work_an_no_find_fun), ""));
        }
    }

    public void getLocalLightApp(@RouterParam("context") Context context, RouterCallback callback) {
        if (callback == null) {
            return;
        }

        WorkingDBHelper dbHelper = WorkingDBHelper.getWorkingDBHelper(context);
        List<SpaceApplication> spaceApplications = dbHelper.querySpaceApplication();
        if (spaceApplications != null) {
            for (SpaceApplication app : spaceApplications) {
                // Null entries are skipped here but stay in the list, and Gson writes them as null
                // in the JSON array.
                if (app == null) {
                    continue;
                }
                // The return value is discarded; the call runs on each non-null record before the
                // list is serialized.
                app.getCategoryIdList();
            }
            callback.callback(new RouterCallback.Result(0, "", new Gson().toJson(spaceApplications)));
        } else {
            // A null query result still carries "[]" as its payload, so callers can always parse
            // an array. An empty but non-null list instead answers code 0 with "[]".
            callback.callback(new RouterCallback.Result(-1, context.getString(R.string.work_an_no_find_fun), new Gson().toJson(new ArrayList())));
        }
    }

    public void onRefreshWorkspace(@RouterParam("context") Context context, RouterCallback callback) {
        if (callback == null) {
            return;
        }

        // This event has no data and is posted before getWebApps is called. Subscribers therefore
        // get it ahead of the event that carries the groups or the error.
        EventBus.getDefault().post(new OnRefreshWorkspaceEvent());
        WorkspaceLogic.getInstance(context).getWebApps(true, new XSimpleCallback<List<FunctionGroup>>() {
            @Override
            public void onSuccess(List<FunctionGroup> functionGroups) {
                // On success the event is posted before the callback is answered; on failure the
                // order is reversed.
                EventBus.getDefault().post(new OnRefreshWorkspaceEvent(functionGroups));
                callback.callback(new RouterCallback.Result(0, context.getString(R.string.work_refresh_workspace_success), ""));
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                callback.callback(new RouterCallback.Result(-1, context.getString(R.string.work_refresh_workspace_fail), ""));
                EventBus.getDefault().post(new OnRefreshWorkspaceEvent(errorResult));
            }
        });
    }

    public void getPublicPackage(@RouterParam("context") Context context, RouterCallback callback) {
        if (callback == null) {
            return;
        }
        // The loaded groups are not passed to the caller, only code 0 or -1 with the refresh
        // success or fail message.
        WorkspaceLogic.getInstance(context).getPublicPackage(new XSimpleCallback<List<FunctionGroup>>() {
                    @Override
                    public void onSuccess(List<FunctionGroup> functionGroups) {
                        callback.callback(new RouterCallback.Result(0, context.getString(R.string.work_refresh_workspace_success), ""));
                    }

                    @Override
                    public void onFail(ErrorResult errorResult) {
                        callback.callback(new RouterCallback.Result(-1, context.getString(R.string.work_refresh_workspace_fail), ""));
                    }
                }

        );
    }

    public void startAppOverload(@RouterParam("context") Context context,
                         RouterCallback callback,
                         @RouterParam("key") String key,
                         @RouterParam("name") String name,
                         @RouterParam("url") String url,
                         @RouterParam("javaScript") String javaScriptString,
                         @RouterParam("params") String paramsJSON) {

        // Logs all arguments joined together at error level, including null values.
        Log.e("Tag+++", key+name+url+javaScriptString+paramsJSON);
        Log.e("Tag+++", "开始调用方法");

        // The analytics event is recorded before any check, so a launch with a null key or an http
        // URL is counted as well.
        CORAgent.onEvent("8e366fbd", key, name);
        Log.e("Tag+++", "开始上传");

        // Any URL beginning with "http", https included, skips the key lookup and goes straight to
        // startWebBrowser with the key, 1 and an empty string.
        if (url != null && url.startsWith("http")) {
            WorkspaceLogic.getInstance(context).startWebBrowser(context, url, key, 1, "", callback);
            return;
        }

        if (key == null) {
            WorkspaceLogic.getInstance(context).showPromptDialog(context, context.getResources().getString(R.string.work_fun_key_is_empty), callback);
        } else {
            FunctionGroup functionGroup = null;
            // When a record exists it is wrapped as Function, then DownloadItem, then
            // FunctionGroup. With no record, startApp receives a null group, and the key itself is
            // not passed on.
            SpaceApplication function = WorkspaceLogic.getInstance(context).querySpaceApplicationByKey(key);
            if (function != null) {
                functionGroup = new FunctionGroup(new DownloadItem<Function>(new Function(function)));
            }
            WorkspaceLogic.getInstance(context).startApp(context, name, url, javaScriptString, paramsJSON, functionGroup, callback);
        }
    }

    public void startApp(@RouterParam("context") Context context,
                         RouterCallback callback,
                         @RouterParam("key") String key,
                         @RouterParam("name") String name,
                         @RouterParam("url") String url) {
        // Passes null for the javaScript and params values, so both launch paths share the same
        // checks and analytics event.
        startAppOverload(context, callback, key, name, url, null, null);
    }


        /**
         * 获取网页插件包
         */

        public void getWebPackage(@RouterParam("context") Context context, RouterCallback callback) {
            // Runs the same getWebApps(true, ...) load as onRefreshWorkspace but posts no events
            // and discards the loaded groups. callback is used without a null check.
            WorkspaceLogic.getInstance(context).getWebApps(true, new XSimpleCallback<List<FunctionGroup>>() {
                @Override
                public void onSuccess(List<FunctionGroup> functionGroups) {
                    callback.callback(new RouterCallback.Result(0, "", ""));
                }

                @Override
                public void onFail(ErrorResult errorResult) {
                    // A failure answers code 1 with the error's message, where the other methods
                    // in this class use -1.
                    callback.callback(new RouterCallback.Result(1, errorResult.getMessage(), ""));
                }
            });
        }

        private void downloadAllBusinessZip2(final List<FunctionGroup> functionGroups, final Context context) {
            // Hands all groups to downloadBusinessZip; the per-item notification does nothing.
            WorkspaceLogic.getInstance(context).downloadBusinessZip(functionGroups, new FunctionDownloadListener() {
                @Override
                public void oneCommonDownload(DownloadItem<Function> item, boolean isAllDownload) {

                }

                @Override
                public void allCommonDownload(boolean isSuccess) {
                    // Only completion with success is logged; a failed batch produces no action.
                    if (isSuccess) {
                        Log.e("Tag++++++++++", "下载所有轻应用包完成了");
                    }
                }
            });

    }
}
