/*
 * Abstract base for a web view wrapper. It exposes native modules to the page's JavaScript and
 * passes page events back to the host. A subclass supplies the view, its settings and its clients.
 * setOriginalPower builds the module map and ends by calling addJavascriptInterface, so it must
 * run after the view is set. mHandler is handed to every module it builds, so a module can post
 * loading messages that start or stop the host animation through mCorNativeCallBack. Console
 * output from the page becomes a JSON log record in onConsoleMessage and is pushed over the shared
 * WeWebSocket.
 */
package com.selvono.xsimple.control.web;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;

import com.selvono.access.js.CorNative;
import com.selvono.access.js.JmWebEngineCallBack;
import com.selvono.corweengine.base.WeWebSocket;
import com.selvono.corweengine.engine.CBrowserMainFrame;
import com.selvono.js.BaseModule;
import com.selvono.js.WebEngineCallBack;
import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明： web 引擎抽象类
 */
public abstract class WebEngine<T extends View> implements WebEngineCallBack, JmWebEngineCallBack {
    /**
     * Message codes for mHandler. The handler below acts only on SHOW_LOADING and COLOSE_LOADING
     * and ignores a message with any other code.
     */
    public static final int SHOW_LOADING = 0x1111;
    public static final int COLOSE_LOADING = 0x1112;
    public static final int SHOW_PROGRESS_DIALOG = 0x1113;               //显示
    public static final int HIDE_PROGRESS_DIALOG = 0x1114;               //隐藏
    public static final int SHOW_MODUEL_VIEW_FRAME = 0x1115;             //主动更改模块view frame
    public static final int SHOW_MODUEL_VIEW_MARGIN = 0x1116;            //主动更改模块view margin
    public static final int ADD_BROCAST_FILTER = 0x1117;                 //添加广播监听
    public static final int SENT_BROCAST = 0x1118;                      //发送广播监听
    public static final int LIGHT_ON = 0x1200;                          //点亮屏幕
    public static final int LIGHT_OFF = 0x1119;                          //熄灭屏幕

    /**
     * Type tags written into each console log record. TIP and LOG both map to the INFO tag in
     * onConsoleMessage.
     */
    public static final String CONSOLE_CLIENT_LOG_TYPE_INFO = "CLIENT_LOG_INFO";
    public static final String CONSOLE_CLIENT_LOG_TYPE_WARN = "CLIENT_LOG_WARN";
    public static final String CONSOLE_CLIENT_LOG_TYPE_ERROR = "CLIENT_LOG_ERROR";
    public static final String CONSOLE_CLIENT_LOG_TYPE_DEBUG = "CLIENT_LOG_DEBUG";
    /**
     * Value put into the code field of every console record sent over the socket.
     */
    public static final String RECIEVE_CONSOLE_CLIENT_LOG_CODE = "CLIENT_LOG";//接收web端控制台log的code

    protected Context                            mContext;
    /**
     * Script stored by setGoBackJs and returned unchanged by getGoBack. This class never runs it.
     */
    protected String                             mGoBack;
    /**
     * Page parameters as JSON text. setWebPageParams replaces null or empty input with "{}" so
     * getPagerParams has something to parse.
     */
    private   String                             mPagerParams;
    protected WebControl.CorNativeCallBack       mCorNativeCallBack;
    /**
     * Created only in setOriginalPower. setAbsHtmlUrl, and setWebPageParams with a non-empty
     * value, dereference it, so neither may run before that call.
     */
    private   CorNative                          mCorNative;
    private   String                             mAbsHtmlUrl;
    /**
     * Maps a JavaScript object name to its module instance. setOriginalPower fills it before
     * addJavascriptInterface reads it.
     */
    protected Map<String, BaseModule>            mModuleMap = new HashMap<>();
    private ValueCallback mUploadMessage;//图片回调
    /**
     * Set to the camera output Uri just before a capture starts, and reset to null at each
     * file-chooser choice.
     */
    private Uri           imageUri;
    /**
     * Package-private so the subclass's WebViewClient can notify it each time a page finishes
     * loading.
     */
    PageUrlChangeListener pageUrlChangeListener;



    public interface PageUrlChangeListener {
        void onPageUrlChange(boolean canBack, String url);
    }

    public WebEngine(Context context) {
        this.mContext = context;
    }


    public String getGoBack() {
        return mGoBack;
    }

    public void setCorNativeCallBack(WebControl.CorNativeCallBack mCorNativeCallBack) {
        this.mCorNativeCallBack = mCorNativeCallBack;
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs the engine, and module messages are handled on that thread. When
     * mCorNativeCallBack is null, both loading messages do nothing.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) return;
            switch (msg.what) {
                case SHOW_LOADING:
                    if (mCorNativeCallBack != null)
                        mCorNativeCallBack.startAnimation();
                    break;
                case COLOSE_LOADING:
                    if (mCorNativeCallBack != null)
                        mCorNativeCallBack.stopAnimation();
                    break;
            }
        }
    };

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * webview 视图创建
     *
     * @param T
     */
    public abstract void setWebView(View T);

    /**
     * 销毁 web view
     */
    public abstract void onDestroyWebView();

    /**
     * 设置web view 基本配置
     */
    public abstract void setWebSetting();

    /**
     * 设置 web view client
     */
    public abstract void setWebViewClient();

    public abstract void setWebChromeClient();

    public void setOnPageUrlChangeListener(PageUrlChangeListener pageUrlChangeListener) {
        this.pageUrlChangeListener = pageUrlChangeListener;
    }

    /**
     * 判断是否能返回
     */
    public abstract boolean canGoBack();

    public abstract void goBack();

    /**
     * @param url     请求的url
     * @param headers 头
     */
    public abstract void loadUrl(String url, Map<String, String> headers);

    public abstract void postUrl(String url, String postDataParams);

    public String getAbsHtmlUrl() {
        return mAbsHtmlUrl;
    }

    /**
     * Records the finished page's URL and copies it into mCorNative, so the modules read the same
     * value.
     */
    protected void setAbsHtmlUrl(String url) {
        this.mAbsHtmlUrl = url;
        mCorNative.setMAbsHtmlUrl(url);
    }

    /**
     * An empty or null value is stored as "{}" but is not passed to mCorNative, which keeps
     * whatever it held before. Example: "" leaves CorNative unchanged and makes getPagerParams
     * return "{}".
     */
    public void setWebPageParams(String pageParams) {
        if (!TextUtils.isEmpty(pageParams)) {
            mCorNative.setPageParams(pageParams);
        }
        this.mPagerParams = pageParams;
        if (TextUtils.isEmpty(mPagerParams)) {
            mPagerParams = "{}";
        }
    }

    /**
     * 设置说即协议
     */
    public void setOriginalPower() {
        // The two built-in modules go in first. addJavascriptInterface runs last so the subclass
        // sees the complete map.
        mCorNative = new CorNative(mContext, mHandler, this);
        mModuleMap.put("corNative", mCorNative);
        ApiModules apiModules = new ApiModules(mContext, mHandler, this);
        mModuleMap.put("native", apiModules);
        setIJmoPower();
        addJavascriptInterface();
    }

    /**
     * 设置第三方协议
     */
    private void setIJmoPower() {
        // JavaScript object names mapped to module class names that are loaded by reflection.
        // imFunc and imfunc name the same class, so two separate instances are registered, one
        // under each key. HashMap iteration order is unspecified, so modules are built in no fixed
        // order.
        Map<String, String> moduleMap = new HashMap<>();
        moduleMap.put("kndfunc", "com.galdanex.access.js.KndFunc");
        moduleMap.put("calendarfunc", "com.galdanex.access.js.CalendarFunc");
        moduleMap.put("videofunc", "com.galdanex.access.js.VideoFunc");
        moduleMap.put("recordingfunc", "com.galdanex.access.js.RecordingFunc");
        moduleMap.put("capturefunc", "com.galdanex.access.js.CaptureFunc");
        moduleMap.put("qcodefunc", "com.galdanex.access.js.QcodeFunc");
        moduleMap.put("sqLitefunc", "com.galdanex.access.js.SQLiteFunc");
        moduleMap.put("accessoryfunc", "com.galdanex.access.js.AccessoryFunc");
        moduleMap.put("imFunc", "com.galdanex.access.js.ImFunc");
        moduleMap.put("imfunc", "com.galdanex.access.js.ImFunc");
        moduleMap.put("kndfunc_jm", "com.calnelor.home.msy.utils.JsFuncUtil");

        for (Map.Entry<String, String> entry : moduleMap.entrySet()) {
            String moduleName = entry.getKey();
            String moduleClassName = entry.getValue();
            try {
                Class jmNativeClass = Class.forName(moduleClassName);
                // Only kndfunc uses a constructor that also takes a JmWebEngineCallBack. This
                // engine implements both callback interfaces, so it is passed in twice.
                if (moduleName.equals("kndfunc")) {      //js 回调
                    Constructor  jmNativeClassConstructor = jmNativeClass.getConstructor(Context.class, Handler.class, WebEngineCallBack.class, JmWebEngineCallBack.class);
                    BaseModule   native1                  = (BaseModule) jmNativeClassConstructor.newInstance(mContext, mHandler, this, this);
                    mModuleMap.put(moduleName, native1);
                } else {
                    Constructor  jmNativeClassConstructor = jmNativeClass.getConstructor(Context.class, Handler.class, WebEngineCallBack.class);
                    BaseModule   native1                  = (BaseModule) jmNativeClassConstructor.newInstance(mContext, mHandler, this);
                    mModuleMap.put(moduleName, native1);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加协议
     */
    protected abstract void addJavascriptInterface();


    /**
     * Returns the stored text only if it parses as a JSON object, and discards the parsed object.
     * Example: "{\"id\":1}" comes back unchanged, while "[1]" or "abc" throws JSONException and
     * yields null.
     */
    @Override
    public String getPagerParams() {
        try {
            JSONObject jsonObject = new JSONObject(mPagerParams);
            return mPagerParams;
        } catch (JSONException e) {
        }
        return null;
    }

    @Override
    public void setGoBackJs(String goBackJs) {
        this.mGoBack = goBackJs;
    }


    /**
     * 让web view 执行的捕捉异常的js
     */
    protected void onConsoleErrorJs() {
        // Sets a window.onerror handler that sends error, url and line as a JSON string through
        // console.error. onConsoleMessage then parses that string at ERROR level. Because it is
        // loaded as a javascript: URL, it runs inside the current page.
        String errorJs = "javascript:window.onerror = function(error, url, line) { var params = {'error':error,'url':url,'line':line};console.error(JSON.stringify(params));};";
        loadUrl(errorJs);
    }

    protected void setWebTitle(String title) {
        if (mCorNativeCallBack != null)
            mCorNativeCallBack.setWebTitle(title);
    }


    protected enum Level {
        TIP, LOG, WARNING, ERROR, DEBUG
    }

    /**
     * web console 输出
     *
     * @param messages 打印内容
     * @param line     行
     * @param sourceId 打印信息资源id
     * @param level    打印log等级
     */
    protected void onConsoleMessage(String messages, int line, String sourceId, Level level) {
        // Builds one record whose code is CLIENT_LOG and whose content bean carries the type and
        // message, then sends it as JSON through the WeWebSocket singleton. If getInstance returns
        // null, the record is dropped.
        Gson gson = new Gson();

        CBrowserMainFrame.ConsoleLog console = new CBrowserMainFrame.ConsoleLog();
        console.code = RECIEVE_CONSOLE_CLIENT_LOG_CODE;
        CBrowserMainFrame.ConsoleLog.ContentBean contentBean = new CBrowserMainFrame.ConsoleLog.ContentBean();
        // Stays true unless an ERROR message parses as a WindowMsg. In that case the parsed object
        // is used instead of one built from the arguments.
        boolean nativeLog = true;
        if (level == Level.TIP) {
            contentBean.type = CONSOLE_CLIENT_LOG_TYPE_INFO;
        } else if (level == Level.LOG) {
            contentBean.type = CONSOLE_CLIENT_LOG_TYPE_INFO;
        } else if (level == Level.WARNING) {
            contentBean.type = CONSOLE_CLIENT_LOG_TYPE_WARN;
        } else if (level == Level.ERROR) {
            contentBean.type = CONSOLE_CLIENT_LOG_TYPE_ERROR;
            // window.js捕捉的异常信息解析
            try {
                // Messages from the onerror hook are JSON and parse here. A plain console.error
                // text that makes Gson throw falls through to the record built from messages,
                // sourceId and line below.
                CBrowserMainFrame.WindowMsg windowMsg = gson.fromJson(messages, CBrowserMainFrame.WindowMsg.class);
                nativeLog = false;
                contentBean.msg = windowMsg;
            } catch (Exception e) {

            }
        } else if (level == Level.DEBUG) {
            contentBean.type = CONSOLE_CLIENT_LOG_TYPE_DEBUG;
        }

        if (nativeLog) {
            CBrowserMainFrame.WindowMsg windowMsg = new CBrowserMainFrame.WindowMsg(messages, sourceId, line);
            contentBean.msg = windowMsg;
        }
        console.content = contentBean;

        String json = gson.toJson(console);
        WeWebSocket webSocket = WeWebSocket.getInstance();
        if (webSocket != null) {
            webSocket.sendMessage(json, "web引擎");
        }
    }

    public void setUploadMessage(ValueCallback uploadMessage) {
        this.mUploadMessage = uploadMessage;
    }

    public ValueCallback getUploadMessage() {
        return mUploadMessage;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
