/*
 * Exposes methods to the WebView page through @JavascriptInterface. Each takes the page's JSON
 * argument string and performs a native action; where it answers, it calls callBackHtml with a
 * page function name taken from the JSON and a payload. Dialogs are built inside runOnUiThread
 * because WebView calls bridge methods off the main thread. A JSON parse failure is logged, and in
 * most methods also shown as a parameter-error toast. Contacts, workspace refresh and front-end
 * apps go through CorRouter URIs, and uploads go through UploadUtil after the user confirms.
 */
package com.galdanex.access.js;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.galdanex.access.util.LogUtil;
import com.galdanex.access.util.ToastUtil;
import com.galdanex.access.util.Util;
import com.galdanex.agent.UserCollection;
import com.galdanex.network.UploadUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.access.js.JmWebEngineCallBack;
import com.selvono.js.BaseModule;
import com.selvono.js.WebEngineCallBack;
import com.selvono.xsimple.ijomoo.R;
import com.selvono.xsimple.control.web.WebControl;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MemEntity;
import com.solsavan.networkutil.UpdateManager;

import cor.com.module.util.FilePathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's "kndfunc" module, ported from the old app's KndFunc onto the web engine: the user
 * logged in, the page's close and back, network state, phone, SMS, clipboard, device id, opening
 * pages and apps, alerts.
 */
public class KndFunc extends BaseModule {

    /**
     * Holds state shared with the hosting web screen: the page's goBack script and its start
     * parameters.
     */
    private final JmWebEngineCallBack mJmCallBack;

    /**
     * Fills the fields inherited from BaseModule that the methods below read.
     */
    public KndFunc(Context context, Handler handler, WebEngineCallBack engineCallBack, JmWebEngineCallBack jmCallBack) {
        mContext = context;
        mHandler = handler;
        mEngineCallBack = engineCallBack;
        mJmCallBack = jmCallBack;
    }

    /**
     * 获取当前登录用户信息；goBack 为返回键时调用的页面方法
     */
    @JavascriptInterface
    public void getLoginInfo(String json) {
        LogUtil.d("HTML5", "kndfunc.getLoginInfo(" + json + ")");
        UserCollection.nativeEnable(mContext, "getLoginInfo", "获取用户信息");
        try {
            JSONObject jsonObject = new JSONObject(json);
            // This function name is used when the page names none.
            String sCallback = jsonObject.optString("sCallback", "KND.NativeCb.setLoginInfo");
            // An absent goBack stores an empty string.
            mJmCallBack.setGoBackJs(jsonObject.optString("goBack", ""));
            LogicEngine engine = LogicEngine.getInstance();
            // With no logged-in user, the answer still carries host, fileHost, token and params.
            JSONObject object = engine.getUser() == null ? new JSONObject() : new JSONObject(new Gson().toJson(engine.getUser()));
            // 服务器地址host
            object.put("host", LogicEngine.getMxmUrl());
            // 二进制文件服务器地址
            object.put("fileHost", LogicEngine.getMxmUrl() + LogicEngine.getAttachmentUrl());
            // 设备id
            object.put("token", getDevId());
            // 初始化程序时传入JS中的参数值
            String params = mJmCallBack.getPagerParams();
            // Empty parameters become {}. Parameters that are not a JSON object throw
            // JSONException, which ends in the toast, and the page gets no answer.
            object.put("params", new JSONObject(TextUtils.isEmpty(params) ? "{}" : params));
            callBackHtml(sCallback, object.toString());
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void goNative() {
        LogUtil.d("HTML5", "kndfunc.goNative()");
        UserCollection.nativeEnable(mContext, "goNative", "关闭页面");
        // finish is called only for an Activity context; otherwise the call has no effect.
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * 获取当前网络状态：type 为 netstate 时答 {type,state}，nettype 时答 {type,value}，否则两者都答
     */
    @JavascriptInterface
    public void checkNetwork(String json) {
        LogUtil.d("HTML5", "kndfunc.checkNetwork(" + json + ")");
        UserCollection.nativeEnable(mContext, "checkNetwork", "检测网络状态");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String sCallback = jsonObject.optString("sCallback");
            String type = jsonObject.optString("type");
            NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A network that is known but not available still counts as false.
            boolean isNet = info != null && info.isAvailable();
            JSONObject result = new JSONObject();
            result.put("type", type);
            // Traced cases: "netstate" gives {type,state}; "nettype" with a network gives
            // {type,value}; "nettype" without one gives {type,state:false}. Any other type gives
            // state false with no network, or both state and value with one.
            if (!"nettype".equals(type) || info == null) {
                result.put("state", isNet);
            }
            if (!"netstate".equals(type) && info != null) {
                // The type name, such as WIFI or MOBILE.
                result.put("value", info.getTypeName());
            }
            callBackHtml(sCallback, result.toString());
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * 打电话：phoneNum 中有多个号码（逗号分隔）时先选号码
     */
    @JavascriptInterface
    public void openPhone(String json) {
        LogUtil.d("HTML5", "kndfunc.openPhone(" + json + ")");
        UserCollection.nativeEnable(mContext, "openPhone", "打电话");
        try {
            String phoneNum = new JSONObject(json).optString("phoneNum");
            if (Util.isNull(phoneNum)) {
                ToastUtil.showToast(mContext, "电话号码为空");
                return;
            }
            // "110,120" gives two entries and a choice dialog.
            final String[] phones = phoneNum.split(",");
            if (phones.length == 1) {
                // With a single number, the whole phoneNum string is passed on unchanged.
                com.selvono.access.util.Util.goCallPhone(mContext, phoneNum);
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(mContext).setItems(phones, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the index of the tapped number in phones.
                            com.selvono.access.util.Util.goCallPhone(mContext, phones[which]);
                        }
                    }).show();
                }
            });
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * 发短信：phoneNum 逗号分隔，message 为内容
     */
    @JavascriptInterface
    public void openMsg(String json) {
        LogUtil.d("HTML5", "kndfunc.openMsg(" + json + ")");
        UserCollection.nativeEnable(mContext, "openMsg", "发短信");
        try {
            JSONObject jsonObject = new JSONObject(json);
            // In the regex, \, matches a comma and the replacement writes ;, so "a,b" becomes
            // "smsto:a;b".
            String to = jsonObject.optString("phoneNum").replaceAll("\\,", "\\;");
            Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + to));
            // The sms_body extra pre-fills the message text.
            it.putExtra("sms_body", jsonObject.optString("message"));
            mContext.startActivity(it);
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * 复制内容到剪贴板
     */
    @JavascriptInterface
    public void clipboard(String json) {
        LogUtil.d("HTML5", "kndfunc.clipboard(" + json + ")");
        try {
            JSONObject jsonObject = new JSONObject(json);
            ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // A missing data key copies an empty string.
            clip.setText(jsonObject.optString("data"));
            // The page gets {} only after the text is copied.
            callBackHtml(jsonObject.optString("sCallback"), "{}");
        } catch (JSONException e) {
            // This method shows no toast on a parse error.
            LogUtil.exception(e);
        }
    }

    /**
     * 设备id：答 {udid, token}
     */
    @JavascriptInterface
    public void getDevId(String json) {
        try {
            JSONObject object = new JSONObject();
            object.put("udid", getDevId());
            // udid and token carry the same ANDROID_ID value.
            object.put("token", getDevId());
            callBackHtml(new JSONObject(json).optString("sCallback"), object.toString());
        } catch (JSONException e) {
            LogUtil.exception(e);
        }
    }

    /**
     * 打开网页：type 为 sysWeb 时用系统浏览器，local 时为解压目录下的本地页面，否则在应用内打开
     */
    @JavascriptInterface
    public void toUrl(String json) {
        LogUtil.d("HTML5", "kndfunc.toUrl(" + json + ")");
        UserCollection.nativeEnable(mContext, "toUrl", "打开一个新的WebviewActivity");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String type = jsonObject.optString("type");
            String url = jsonObject.optString("url");
            // The type comparisons ignore case.
            if ("sysWeb".equalsIgnoreCase(type)) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                if ("local".equalsIgnoreCase(type)) {
                    // url is appended directly to the unzip directory's path.
                    url = "file://" + FilePathUtils.getDefaultUnzipFile() + url;
                }
                // Any other type, including none, opens in the app's own browser.
                WebControl.startWebBrowser(mContext, url, null);
            }
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * 提示框：title、content、confirmLab/cancelLab 为按钮文字，confirm/cancel 为点按钮时调用的页面方法
     */
    @JavascriptInterface
    public void showAlert(String json) {
        LogUtil.d("HTML5", "kndfunc.showAlert(" + json + ")");
        UserCollection.nativeEnable(mContext, "showAlert", "弹出AlertDialog提示框");
        try {
            final JSONObject jsonObject = new JSONObject(json);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                            .setTitle(jsonObject.optString("title"))
                            .setMessage(jsonObject.optString("content"))
                            .setCancelable(false)
                            .setPositiveButton(jsonObject.optString("confirmLab"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Buttons call their page function with an empty payload.
                                    callBackHtml(jsonObject.optString("confirm"), "");
                                }
                            });
                    // The cancel button is shown only when a label is given.
                    if (!TextUtils.isEmpty(jsonObject.optString("cancelLab"))) {
                        builder.setNegativeButton(jsonObject.optString("cancelLab"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callBackHtml(jsonObject.optString("cancel"), "");
                            }
                        });
                    }
                    builder.show();
                }
            });
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * 打开第三方应用 openPackage；未安装时下载 androidUrl（相对路径接在服务器地址后）
     */
    @JavascriptInterface
    public void openApp(String json) {
        LogUtil.d("HTML5", "kndfunc.openApp(" + json + ")");
        UserCollection.nativeEnable(mContext, "openApp", "打开第三方应用");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String openPackage = jsonObject.optString("openPackage");
            String androidUrl = jsonObject.optString("androidUrl");
            // optString returns "" for a missing key, so both absent and empty values end here.
            if (openPackage.equals("")) {
                ToastUtil.showToast(mContext, "该应用缺少必要的Android包名，请联系管理员解决");
                return;
            }
            // null when the package is not installed or has no launcher activity.
            Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(openPackage);
            if (launch != null) {
                mContext.startActivity(launch);
            } else if (androidUrl.equals("")) {
                ToastUtil.showToast(mContext, "该应用缺少必要的下载路径，请联系管理员解决");
            } else {
                String url = androidUrl;
                // The "http" prefix check also matches https addresses.
                if (!url.startsWith("http")) {
                    // One leading slash is dropped before the server address is prefixed:
                    // "/apps/x.apk" becomes the server address followed by "apps/x.apk".
                    url = LogicEngine.getMxmUrl() + (url.startsWith("/") ? url.substring(1) : url);
                }
                final String downUrl = url;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(mContext).setMessage("该功能未下载，是否确定下载？")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ToastUtil.showToast(mContext, "开始下载应用");
                                        // The file name is the part after the last slash, "x.apk"
                                        // in the example above.
                                        UpdateManager.getInstance().startNotiUpdateTask(mContext, downUrl, downUrl.substring(downUrl.lastIndexOf("/") + 1));
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, null).show();
                    }
                });
            }
        } catch (JSONException e) {
            // This method shows no toast on a parse error.
            LogUtil.exception(e);
        }
    }

    /**
     * 附件上传：filePath 上传到 url，成功时把服务器的回答交给 sCallback，失败时交给 fCallback
     */
    @JavascriptInterface
    public void goUpload(String json) {
        LogUtil.d("HTML5", "kndfunc.goUpload(" + json + ")");
        UserCollection.nativeEnable(mContext, "goUpload", "附件上传");
        try {
            JSONObject jsonObject = new JSONObject(json);
            final File file = new File(jsonObject.optString("filePath"));
            if (!file.exists()) {
                ToastUtil.showToast(mContext, "上传文件不存在,上传中断!");
                return;
            }
            final String sCallback = jsonObject.optString("sCallback");
            final String fCallback = jsonObject.optString("fCallback");
            final String url = jsonObject.optString("url");
            // The file leaves the phone only once the user agrees to send it to that address.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(mContext).setTitle("上传文件").setMessage(file.getName() + "\n" + url)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // quote produces a JSON string literal, so the page receives
                                    // "cancel" in quotes.
                                    callBackHtml(fCallback, JSONObject.quote("cancel"));
                                }
                            })
                            .setPositiveButton("上传", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    upload(file, url, sCallback, fCallback);
                                }
                            }).show();
                }
            });
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * Starts the upload and reports only its outcome. The begin and progress events are left
     * empty.
     */
    private void upload(File file, String url, final String sCallback, final String fCallback) {
        UploadUtil.getInstance(mContext).uploadFile(file, url, new UploadUtil.NetUploadListenner() {
            @Override
            public void begin(String taskId, long end) {
            }

            @Override
            public void progress(String taskId, long pos) {
            }

            @Override
            public void responseResult(String result) {
                // The server's reply is passed to the page as it came.
                callBackHtml(sCallback, result);
            }

            @Override
            public void responseException(String errorMsg) {
                // A null message becomes the text "null" before quoting.
                callBackHtml(fCallback, JSONObject.quote(String.valueOf(errorMsg)));
            }
        }, false, "");
    }

    /**
     * 刷新工作台
     */
    @JavascriptInterface
    public void refresh(String json) {
        // Asks the work component to refresh the workspace; the router's result is not read.
        CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri("CorComponentWork://method/onRefreshWorkspace"), new RouterCallback() {
            @Override
            public void callback(Result result) {
            }
        });
    }

    /**
     * 打开前端应用 funcKey
     */
    @JavascriptInterface
    public void openFunc(String json) {
        LogUtil.d("HTML5", "kndfunc.openFunc(" + json + ")");
        UserCollection.nativeEnable(mContext, "openFunc", "打开前端应用");
        try {
            String funcKey = new JSONObject(json).optString("funcKey");
            // funcKey goes into the query as given, with empty name and url: key abc gives
            // "...startApp?key=abc&name=&url=".
            CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri("CorComponentWork://method/startApp?key=" + funcKey + "&name=&url="), new RouterCallback() {
                @Override
                public void callback(Result result) {
                }
            });
        } catch (JSONException e) {
            LogUtil.exception(e);
        }
    }

    @JavascriptInterface
    public void checkUsers(String json) {
        LogUtil.d("HTML5", "kndfunc.checkUsers(" + json + ")");
        UserCollection.nativeEnable(mContext, "checkUsers", "通讯录选择人员");
        // Delegates entirely to selUsers, so the call is reported to UserCollection twice.
        selUsers(json);
    }

    /**
     * 通讯录选择人员：type 为 single 时只选一人，initUsers 为已选的 [{id}]；答 [{code,name,mail,userId}]
     */
    @JavascriptInterface
    public void selUsers(String json) {
        LogUtil.d("HTML5", "kndfunc.selUsers(" + json + ")");
        UserCollection.nativeEnable(mContext, "selUsers", "通讯录选择人员");
        try {
            JSONObject jsonObject = new JSONObject(json);
            // single sets maxCount to 1; any other type passes -1.
            boolean single = ("single").equals(jsonObject.optString("type"));
            final String sCallback = jsonObject.optString("sCallback");
            final String fCallback = jsonObject.optString("fCallback");
            JSONArray array = jsonObject.optJSONArray("initUsers");
            ArrayList<MemEntity> initUsers = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                // Only ids are sent; names are left empty.
                initUsers.add(new MemEntity(array.getJSONObject(i).optString("id"), ""));
            }
            final Gson gson = new Gson();
            // With single and one preselected id, the URI carries minCount=1, maxCount=1, an empty
            // excludeUsers list, and initUsers as Gson's JSON of the MemEntity list.
            String url = "CorComponentContact://method/startAddressBook?minCount=1&maxCount=" + (single ? 1 : -1)
                    + "&excludeUsers=[]&initUsers=" + gson.toJson(initUsers);
            CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri(url), new RouterCallback() {
                @Override
                public void callback(Result result) {
                    try {
                        // A non-zero result code sends {"status":"error","msg":...} to fCallback
                        // and no user list.
                        if (result.getCode() != 0) {
                            callBackHtml(fCallback, new JSONObject().put("status", "error").put("msg", result.getMsg()).toString());
                            return;
                        }
                        // If no list can be parsed, mems is null and the page receives [].
                        List<MemEntity> mems = gson.fromJson(result.getData(), new TypeToken<List<MemEntity>>() {
                        }.getType());
                        JSONArray users = new JSONArray();
                        for (int i = 0; mems != null && i < mems.size(); i++) {
                            MemEntity mem = mems.get(i);
                            // Each contact's fields are renamed for the page: login name to code,
                            // user name to name, email to mail, and user id to userId.
                            users.put(new JSONObject().put("code", mem.getLoginName()).put("name", mem.getUserName())
                                    .put("mail", mem.getEmail()).put("userId", mem.getUserId()));
                        }
                        callBackHtml(sCallback, users.toString());
                    } catch (JSONException e) {
                        // A failure here is only logged, and the page gets no callback.
                        LogUtil.exception(e);
                    }
                }
            });
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    private String getDevId() {
        // The device's ANDROID_ID, used both as the udid and as the token sent to the page.
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
