/*
 * Exposes native phone features to JavaScript in a WebView. Most @JavascriptInterface methods take
 * one JSON string, read their fields (usually including the page's success and failure callback
 * names, sCallback and fCallback), and then run a native action: an HTTP request, a location fix,
 * a file transfer, a dialog or an intent. Results go back through callBackHtml, which posts to
 * mHandler and loads a javascript: URL into mWebView, so answers reach the page when the
 * three-argument constructor supplied both. The state the methods share is the IMFileDao of upload
 * and download records, the latest RequestTask (cancelled by close) and the openLog toggle.
 * fileInDir keeps page-supplied file names inside a chosen directory before several of the file
 * writes and lookups.
 */
package com.selvono.access.js;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.calnelor.mobile.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.selvono.AppContext;
import com.galdanex.access.AccessInstance;
import xsimple.amap.android_show_map.ShowMapActivity;
import com.selvono.access.util.BitmapUtil;
import com.selvono.activity.WebViewActivity;
import com.selvono.data.DataCache;
import com.selvono.data.db.AccountDao;
import com.selvono.data.db.IMFileDao;
import com.selvono.entity.DownFileEntity;
import com.selvono.im.entity.User;
import com.selvono.im.manager.IMFileManager;
import com.selvono.im.manager.UserManager;
import com.selvono.im.util.MD5Util;
import com.selvono.msgsync.Http;
import com.selvono.msgsync.util.UserCollection;
import com.selvono.network.entity.PubURL;
import com.selvono.network.manager.DownloadFileManager;
import com.selvono.network.manager.RequestTask;
import com.galdanex.network.UploadUtil;
import com.selvono.utils.AlarmManager;
import com.selvono.utils.AsyncTask;
import com.selvono.utils.FilePathUtils;
import cor.com.module.util.KeyBoardUtils;
import com.selvono.utils.KndDownLoadManager;
import com.selvono.utils.LogUtil;
import com.selvono.utils.PubConstant;
import com.galdanex.access.util.ToastUtil;
import com.selvono.utils.Util;
import com.selvono.xsimple.widget.AlertDialogEx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one page. getLoginInfo casts mContext to WebViewActivity and goNative casts
 * it to Activity, so those calls need a context of that kind.
 */
public class KndFunc {

    /**
     * Used to reach system services, start activities and dialogs, and send broadcasts.
     */
    private Context mContext;

    /**
     * Holds upload records keyed by file path and size, and download records keyed by url or sha.
     * goDownload uses them to reuse a file already on disk instead of fetching it again.
     */
    private IMFileDao mIMFileDao;

    /**
     * Passed as the last argument of each RequestTask created by reqInterfaceProxy.
     */
    private static final String TAG = "KND";

    /**
     * Every callBackHtml call posts through this handler, and so does goUpload's confirm dialog.
     * The one-argument constructor leaves it null, so those paths need the three-argument
     * constructor.
     */
    private Handler mHandler = null;

    /**
     * The view that callback scripts are loaded into. When it is null, callBackHtml drops the
     * result and getLoginInfo skips setGoBackJs.
     */
    private WebViewActivity.IfWebview mWebView = null;

    /**
     * Starts true. openLog() reports "open" and flips it to false, then reports "close" and flips
     * it back, alternating on each call.
     */
    private boolean openLog = true;

    /**
     * Each reqInterfaceProxy call overwrites this field, so close() cancels only the most recent
     * request.
     */
    private RequestTask mRequestTask;

    /**
     * Leaves mHandler and mWebView null. Methods that reach callBackHtml cannot complete with an
     * instance built this way, while checkFileExists and the intent-only methods do not need
     * either field.
     */
    public KndFunc(Context context) {
        mContext = context;
        mIMFileDao = new IMFileDao(mContext);
    }

    /**
     * Full constructor for a bridge attached to a page. The handler and web view enable callbacks
     * to the page.
     */
    public KndFunc(Context mContext,Handler mHandler,WebViewActivity.IfWebview mWebView) {
        this.mWebView = mWebView;
        this.mHandler = mHandler;
        this.mContext = mContext;
        this.mIMFileDao = new IMFileDao(mContext);
    }

    /**
     * 获取当前登录用户信息
     * 
     * @param json
     */
    @JavascriptInterface
    public void getLoginInfo(String json) {
        // Most bridge methods start by logging the raw JSON and recording the method name with a
        // label through UserCollection.nativeEnable.
        LogUtil.d("HTML5", "kndfunc.getLoginInfo(" + json + ")");
        UserCollection.nativeEnable(mContext,"getLoginInfo", "获取用户信息");
        try {
            JSONObject jsonObject = new JSONObject(json);
            // If the page names no callback, the result goes to KND.NativeCb.setLoginInfo.
            String sCallback = jsonObject.optString("sCallback",
                    "KND.NativeCb.setLoginInfo");
            // A missing goBack yields "", and that empty string still replaces whatever
            // back-navigation script was set before.
            String goBack = jsonObject.optString("goBack", "");
            if (mWebView != null) {
                mWebView.setGoBackJs(goBack);
            }
            // The cached user_info object must be present. A null here is not a JSONException, so
            // the catch below does not handle it.
            JSONObject object = (JSONObject) DataCache.getInstance().get("user_info");
            /**
             * 服务器地址host
             */
            object.put("host", AppContext.getInstance().getAppHost());
            /**
             * 二进制文件服务器地址
             */
            object.put("fileHost", IMFileManager.getInstance(mContext)
                    .getDefaultDownloadPath());
            /**
             * 设备id
             */
            object.put("token", Util.getDevId(mContext));
            /**
             * 初始化程序时传入JS中的参数值
             */
            object.put("params", new JSONObject(((WebViewActivity)mContext).jsonParam));
            //角色信息
            object.put("roles", DataCache.getInstance().get("role_info"));

            /**
             * 返回数据
             */
            callBackHtml(sCallback, object.toString());
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * 请求应用内自定义接口，返回数据
     * 
     * @param json
     */
    @JavascriptInterface
    public void reqInterfaceProxy(String json) {

        LogUtil.d("HTML5", "kndfunc.reqInterfaceProxy(" + json + ")");
        UserCollection.nativeEnable(mContext,"reqInterfaceProxy", "代理请求数据");
        // When offline, the method shows a toast and returns before any callback, so neither
        // sCallback nor fCallback fires.
        if (!Util.isNetConnect(mContext)) {
            ToastUtil.showToast(mContext,
                    "亲！网络中断，请检查网络连接。");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String reqURL = jsonObject.optString("reqURL");//请求地址
            // An empty or missing reqURL also stops here without calling back to the page.
            if (Util.isNull(reqURL)) {
                ToastUtil.showToast(mContext, "请求地址为空,请求中断!");
                return;
            }
            String reqType = jsonObject.optString("reqType");//请求方式
            final String sCallback = jsonObject.optString("sCallback");
            final String fCallback = jsonObject.optString("fCallback");
            // POST is the default. The comparisons ignore case, so "GET" selects get, while
            // "patch" or an absent reqType stays post.
            Http.HTTP_TYPE type = Http.HTTP_TYPE.post;
            if ("get".equalsIgnoreCase(reqType)) {
                type = Http.HTTP_TYPE.get;
            } else if ("put".equalsIgnoreCase(reqType)) {
                type = Http.HTTP_TYPE.put;
            } else if ("delete".equalsIgnoreCase(reqType)) {
                type = Http.HTTP_TYPE.delete;
            }

            // Header values are copied as text through optString, so a numeric header such as 5 is
            // sent as "5". Any failure while iterating is printed, and the headers copied up to
            // that point are kept.
            JSONObject headerJsonObject = jsonObject.optJSONObject("header");
            Map<String, String> headerData = new HashMap<String, String>();
            if (headerJsonObject != null) {
                try {
                    Iterator<?> it = headerJsonObject.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        String value = headerJsonObject.optString(key);
                        headerData.put(key, value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // body is null when absent, unlike the other fields, which default to "". The datas
            // object is flattened into a string map the same way as the headers.
            String bodyData = jsonObject.optString("body",null);
            JSONObject datasJsonObj = jsonObject.optJSONObject("datas");
            Map<String, String> postData = new HashMap<String, String>();
            if (datasJsonObj != null) {
                try {
                    Iterator<?> it = datasJsonObj.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        String value = datasJsonObj.optString(key);
                        postData.put(key, value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On success the server JSON goes to sCallback unchanged. On failure the message is
            // wrapped as {"status":"error","msg":...} for fCallback.
            mRequestTask = new RequestTask(mContext, new RequestTask.RequestListener() {
                @Override
                public void responseResult(JSONObject jsonObject) {
                    callBackHtml(sCallback, jsonObject.toString());
                }

                @Override
                public void responseException(String errorMessage) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("status", "error");
                        jsonObject.put("msg", errorMessage);
                    } catch (JSONException e) {
                    }
                    callBackHtml(fCallback, jsonObject.toString());
                }
            }, false, "", TAG);

            // Method, headers, raw body and form fields travel together in one PubURL.
            PubURL pubUrl = new PubURL(reqURL, type, headerData, bodyData, postData);
            LogUtil.d("请求地址：", pubUrl.toString());
            // The request runs asynchronously, and the listener calls back later. The task is kept
            // in mRequestTask so close() can cancel it.
            mRequestTask.execute(pubUrl);

        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * 关闭WebviewActivity
     */
    @JavascriptInterface
    public void goNative() {

        LogUtil.d("HTML5", "kndfunc.goNative()");
        UserCollection.nativeEnable(mContext,"goNative", "关闭页面");
        // The keyboard is closed using the focused view before finishing. Otherwise it could stay
        // open over the screen underneath.
        if (mContext != null) {      
            KeyBoardUtils.closeKeybord(((Activity)mContext).getCurrentFocus(),mContext);      
            ((Activity)mContext).finish();
        }
    }

    /**
     * 获取当前网络状态
     */

    @JavascriptInterface
    public void checkNetwork(String json) {

        LogUtil.d("HTML5", "kndfunc.checkNetwork(" + json + ")");
        UserCollection.nativeEnable(mContext,"checkNetwork", "检测网络状态");
        // Stays false when there is no active network, since getActiveNetworkInfo then returns
        // null.
        boolean isNet = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String sCallback = jsonObject.optString("sCallback");
            String type = jsonObject.optString("type");
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                isNet = mNetworkInfo.isAvailable();
            }

            JSONObject NetObj = new JSONObject();
            NetObj.put("type", type);
            NetObj.put("state", isNet);

            // There are four reply shapes. "netstate" gets {type,state}. "nettype" with a network
            // gets {type,value}. Any other type with a network gets {type,value,state}. Without a
            // network, anything but "netstate" gets {type,state}, so offline "nettype" yields
            // {"type":"nettype","state":false}.
            if ("netstate".equals(type)) {
                callBackHtml(sCallback, NetObj.toString());
            } else if (mNetworkInfo != null) {

                // The connection type name from NetworkInfo, such as "WIFI" or "MOBILE".
                String state = mNetworkInfo.getTypeName();
                JSONObject TypeObj = new JSONObject();
                TypeObj.put("type", type);
                TypeObj.put("value", state);

                if ("nettype".equals(type)) {
                    callBackHtml(sCallback, TypeObj.toString());
                } else {
                    JSONObject AllObj = new JSONObject();
                    AllObj.put("type", type);
                    AllObj.put("value", state);
                    AllObj.put("state", isNet);
                    callBackHtml(sCallback, AllObj.toString());
                }
            } else {
                JSONObject OthObj = new JSONObject();
                OthObj.put("type", type);
                OthObj.put("state", isNet);
                callBackHtml(sCallback, OthObj.toString());
            }
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * 返回html参数
     * 
     * @param name
     * @param value
     */
    private void callBackHtml(final String name, final String value) {

        // Bridge methods are called off the UI thread, and the WebView must be driven from its own
        // thread. So the script is posted through mHandler, which arrives later than the bridge
        // call returns.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                /**
                 * 返回数据
                 */
                if (mWebView != null) {
                    String url;
                    // An empty value calls the function with no arguments, as in name();.
                    // showAlert relies on this.
                    if (TextUtils.isEmpty(value)) {
                        url = "javascript:" + name + "();";
                    } else {
                        // org.json escapes "/" as "\/". This undoes it, so {"u":"a\/b"} becomes
                        // {"u":"a/b"}. The value is spliced in as JavaScript source, so it must
                        // already be a valid expression such as JSON text.
                        url = "javascript:" + name + "(" + value.replaceAll("\\\\/", "/") + ");";
                    }
                    mWebView.loadUrl(url);

                    LogUtil.d("HTML5", url);
                }
            }
        });
    }

    @JavascriptInterface
    public void openPhone(String json) {
        LogUtil.d("HTML5", "kndfunc.openPhone(" + json + ")");
        UserCollection.nativeEnable(mContext,"openPhone", "打电话");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String phoneNum = jsonObject.optString("phoneNum");
            // An empty number shows a toast. A single number dials directly. A comma-separated
            // list such as "123,456" is split into two entries and offered for selection.
            if (Util.isNull(phoneNum)) {
                ToastUtil.showToast(mContext, "电话号码为空");
            } else if (!phoneNum.contains(",")) {
                Util.goCallPhone(mContext, phoneNum);
            } else {
                String[] phones = phoneNum.split(",");
                Util.selectCallPhone(mContext, phones);
            }

        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    @JavascriptInterface
    public void openMsg(String json) {
        LogUtil.d("HTML5", "kndfunc.openMsg(" + json + ")");
        UserCollection.nativeEnable(mContext,"openMsg", "发短信");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String to = jsonObject.optString("phoneNum");
            String message = jsonObject.optString("message");
            // The regex matches each comma, and the escaped replacement yields a plain semicolon,
            // so "123,456" becomes "123;456" as the recipient list of the smsto: URI.
            to = to.replaceAll("\\,", "\\;");
            Uri uri = Uri.parse("smsto:" + to);
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            // The text is handed to the messaging app as the sms_body extra. The user still sends
            // it from there.
            it.putExtra("sms_body", message);
            mContext.startActivity(it);
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    @JavascriptInterface
    public void openEmail(String json) {
        LogUtil.d("HTML5", "kndfunc.openEmail(" + json + ")");
        UserCollection.nativeEnable(mContext,"openEmail", "发邮件");
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String recemail = jsonObject.optString("recemail");
            final String emailTitle = jsonObject.optString("emailtitle");
            final String emailContent = jsonObject.optString("emailcontent");
            final String attachmentName = jsonObject.optString("attachmentName");
            final String attachmentBase64 = jsonObject.optString("attachmentBase64");
            // Without both an attachment name and its Base64 data, the mail is composed at once
            // with no attachment.
            if (Util.isNull(attachmentName) || Util.isNull(attachmentBase64)) {
                sendEmail(recemail, emailTitle, emailContent, null);
                return;
            }
            // The Base64 attachment is written to a file first, and the mail is composed
            // afterwards with that file.
            new AsyncTask<Void, Void, File>() {
                @Override
                protected File doInBackground(Void... params) {
                    File file;
                    try {
                        // fileInDir rejects names that resolve outside the default directory, such
                        // as "../x". The IOException is caught below, and the mail goes out
                        // without an attachment.
                        file = fileInDir(FilePathUtils.getDefaultFilePath(), attachmentName);
                        BitmapUtil.addRecodeToSDCardCache(attachmentBase64, file);
                    } catch (Exception e) {
                        LogUtil.exception(e);
                        file = null;
                    }
                    // null here means decoding or writing failed. onPostExecute still composes the
                    // mail, just without a stream.
                    return file;
                }

                @Override
                protected void onPostExecute(File file) {
                    sendEmail(recemail, emailTitle, emailContent, file);
                };
            }.execute();
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    private void sendEmail(String recemail, String emailTitle, String emailContent, File file) {

        // The octet-stream type lets the chooser offer apps that accept arbitrary attachments.
        Intent email = new Intent(android.content.Intent.ACTION_SEND);
        email.setType("application/octet-stream");
        // EXTRA_EMAIL expects an array, so the single address is wrapped in one.
        String[] emailReciver = {recemail};
        email.putExtra(android.content.Intent.EXTRA_EMAIL, emailReciver);
        email.putExtra(android.content.Intent.EXTRA_SUBJECT, emailTitle);
        email.putExtra(android.content.Intent.EXTRA_TEXT, emailContent);
        if (file != null) {
            email.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        mContext.startActivity(Intent.createChooser(email,
                mContext.getString(R.string.select_mail_app)));
    }

    @JavascriptInterface
    public void countNews(String json) {

        LogUtil.d("HTML5", "kndfunc.countNews(" + json + ")");
        UserCollection.nativeEnable(mContext,"countNews", "提供给JS调用的处理消息个数更新方法");
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.optString("type");
            String shortCode = jsonObject.optString("shortCode");
            String news = jsonObject.optString("news");
            // The count is cached under shortCode, and listeners are told to refresh, before the
            // database write.
            DataCache.getInstance().put(shortCode, news);
            mContext.sendBroadcast(new Intent(PubConstant.REFRESH_QIPAO));
            // news must be an integer string. For "" or "abc", parseInt throws
            // NumberFormatException, which is only logged, after the cache and broadcast have
            // already been updated.
            new AccountDao(mContext).updateFunctionMsg(shortCode, Integer.parseInt(news));

        } catch (NumberFormatException e) {
            LogUtil.exception(e);
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    @JavascriptInterface
    public void bcardScan(String json) {
        LogUtil.d("HTML5", "kndfunc.bcardScan(" + json + ")");
        UserCollection.nativeEnable(mContext,"bcardScan", "名片全能王");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String bcardType = jsonObject.optString("bcardType");
            final String sCallback = jsonObject.optString("sCallback");
            final String fCallback = jsonObject.optString("fCallback");
            int type;
            // "capture" maps to mode 1. Any other value, including an absent bcardType, maps to
            // mode 2.
            if("capture".equals(bcardType)) {
                type = 1;
            } else {
                type = 2;
            }
            AccessInstance.getInstance(mContext).goVCardDiscern(type, new AccessInstance.AccessCallBack() {
                
                @Override
                public void success(String result) {
                    // The scan result string is passed to the page as given, so it must be valid
                    // JavaScript.
                    callBackHtml(sCallback,result);
                }
                
                @Override
                public void error(String msg) {
                    // Every error is reported to the page as {"status":"cancel"}, whatever msg
                    // says.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("status", "cancel");
                    } catch (JSONException e1) {
                    }
                    callBackHtml(fCallback, jsonObject.toString());
                }
            });
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }

    }

    @JavascriptInterface
    public void goUpload(String json) {
        LogUtil.d("HTML5", "kndfunc.goUpload(" + json + ")");
        UserCollection.nativeEnable(mContext,"goUpload", "附件上传");
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String url = jsonObject.optString("url");
            final String filePath = jsonObject.optString("filePath");
            // An empty filePath gives File(""), which does not exist, so the toast is shown and
            // nothing is uploaded.
            final File file = new File(filePath);
            if (!file.exists()) {
                ToastUtil.showToast(mContext, "上传文件不存在,上传中断!");
                return;
            }

            final String sCallback = jsonObject.optString("sCallback");
            final String fCallback = jsonObject.optString("fCallback");
            // The size as text, together with filePath, forms the key under which a finished
            // upload is recorded.
            final String fileSize = file.length()+"";
            String uuid = mIMFileDao.getUploadInfo(filePath,fileSize);
            if(!Util.isNull(uuid))
            {

            }
            // The listener forwards the server reply to sCallback first, then records it with its
            // uuid. A reply that is not JSON still reaches the page, but its record is skipped by
            // the catch. Progress and begin events are ignored.
            final UploadUtil.NetUploadListenner listener = new UploadUtil.NetUploadListenner() {

                @Override
                public void responseResult(final String msg) {

                    callBackHtml(sCallback, msg);
                    try
                    {
                        JSONObject jsonObject = new JSONObject(msg);
                        mIMFileDao.addUploadInfo(
                                msg,
                                jsonObject.optString("uuid"),
                                filePath,
                                fileSize);
                    }
                    catch(Exception e)
                    {
                        LogUtil.exception(e);
                    }

                }

                @Override
                public void responseException(String errorMsg) {
                    // The error text is spliced into the script unquoted, so the page sees it as a
                    // JavaScript expression.
                    callBackHtml(fCallback, errorMsg);
                }

                @Override
                public void progress(String file, long progress) {
                }

                @Override
                public void begin(String file, long allSize) {

                }
            };
            // The file leaves the phone only once the user agrees to send it to that address.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AlertDialogEx.Builder builder = new AlertDialogEx.Builder(mContext);
                    builder.setTitle("上传文件");
                    // The dialog shows the file name and the destination URL, so the user sees
                    // both before agreeing.
                    builder.setMessage(file.getName() + "\n" + url);
                    builder.setPositiveButton("上传", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            UploadUtil.getInstance(mContext).uploadFile(file, url, listener, false, "");
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining reports the bare word cancel to fCallback, spliced in as
                            // script like the other values.
                            callBackHtml(fCallback, "cancel");
                        }
                    });
                    builder.create().show();
                }
            });

        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }

    }

    @JavascriptInterface
    public void goDownload(String json) {
        LogUtil.d("HTML5", "kndfunc.goDownload(" + json + ")");
        UserCollection.nativeEnable(mContext,"goDownload", "文件下载");
        try {
            // parameter analysis
            JSONObject jsonObject = new JSONObject(json);
            final String type = jsonObject.optString("type");
            final String endBack = jsonObject.optString("endBack");
            final String sCallback = jsonObject.optString("sCallback");
            final String fCallback = jsonObject.optString("fCallback");
            // The file object is required. Without it, file is null, the next line throws, and the
            // generic catch only logs it, so the page gets no answer.
            final JSONObject file = jsonObject.optJSONObject("file");
            final String url = file.optString("url");
            final String sha = file.optString("sha");
            final String name = file.optString("name");            
            // Two routes. With a url, the file is fetched by DownloadFileManager into the
            // received-files directory and recorded under the url. Without one, it is queued on
            // IMFileManager and recorded under the sha.
            if(!Util.isNull(url))
            {
                String filePath = mIMFileDao.getDownloadInfo(url);
                // A record is reused only while its file still exists. A deleted file is
                // downloaded again.
                if(Util.isNull(filePath)||!new File(filePath).exists())
                {
                    // The target is the received-files directory plus the page's name, checked by
                    // fileInDir. A name that escapes the directory throws IOException, which the
                    // outer catch logs.
                    DownloadFileManager.downloadFile(mContext, fileInDir(com.selvono.im.util.FilePathUtils.getIntance(mContext).getRecvFilePath(),name).getAbsolutePath(), url, new DownloadFileManager.DownloadListenner() {
                        
                        @Override
                        public void downloadProgress(String path, int progress) {
                            
                        }
                        
                        @Override
                        public void downloadFinish(String path, File saveFile) {
                            // fileDispose runs before the record is saved and before sCallback
                            // gets the file description. With endBack "1" or "3", fileDispose has
                            // already called sCallback with imgData, so the page hears sCallback
                            // twice.
                            fileDispose(type,sCallback,endBack,saveFile.getAbsolutePath());
                            // Slashes are unescaped so the stored JSON and the callback carry
                            // plain URLs.
                            String json = file.toString().replaceAll("\\\\/","/");
                            mIMFileDao.addDownloadInfo(
                                    json,
                                    url,
                                    saveFile.getAbsolutePath(),
                                    String.valueOf(saveFile.length()));
                            callBackHtml(sCallback, json);
                        }
                        
                        @Override
                        public void downloadError(String path) {
                            String json = file.toString().replaceAll("\\\\/","/");
                            callBackHtml(fCallback, json);
                        }
                        
                        @Override
                        public void downloadBegin(String path, int allSize) {
                            
                        }
                    });
                }
                else
                {
                    // On a cache hit, sCallback receives "{}" rather than the file description.
                    fileDispose(type,sCallback,endBack,filePath);
                    callBackHtml(sCallback, "{}");
                }
            }
            else
            {
                String filePath = mIMFileDao.getDownloadInfo(sha);
                if(Util.isNull(filePath)||!new File(filePath).exists())
                {
                    // The file JSON is queued with the default file path, and the returned id
                    // selects it for download.
                    int id = com.selvono.im.manager.IMFileManager.getInstance(mContext).addDownloadItem(file.toString(), FilePathUtils.getDefaultFilePath());
                    com.selvono.im.manager.IMFileManager.getInstance(mContext).download(id, new com.selvono.im.manager.IMFileManager.FileTransCallback() {

                        @Override
                        public void onSucess(String info) {
                            // This route does not call sCallback itself. The page hears success
                            // only through fileDispose when endBack is "1" or "3".
                            fileDispose(type,sCallback,endBack,info);
                            String json = file.toString().replaceAll("\\\\/","/");
                            mIMFileDao.addDownloadInfo(
                                    json,
                                    sha,
                                    info,
                                    String.valueOf(new File(info).length()));
                            // The media scanner is told about the new file so gallery-style apps
                            // can list it.
                            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + info)));
                        }

                        @Override
                        public void onProgress(int pos) {

                        }

                        @Override
                        public void onFaild(String err) {
                            // The error text is passed through unquoted, as in goUpload.
                            callBackHtml(fCallback, err);
                        }
                    });
                }
                else
                {
                    // A cached sha file is only handed to fileDispose, with no separate sCallback.
                    fileDispose(type,sCallback,endBack,filePath);
                }
            }
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        } catch (Exception e) {
            LogUtil.exception(e);
        }
    }

    /**
     * Both the joined path and the base are made canonical, which removes ".." and resolves links.
     * The result must then start with the base plus a separator. For dir "/d/x", "a.png" passes,
     * but "../y" becomes "/d/y" and throws. The separator also blocks "../xy/f", which as
     * "/d/xy/f" would share the bare prefix "/d/x".
     */
    private static File fileInDir(String dir, String name) throws IOException {
        File file = new File(dir, name);
        String base = new File(dir).getCanonicalPath();
        if (!file.getCanonicalPath().startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    /**
     * Width, height and quality are passed to BitmapUtil.bitmapToString when fileDispose sends
     * image data to the page.
     */
    private static final int mWidth = 150;

    private static final int mHeight = 150;

    private static final int mQuality = 80;

    /**
     * endBack chooses what happens after a download. "0" does nothing. "1" sends {"imgData":...}
     * to sCallback. "2" opens the file. "3" opens it and then sends imgData. Any other value,
     * including "" when absent, does nothing.
     */
    private void fileDispose(String type,String sCallback,String endBack,String path)
    {
        if ("0".equals(endBack)) {

        } else if ("1".equals(endBack)) {
            try {
                JSONObject jsonObject = new JSONObject();
                String value = BitmapUtil.bitmapToString(path,mWidth,mHeight,mQuality);
                jsonObject.put("imgData", value);
                callBackHtml(sCallback, jsonObject.toString());
            } catch (JSONException e) {
            }
        } else if ("2".equals(endBack)) {
            if (!Util.isNull(type)) {
                // In mode "2", type "OFFICE" goes straight to openFile. Other non-empty types try
                // openFileByType and fall back to openFile if it throws.
                if ("OFFICE".equals(type)) {
                    AccessInstance.getInstance(mContext).openFile(path);
                } else {
                    try {
                        AccessInstance.getInstance(mContext).openFileByType(type,path);
                    } catch (Exception e) {
                        AccessInstance.getInstance(mContext).openFile(path);
                    }
                }
            } else {
                AccessInstance.getInstance(mContext).openFile(path);
            }
        } else if ("3".equals(endBack)) {
            // Unlike mode "2", mode "3" has no special case for "OFFICE", so it tries
            // openFileByType for that type as well.
            if (!Util.isNull(type)) {
                try {
                    AccessInstance.getInstance(mContext).openFileByType(type, path);
                } catch (Exception e) {
                    AccessInstance.getInstance(mContext).openFile(path);
                }
            } else {
                AccessInstance.getInstance(mContext).openFile(path);
            }
            try {
                JSONObject jsonObject = new JSONObject();
                String value = BitmapUtil.bitmapToString(path,mWidth,mHeight,mQuality);
                jsonObject.put("imgData", value);
                callBackHtml(sCallback, jsonObject.toString());
            } catch (JSONException e) {
            }
        }
    }
    @JavascriptInterface
    public void saveImageToGallery(String json) {
        LogUtil.d("HTML5", "kndfunc.saveImageToGallery(" + json + ")");
        UserCollection.nativeEnable(mContext,"saveImageToGallery", "保存图片到相册");
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String sCallback = jsonObject.optString("sCallback");
            final String fCallback = jsonObject.optString("fCallback");
            String url = jsonObject.optString("url");            
            // The file name is the MD5 of the url plus .png, so one url maps to one album file. A
            // second request for the same url returns at once with the existing path.
            final String locPath = com.selvono.im.util.FilePathUtils.getAlbumDir()+"/"+MD5Util.encode(url)+".png";
            File file = new File(locPath);
            if(file.exists())
            {
                JSONObject result = new JSONObject();
                result.put("status", "success");
                result.put("msg","保存成功");
                result.put("path",locPath);
                callBackHtml(sCallback, result.toString());
            }
            else
            {
                DownloadFileManager.downloadFile(mContext, locPath, url, new DownloadFileManager.DownloadListenner() {
                    
                    @Override
                    public void downloadBegin(String path, int allSize) {
                    }
                    
                    @Override
                    public void downloadFinish(String path, File saveFile) {
                        // The media scanner broadcast lets the gallery list the newly saved image.
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveFile.getAbsolutePath())));
                        JSONObject result = new JSONObject();
                        try {
                            result.put("status", "success");
                            result.put("msg","保存成功");
                            result.put("path",locPath);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callBackHtml(sCallback, result.toString());
                    }
                    
                    @Override
                    public void downloadProgress(String path, int progress) {
                    }
                    
                    @Override
                    public void downloadError(String path) {
                        JSONObject result = new JSONObject();
                        try {
                            // The page must compare against the literal "faild" as written here,
                            // which is also used by share and gotoESpace.
                            result.put("status", "faild");
                            result.put("msg","保存失败");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callBackHtml(fCallback, result.toString());
                    }
                });
            }
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        } catch (Exception e) {
            LogUtil.exception(e);
        }

    }

    @JavascriptInterface
    public void getCurrentCoordinate(String json) {
        LogUtil.d("HTML5", "kndfunc.getCurrentCoordinate(" + json + ")");
        UserCollection.nativeEnable(mContext,"getCurrentCoordinate", "地址转经纬度");
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String address = jsonObject.optString("address");
            final String sCallback = jsonObject.optString("sCallback");
            final String fCallback = jsonObject.optString("fCallback");

            // Geocoding runs asynchronously. The answer arrives later in KndGeocodeSearch, which
            // carries the callback names.
            GeocodeSearch gs = new GeocodeSearch(mContext);
            gs.setOnGeocodeSearchListener(new KndGeocodeSearch(sCallback, fCallback));
            // 地址查询
            GeocodeQuery query = new GeocodeQuery(address, "");
            gs.getFromLocationNameAsyn(query);
        } catch (Exception e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * Holds the page's callback names, because the search result comes back after
     * getCurrentCoordinate has returned.
     */
    class KndGeocodeSearch implements GeocodeSearch.OnGeocodeSearchListener {

        public String sCallback;

        public String fCallback;

        KndGeocodeSearch(String sCallback, String fCallback) {
            this.sCallback = sCallback;
            this.fCallback = fCallback;
        }

        @Override
        public void onGeocodeSearched(GeocodeResult result, int code) {
            // Success needs the success code and at least one match. Only the first match is used.
            if (code == AMapException.CODE_AMAP_SUCCESS && result != null
                    && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                // The point's text is split at the comma, with the part before taken as latitude
                // and the part after as longitude, and both are sent as strings.
                String[] loAndlat = address.getLatLonPoint().toString().split("\\,");
                String latitude = loAndlat[0];
                String longitude = loAndlat[1];
                String province = address.getProvince();
                String city = address.getCity();
                String district = address.getDistrict();

                JSONObject object;
                try {
                    object = new JSONObject();
                    object.put("latitude", latitude);
                    object.put("longitude", longitude);
                    object.put("province", province);
                    object.put("city", city);
                    object.put("district", district);
                    callBackHtml(sCallback, object.toString());
                } catch (JSONException e) {
                    LogUtil.exception(e);
                }

            } else {
                // Any failure, including no matches, reaches the page only as {"status":"error"},
                // with no code or reason.
                JSONObject object;
                try {
                    object = new JSONObject();
                    object.put("status", "error");
                    callBackHtml(fCallback, object.toString());
                } catch (JSONException e) {
                    LogUtil.exception(e);
                }

            }
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult arg0, int arg1) {

        }
    }

    @JavascriptInterface
    public void getQDLocationInfo(String json) {
        LogUtil.d("HTML5", "kndfunc.getQDLocationInfo(" + json + ")");
        UserCollection.nativeEnable(mContext,"getQDLocationInfo", "返回定位详细信息");
        // When offline, the method shows a toast and returns without calling either callback.
        if (!Util.isNetConnect(mContext)) {
            ToastUtil.showToast(mContext,
                    "亲！网络中断，请检查网络连接。");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String sCallback = jsonObject.optString("sCallback");
            final String fCallback = jsonObject.optString("fCallback");

            // High-accuracy mode with a single fix. The client stops after one result.
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);

            // Each call builds its own client, so concurrent requests do not share one listener.
            final AMapLocationClient mlocationClient = new AMapLocationClient(mContext);
            mlocationClient.setLocationOption(mLocationOption);

            mlocationClient.setLocationListener(new AMapLocationListener() {

                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    // The client is destroyed as soon as the single result arrives, before the
                    // reply is built.
                    mlocationClient.onDestroy();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // An error code of 0 marks a good fix. This variant sends status "true" as
                        // a string and adds province, city and district to the coordinates and
                        // address.
                        if (amapLocation != null && amapLocation.getErrorCode() == 0) {

                            jsonObject.put("status", "true");
                            jsonObject.put("latitude", amapLocation.getLatitude());
                            jsonObject.put("longitude", amapLocation.getLongitude());
                            jsonObject.put("province", amapLocation.getProvince());
                            jsonObject.put("city", amapLocation.getCity());
                            jsonObject.put("district", amapLocation.getDistrict());
                            jsonObject.put("address", amapLocation.getAddress());

                            callBackHtml(sCallback, jsonObject.toString());

                        } else {
                            jsonObject.put("status", "error");
                            callBackHtml(fCallback, jsonObject.toString());
                        }
                    } catch (JSONException e) {
                        LogUtil.exception(e);
                        ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
                    }

                }
            });

            // The listener is set first, so the single result has a receiver when location starts.
            mlocationClient.startLocation();
        } catch (Exception e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }

    }

    @JavascriptInterface
    public void getLocationInfo(String json) {
        LogUtil.d("HTML5", "kndfunc.getLocationInfo(" + json + ")");
        UserCollection.nativeEnable(mContext,"getLocationInfo", "返回定位详细信息");
        if (!Util.isNetConnect(mContext)) {
            ToastUtil.showToast(mContext,
                    "亲！网络中断，请检查网络连接。");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String sCallback = jsonObject.optString("sCallback");
            final String fCallback = jsonObject.optString("fCallback");
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);

            final AMapLocationClient mlocationClient = new AMapLocationClient(mContext);
            mlocationClient.setLocationOption(mLocationOption);

            mlocationClient.setLocationListener(new AMapLocationListener() {

                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    mlocationClient.onDestroy();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // Unlike getQDLocationInfo, a good fix sends only latitude, longitude and
                        // address, with no status field.
                        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                            jsonObject.put("latitude", amapLocation.getLatitude());
                            jsonObject.put("longitude", amapLocation.getLongitude());
                            jsonObject.put("address", amapLocation.getAddress());
                            callBackHtml(sCallback, jsonObject.toString());

                        } else {
                            jsonObject.put("status", "error");
                            callBackHtml(fCallback, jsonObject.toString());

                        }
                    } catch (JSONException e) {
                        LogUtil.exception(e);
                        ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
                    }

                }
            });

            mlocationClient.startLocation();
        } catch (Exception e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    @JavascriptInterface
    public void showMyLocation(String json) {
        LogUtil.d("HTML5", "kndfunc.showMyLocation(" + json + ")");
        UserCollection.nativeEnable(mContext,"showMyLocation", "查看定位");
        try {
            // The page's JSON is passed unparsed as the "json" extra. ShowMapActivity reads it,
            // and nothing is sent back to the page.
            Intent intent = new Intent(mContext, ShowMapActivity.class);
            intent.putExtra("json", json);
            mContext.startActivity(intent);
        } catch (Exception e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    @JavascriptInterface
    public void openLog(String json) {
        LogUtil.d("HTML5", "kndfunc.openLog(" + json + ")");
        UserCollection.nativeEnable(mContext,"openLog", "调试日志");
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            final String sCallback = jsonObject.optString("sCallback");
            jsonObject.optString("fCallback");
            JSONObject object = new JSONObject();
            // The reported message is chosen before the flag flips. The first call says the log is
            // opened, the next says it is closed, and so on.
            if (openLog)
            {
                object.put("msg", "打开调试日志");
                openLog = false;
                callBackHtml(sCallback, object.toString());
            }
            else
            {
                object.put("msg", "关闭调试日志");
                callBackHtml(sCallback, object.toString());
                openLog = true;
            }
        }
        catch (Exception e)
        {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }
    
    @JavascriptInterface
    public void checkUsers(String json) {
        LogUtil.d("HTML5", "kndfunc.checkUsers(" + json + ")");
        UserCollection.nativeEnable(mContext,"checkUsers", "通讯录选择人员");
        // Delegates to selUsers, so one call is recorded twice by nativeEnable, under checkUsers
        // and then under selUsers.
        selUsers(json);
    }
    
    @JavascriptInterface
    public void selUsers(String json) {
        LogUtil.d("HTML5", "kndfunc.selUsers(" + json + ")");
        UserCollection.nativeEnable(mContext,"selUsers", "通讯录选择人员");
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            // Single selection is chosen by the suffix: "single" selects one, while "multiple" or
            // an absent type allows up to Integer.MAX_VALUE.
            boolean single = jsonObject.optString("type").endsWith("single");
            final String sCallback = jsonObject.optString("sCallback");
            final String fCallback = jsonObject.optString("fCallback");
            JSONArray array = jsonObject.optJSONArray("initUsers");
            ArrayList<String> list = new ArrayList<String>();
            if(array!=null)
            {
                int len = array.length();
                for(int i = 0;i<len;i++)
                {
                    // Each initUsers entry must be an object with an id. A non-object entry makes
                    // getJSONObject throw, which ends in the toast.
                    String id = array.getJSONObject(i).optString("id");
                    list.add(id);
                }
            }
            // Preselected ids and the selection limit go to the selector. Its callback later turns
            // chosen ids into user records.
            com.selvono.access.AccessInstance.getInstance(mContext).goSelUsers(mContext, list, 1,single?1:Integer.MAX_VALUE, new com.selvono.access.AccessInstance.SeleUsersCallBack() {
                
                @Override
                public void success(ArrayList<String> list) {
                    try
                    {
                        JSONArray jsonArray = new JSONArray();
                        for(String id:list)
                        {
                            JSONObject jsonObject = new JSONObject();
                            // Each chosen id is looked up locally to fill code, name, mail and
                            // userId. Any exception while building the array is logged, and no
                            // callback is sent.
                            User user = UserManager.getInstance(mContext).getUserById(id);
                            jsonObject.put("code", user.code);
                            jsonObject.put("name", user.getName());
                            jsonObject.put("mail", user.mail);
                            jsonObject.put("userId", user.id);
                            jsonArray.put(jsonObject);
                        }
                        callBackHtml(sCallback, jsonArray.toString());
                    }
                    catch(Exception e)
                    {
                        LogUtil.exception(e);
                    }
                }
                
                @Override
                public void error(String error) {
                    // Selector errors go to fCallback as {"status":"error","msg":...}.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("status", "error");
                        jsonObject.put("msg", error);
                    } catch (JSONException e) {
                    }
                    callBackHtml(fCallback, jsonObject.toString());
                }
            });
        }
        catch(JSONException e){
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
        
    }
    
    public void close()
    {
        // Stops IMFileManager transfers and the latest proxy request. Call it when the page goes
        // away so late callbacks are not posted into a closed page.
        com.selvono.im.manager.IMFileManager.getInstance(mContext).cancelAll();
        if(mRequestTask!=null)
        {
            mRequestTask.cancel(true);
        }
    }

    @JavascriptInterface
    public void toUrl(String json) {
        LogUtil.d("HTML5", "kndfunc.toUrl(" + json + ")");
        UserCollection.nativeEnable(mContext,"toUrl", "打开一个新的WebviewActivity");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String type = jsonObject.optString("type");            
            String url = jsonObject.optString("url");
            Intent intent = new Intent(mContext, WebViewActivity.class);
            // "sysWeb" opens the url in an external browser through ACTION_VIEW. Other types open
            // a new WebViewActivity.
            if("sysWeb".equalsIgnoreCase(type))
            {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            else
            {
                if("local".equalsIgnoreCase(type)){
                	url = "file://"+FilePathUtils.getDefaultUnzipFile()+url;
                }
                intent.putExtra("toUrl", true);
                intent.putExtra("htmlPath", url);
                // NEW_TASK lets the activity start even when mContext is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    @JavascriptInterface
    public void otaApp(String json) {
        LogUtil.d("HTML5", "kndfunc.otaApp(" + json + ")");
        UserCollection.nativeEnable(mContext,"otaApp", "应用下载");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String url = jsonObject.optString("url");
			String appname = jsonObject.optString("appname");
			String version = jsonObject.optString("version");
			// The download name is appname_version, so "crm" and "1.2" give "crm_1.2". The same
			// app and version map to the same name.
			String fileName = appname+"_"+version;

            KndDownLoadManager.getInstance().startNotiUpdateTask(mContext, url, fileName);
        } catch (Exception e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    // 弹出AlertDialog提示框
    /*
     * 
     * 标题:title 提示内容:content 取消按钮:cancelLab 确定按钮:confirmLab 确定回调:confirm
     * 取消回调:cancel
     */
    @JavascriptInterface
    public void showAlert(String json) {
        LogUtil.d("HTML5", "kndfunc.showAlert(" + json + ")");
        UserCollection.nativeEnable(mContext,"showAlert", "弹出AlertDialog提示框");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("title");
            String content = jsonObject.optString("content");
            String cancelLab = jsonObject.optString("cancelLab");
            String confirmLab = jsonObject.optString("confirmLab");
            final String confirm = jsonObject.optString("confirm");
            final String cancel = jsonObject.optString("cancel");
            // The confirm and cancel names are called with no arguments, because callBackHtml
            // turns an empty value into name();.
            Util.showDialog(mContext, title, content, confirmLab, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callBackHtml(confirm, "");
                }
            }, cancelLab, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callBackHtml(cancel, "");
                }
            }, 0);

        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    @JavascriptInterface
    public void browseImages(String json) {
        LogUtil.d("HTML5", "kndfunc.browseImages(" + json + ")");
        UserCollection.nativeEnable(mContext,"browseImages", "图片集查看器");
        List<String> paths = new ArrayList<String>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The page counts from 1, and the viewer counts from 0. curIndex 3 becomes 2, and a
            // missing curIndex becomes -1.
            int curIndex = jsonObject.optInt("curIndex") - 1;
            JSONArray imageArray = jsonObject.optJSONArray("imgs");
            for (int i = 0; imageArray != null && i < imageArray.length(); i++) {
                // Each imgs entry must be an object with a url. optJSONObject gives null
                // otherwise, and that null is not a JSONException.
                String url = imageArray.optJSONObject(i).optString("url");
                paths.add(url);
            }
            AccessInstance.getInstance(mContext).openImageByCurIndex(paths, curIndex);
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * 获取当前登录设备id
     * 
     * @param json
     */
    @JavascriptInterface
    public void getDevId(String json) {
        // Unlike most bridge methods, this one neither logs nor calls nativeEnable.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String sCallback = jsonObject.optString("sCallback");
            jsonObject.optString("fCallback");
            JSONObject object = new JSONObject();
            /**
             * 设备id
             */
            object.put("udid", Util.getDevId(mContext));
            // udid and token carry the same device id.
            object.put("token", Util.getDevId(mContext));
            /**
             * 返回数据
             */
            callBackHtml(sCallback, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断图片是否存在，不存在下载图片
     * 
     * @param s
     */
    @JavascriptInterface
    public void getImagesDownload(String s) {

        JSONObject json = null;
        try {
            json = new JSONObject(s);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        JSONObject resultJson = new JSONObject();
        JSONArray arr = new JSONArray();

        JSONArray imgJsons = json.optJSONArray("images");

        String sCallBack = json.optString("sCallback");
        String fCallBack = json.optString("fCallback");

        // Entries are checked one after another on the calling thread. Cached images return at
        // once, while missing ones are downloaded before the loop continues.
        for (int i = 0; i < imgJsons.length(); i++) {

            JSONObject perJson = imgJsons.optJSONObject(i);

            DownFileEntity entity = new DownFileEntity();
            entity.setFlag(perJson.optString("flag"));
            entity.setUrl(perJson.optString("url"));
            entity.setName(perJson.optString("name"));

            if (entity.getUrl() != null) {
                if (entity.getUrl().equals("")) {
                } else if (entity.getUrl().startsWith("http://")) {
                }
                // The result keeps the order of the input images. An entry may be an empty object
                // when its name was rejected, or null when its download failed.
                arr.put(checkFileExists(entity));
            }
        }
        try {
            resultJson.put("list", arr);
            callBackHtml(sCallBack, resultJson.toString());
        } catch (JSONException e) {
            callBackHtml(fCallBack, resultJson.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached image description when the file exists and is not empty. Otherwise it
     * downloads the file synchronously through startDownLoad.
     */
    public JSONObject checkFileExists(DownFileEntity entity) {
        JSONObject json = new JSONObject();
        String dir = com.selvono.im.util.FilePathUtils.getIntance(mContext).getDefaultImageFilePath();
        File file;
        try {
            file = fileInDir(dir, entity.getName());
        } catch (IOException e) {
            e.printStackTrace();
            // A name outside the image directory yields an empty object, and no download is
            // attempted.
            return json;
        }
        // The size check makes an empty leftover file from an earlier failed copy count as
        // missing, so it is fetched again.
        if (file.exists() && file.length() > 0) {
            try {
                json.put("flag", entity.getFlag());
                json.put("name", entity.getName());
                json.put("filePath", file.getAbsolutePath());
                json.put("imgData", "file://" + file.getAbsolutePath());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Returns null if the download failed before a file was created.
            json = startDownLoad(entity);

        }
        return json;
    }

    private JSONObject startDownLoad(DownFileEntity entity) {
        // The task methods are called directly rather than through execute, so the JSON is
        // available as soon as this call returns.
        MyTask task = new MyTask();
        // The page's bridge thread is no UI thread: the download runs on it to its end, so its
        // result is set before it is read.
        task.onPostExecute(task.doInBackground(entity));
        return task.getJson();
    }
    /**
     * entity and newFile are set by doInBackground and read by onPostExecute, so the two must run
     * in that order on the same instance. json stays null unless onPostExecute builds it.
     */
    private class MyTask extends AsyncTask<DownFileEntity, Integer, String> {

        private File newFile;

        private JSONObject json;

        private DownFileEntity entity;

        public MyTask() {
        }

        /**
         * @return the json built after the download
         */
        public JSONObject getJson() {
            return json;
        }

        /**
         * @param json The json to set
         */
        public void setJson(JSONObject json) {
            this.json = json;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(DownFileEntity... params) {
            entity = params[0];
            // A plain GET with the Apache client. The connection manager is shut down in the
            // finally block whatever the outcome.
            HttpClient client = new DefaultHttpClient();
            HttpGet get = new HttpGet(entity.getUrl());
            try {
                HttpResponse response = client.execute(get);
                InputStream inStream = response.getEntity().getContent();
                String dir = com.selvono.im.util.FilePathUtils.getIntance(mContext).getDefaultImageFilePath();
                // The name is checked only after the response has arrived. A rejected name throws
                // IOException, newFile stays null, and no JSON is produced.
                newFile = fileInDir(dir, entity.getName());
                // Any older copy is removed and an empty file is created before writing, so bytes
                // from an earlier file do not remain.
                newFile.delete();
                newFile.createNewFile();
                if (inStream != null) {
                    FileOutputStream outputStream = new FileOutputStream(newFile);
                    byte[] buffer = new byte[1024];
                    try {
                        // Copies in 1 KB chunks until read returns -1, then logs the final size.
                        // The finally block closes both streams.
                        while (true) {
                            int len = inStream.read(buffer);
                            if (len != -1) {
                                outputStream.write(buffer, 0, len);
                                continue;
                            }
                            long length = newFile.length();
                            Log.d("Log", newFile.getAbsolutePath() + " : size-->" + length);
                            return null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            inStream.close();
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                client.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progresses) {
        }

        @Override
        protected void onPostExecute(String result) {
            // newFile is null when the request or name check failed early, and then getJson stays
            // null.
            if (newFile == null) {
                return;
            }
            try {
                JSONObject json = new JSONObject();
                json.put("flag", entity.getFlag());
                json.put("name", entity.getName());
                json.put("filePath", newFile.getAbsolutePath());
                json.put("imgData", "file://" + newFile.getAbsolutePath());
                setJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 跳转到e空间
    @JavascriptInterface
    public void gotoEspace() {
        // Launches the installed app named in pgk through its launch intent. If it is not
        // installed, the intent is null and the call returns silently.
        String pgk = "com.huawei.svn.hiwork";
        Intent it = mContext.getPackageManager().getLaunchIntentForPackage(pgk);
        if (it == null) {
            return;
        }
        // NEW_TASK is needed to start from a non-Activity context. CLEAR_TOP brings an existing
        // instance forward instead of stacking another.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(it);
    }

    // 闹铃
    @JavascriptInterface
    public void setAlarm(String json) {
        LogUtil.d("HTML5", "kndfunc.setAlarm(" + json + ")");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String sCallBack = jsonObject.optString("sCallback");
            jsonObject.optString("fCallback");
            String id = jsonObject.optString("id");
            String msg = jsonObject.optString("msg");
            String time = jsonObject.optString("time");
            // time must match yyyy-MM-dd HH:mm and is read in the device's default time zone. A
            // parse failure lands in the catch, so a toast appears and no callback is sent.
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
            // The alarm is stored under the page's id, which cancelAlarm later uses to remove it.
            AlarmManager.AddOrUpdate(mContext, new AlarmManager.AlarmItem(id, msg, t));
            callBackHtml(sCallBack, "{}");
        } catch (Exception e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    @JavascriptInterface
    public void cancelAlarm(String json) {
        LogUtil.d("HTML5", "kndfunc.cancelAlarm(" + json + ")");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String sCallBack = jsonObject.optString("sCallback");
            jsonObject.optString("fCallback");
            String id = jsonObject.optString("id");
            // Removes the alarm stored under id and replies "{}". A failure shows a toast and
            // sends no callback.
            AlarmManager.remove(mContext, id);
            callBackHtml(sCallBack, "{}");
        } catch (Exception e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    // 打开第三方应用
    @JavascriptInterface
    public void openApp(String json) {
        LogUtil.d("HTML5", "kndfunc.openApp(" + json + ")");
        UserCollection.nativeEnable(mContext,"openApp", "打开第三方应用");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String openPackage = jsonObject.optString("openPackage");
            final String androidUrl = jsonObject.optString("androidUrl");
            // An empty package name stops with a toast before any install check.
            if (openPackage.equals("")) {
                ToastUtil.showToast(mContext, "该应用缺少必要的Android包名，请联系管理员解决");
                return;
            }

            // An installed app is launched directly. Otherwise androidUrl is used to find or fetch
            // its installer.
            if (Util.isAvilible(mContext, openPackage)) {
            	
                Util.doStartApplicationWithPackageName(mContext, openPackage);   
            } else {
                if (androidUrl.equals("")) {
                    ToastUtil.showToast(mContext, "该应用缺少必要的下载路径，请联系管理员解决");
                } else {
                	String url = androidUrl;
                	// A relative path is resolved against the app host, with a slash added when
                	// missing, so "apk/x.apk" becomes the host plus "/apk/x.apk". A path starting
                	// with "http" is used as is.
                	if(!url.startsWith("http"))
                	{
                		if(!url.startsWith("/"))
                		{
                			url = "/"+url;
                		}
                		url = AppContext.getInstance().getAppHost() + url;
                		
                	}
                	final String url1 = url;
                	// The installer's file name is the text after the last slash. If that file
                	// already exists in the default directory, the package installer opens it
                	// instead of downloading again.
                	final String fileName = url.substring(url.lastIndexOf("/")+1, url.length());
        			File file = new File(FilePathUtils.getDefaultFilePath(mContext),fileName);
        			if(file.exists())
        			{
        				Intent intent = new Intent();
    					intent.setAction(android.content.Intent.ACTION_VIEW);
    					Uri uri = Uri.fromFile(file);
    					intent.setDataAndType(uri,"application/vnd.android.package-archive");
    					mContext.startActivity(intent);
        			}
        			else
        			{
                       AlertDialogEx.Builder builder = new AlertDialogEx.Builder(mContext);
                       builder.setTitle(R.string.exit_prompt_title);
                       // Without a local file, the user must confirm before the installer is
                       // downloaded under fileName.
                       builder.setMessage("该功能未下载，是否确定下载？");
                       builder.setPositiveButton(R.string.ok,
                               new DialogInterface.OnClickListener() {
                                   public void onClick(DialogInterface dialog, int which) {
                                       ToastUtil.showToast(mContext, "开始下载应用");
                                       KndDownLoadManager.getInstance().startNotiUpdateTask(mContext, url1, fileName);
                                   }
                               });
                       builder.setNegativeButton(R.string.cancel,null);
                       builder.create().show();
        			}
                }
            }
        } catch (Exception e) {
            LogUtil.exception(e);
            e.printStackTrace();
        }
    }
    
    @JavascriptInterface
    public void openFunc(String json) {
        LogUtil.d("HTML5", "kndfunc.openFunc(" + json + ")");
        UserCollection.nativeEnable(mContext,"openFunc", "打开前端应用");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String funcKey = jsonObject.optString("funcKey");
            // With a urlParam, it is appended to "/index.html", so "?id=3" opens
            // "/index.html?id=3". Without one, the function opens at its default entry.
            String param = jsonObject.optString("urlParam","");
            if("".equals(param))
            {
                Util.openFunc(mContext,funcKey);
            }
            else
            {
                Util.openFunc(mContext,funcKey,"/index.html"+param,null);
            }          
        } catch (Exception e) {
            LogUtil.exception(e);
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void refresh(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Broadcasts REFRESH_WORKSHOP carrying the page's type. Nothing is sent back to the
            // page.
            Intent intent=new Intent();
            intent.putExtra("type",jsonObject.optString("type"));
            intent.setAction(PubConstant.REFRESH_WORKSHOP);
            mContext.sendBroadcast(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
       
    }

    // 复制内容到剪贴板
    @JavascriptInterface
    public void clipboard(String json) {
        LogUtil.d("HTML5", "kndfunc.clipboard(" + json + ")");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String sCallBack = jsonObject.optString("sCallback");
            jsonObject.optString("fCallback");
            String data = jsonObject.optString("data");
            // Uses the text-only clipboard API. The page then gets "{}" on sCallback.
            ClipboardManager clip = (ClipboardManager) mContext.getSystemService(android.content.
                    Context.CLIPBOARD_SERVICE);
            clip.setText(data);
            callBackHtml(sCallBack, "{}");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void share(String json) {
        LogUtil.d("HTML5", "kndfunc.share(" + json + ")");
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String sCallBack = jsonObject.optString("sCallback");
            final String fCallBack = jsonObject.optString("fCallback");
            // The whole request object is passed to share, so the share fields are read there.
            // Success and failure are wrapped with status and msg.
            AccessInstance.getInstance(mContext).share(jsonObject,new AccessInstance.ShareCallBack() {
                
                @Override
                public void success() {
                    JSONObject json = new JSONObject();
                    try
                    {
                        json.put("status","success");
                        json.put("msg","分享成功");
                    }
                    catch(JSONException e)
                    {
                        
                    }
                    callBackHtml(sCallBack, json.toString());
                }
                
                @Override
                public void error(String error) {
                    JSONObject json = new JSONObject();
                    try
                    {
                        json.put("status","faild");
                        json.put("msg",error);
                    }
                    catch(JSONException e)
                    {
                        
                    }
                    callBackHtml(fCallBack, json.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
       
    }
    
    /**
     * 跳转至eSpace
     * @param json
     */
    @JavascriptInterface
    public void gotoESpace(String json)
    {
        LogUtil.d("HTML5", "kndfunc.gotoESpace(" + json + ")");
        try {
            JSONObject jsonObject = new JSONObject(json);
            String sCallBack = jsonObject.optString("sCallback");
            String fCallBack = jsonObject.optString("fCallback");
            JSONObject jsonResult = new JSONObject();
            // Checks that the app is installed before launching it. If not, a toast asks the user
            // to install it, and fCallback gets {"status":"faild"}.
            if(Util.isAvilible(mContext,"com.huawei.espacev2"))
            {
                Util.doStartApplicationWithPackageName( mContext, "com.huawei.espacev2");
                jsonResult.put("status", "success");
                jsonResult.put("msg", "跳转成功");
                callBackHtml(sCallBack, jsonResult.toString()); 
            }
            else
            {
                jsonResult.put("status", "faild");
                ToastUtil.showToast(mContext, "请先到应用商店下载eSpace");
                callBackHtml(fCallBack, jsonResult.toString());  
            }      
        } catch (Exception e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        } 
    }
    
}
