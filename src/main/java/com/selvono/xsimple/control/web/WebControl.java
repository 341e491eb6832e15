/*
 * Wraps a WebEngine chosen by name behind one small API. A Build subclass supplies the context,
 * engine name, view, native callback, page parameters and page-change listener; build() creates
 * the engine, configures it and returns the control, and the load, post, back and destroy calls
 * pass straight to it. callBackHtml returns results to the page by loading a javascript: URL, and
 * onKeyBack lets the page or its history handle Back first. startWebBrowser is separate and opens
 * WebActivity with a URL.
 */
package com.selvono.xsimple.control.web;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.selvono.xsimple.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView内核调用控制类
 */

public class WebControl {

    public static final String WEB_TYPE = "WEB_TYPE";
    public static final String HTML_URL = "HTML_URL";
    public static final String HTML_HEADER = "HTML_HEADER";
    public static final String TO_TRL = "toUrl";
    /**
     * These values match the literals tested in setWebEngine; build falls back to KIT_ENGINE.
     */
    public static final String KIT_ENGINE = "KIT_ENGINE";
    public static final String X5_ENGINE = "X5_ENGINE";
    public static final String COR_NATIVE = "corNative";
    public static final String NATIVE = "native";

    private WebEngine mWebEngine;
    private List<Integer> mRequestMap = new ArrayList<>();
    private Context mContext;

    private WebControl() {
    }

    // <editor-fold desc="调用Web浏览器 ">
    public static void startWebBrowser(Context context, String url, String type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(HTML_URL, url);
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra(WEB_TYPE, type);
        }
        context.startActivity(intent);
    }

    // </editor-fold>

    private void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Creates the engine for the name, then gives it the view and callback before applying
     * settings, clients and setOriginalPower.
     */
    private void setWebEngine(String engineName, View webView, CorNativeCallBack callBack) {
        if ("KIT_ENGINE".equals(engineName)) {
            mWebEngine = new WebkitEngine(mContext);
        } else if ("X5_ENGINE".equals(engineName)) {
            mWebEngine = new WebX5Engine(mContext);
        }
        mWebEngine.setWebView(webView);
        mWebEngine.setCorNativeCallBack(callBack);
        mWebEngine.setWebSetting();
        mWebEngine.setWebViewClient();
        mWebEngine.setWebChromeClient();
        mWebEngine.setOriginalPower();
    }

    public WebEngine getWebEngine() {
        return mWebEngine;
    }

    public boolean isRegisterRequestCode(int requestCode) {
        return mRequestMap.contains(requestCode);
    }

    public void loadUrl(String url) {
        mWebEngine.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        mWebEngine.loadUrl(url, headers);
    }

    public void postUrl(String url, String postData) {
        mWebEngine.postUrl(url, postData);
    }

    // <editor-fold desc="原生调js方法">
    public void webCallHtml(int requestCode, int resultCode, Intent data) {
        data.getStringExtra("web_callback");
    }

    /**
     * Builds the reply for the page, e.g. true, "", null gives {"status":true,"errorMsg":""}; data
     * is added only for a non-null obj, and with Android's org.json a null errorMsg leaves that
     * key out.
     */
    private JSONObject getCallBackObject(boolean status, String errorMsg, JSONObject obj) {
        JSONObject resultObject = new JSONObject();
        try {
            resultObject.put("status", status);
            resultObject.put("errorMsg", errorMsg);
            if (obj != null) {
                resultObject.put("data", obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultObject;
    }

    private void initRequestCodeMap(){

    }

    /**
     * new Handler() binds to the calling thread's Looper, so callers need one, and the script runs
     * after the current message finishes.
     */
    public void callBackHtml(final String callback, final String jsonString) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The regex matches a backslash followed by a slash, undoing the slash escaping of
                // org.json: callback cb with {"u":"a\/b"} loads javascript:cb({"u":"a/b"});
                String js = "javascript:" + callback + "(" + jsonString.replaceAll("\\\\/", "/") + ");";
                mWebEngine.loadUrl(js);
            }
        });
    }
    //</editor-fold>

    public boolean onKeyBack() {
        if (!TextUtils.isEmpty(mWebEngine.getGoBack())) {
            String js = "javascript:" + mWebEngine.getGoBack() + "();";
            mWebEngine.loadUrl(js);
            return true;
        } else if (mWebEngine.canGoBack()) {
            mWebEngine.goBack();
            return true;
        }
        return false;
    }

    public void onDestroyWebView() {
        mWebEngine.onDestroyWebView();
    }

    public interface CorNativeCallBack {
        void startAnimation();

        void stopAnimation();

        void setWebTitle(String webTitle);
    }

    public static abstract class Build {

        public abstract String chooseEngine();

        public abstract View setWebView();

        public abstract Context setContext();

        public abstract CorNativeCallBack setCorNativeCallBack();

        public abstract String setWebPagerParams();

        public abstract WebEngine.PageUrlChangeListener setPageUrlChangeListener();

        /**
         * A null context throws NullPointerException at once; the page parameters and page-change
         * listener are applied only after setWebEngine has created the engine.
         */
        public WebControl build() {
            WebControl webControl = new WebControl();

            Context context = setContext();
            if (null == context) {
                throw new NullPointerException(" web context  is null ");
            }
            webControl.setContext(context);

            String mEngineName = chooseEngine();
            // A null or empty engine name falls back to KIT_ENGINE.
            if (TextUtils.isEmpty(mEngineName)) {
                mEngineName = KIT_ENGINE;
            }

            CorNativeCallBack callBack = setCorNativeCallBack();
            webControl.setWebEngine(mEngineName, setWebView(), callBack);
            webControl.initRequestCodeMap();

            //web 打开页面的入参
            String pagerParams = setWebPagerParams();
            webControl.getWebEngine().setWebPageParams(pagerParams);

            //添加页面变化监听对象
            webControl.mWebEngine.setOnPageUrlChangeListener(setPageUrlChangeListener());
            return webControl;
        }
    }
}
