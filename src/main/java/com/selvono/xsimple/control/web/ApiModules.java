/*
 * Lets page JavaScript load native modules by name. registeModule looks the name up in the
 * modules.json asset to get a class name, creates that class by reflection, injects the context,
 * engine callback and handler it was built with, and calls the module's init. GetClassPath passes
 * its result through the classPath field, so registeModule must read the field right after calling
 * it. Any failure is logged and null goes back to the page.
 */
package com.selvono.xsimple.control.web;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.selvono.js.BaseModule;
import com.selvono.js.WebEngineCallBack;

import cor.com.module.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 用于webView 注册api 具体实现
 */

public class ApiModules extends BaseModule {
    private static final String TAG = "ApiModules";
    private Context mContext;
    private WebEngineCallBack mEngineCallBack;
    /**
     * Holds the class from the latest registration and is overwritten each time.
     */
    private Class<?> mClazz;
    /**
     * Result slot written by GetClassPath: null when nothing matched, otherwise the entry's clazz
     * value.
     */
    private String classPath;
    private Handler handler;

    public ApiModules(Context context, Handler handler, WebEngineCallBack engineCallBack) {
        mContext = context;
        mEngineCallBack = engineCallBack;
        this.handler = handler;
    }

    /**
     * Exposed to page JavaScript; it returns a new, initialised module on each call, even for a
     * name already registered.
     */
    @JavascriptInterface
    public BaseModule registeModule(String name) {
        Log.e(TAG, "注册model 名字:" + name);
        BaseModule baseModule = null;
        // Must run before Class.forName because it fills classPath; a null path makes forName
        // throw NullPointerException, a bad one ClassNotFoundException, and both are caught, so
        // null is returned.
        GetClassPath(name);
        try {
            mClazz = Class.forName(classPath);
            baseModule = (BaseModule) mClazz.newInstance();
            baseModule.mContext = mContext;
            baseModule.mEngineCallBack = mEngineCallBack;
            baseModule.mHandler = handler;
            baseModule.init();
        } catch (Exception e) {
            LogUtil.e("ApiModules>>>>>"+ e.getMessage());
        }
        return baseModule;
    }

    /**
     * The whole asset is read with lines joined without separators, which is harmless for JSON.
     * The expected shape is {"modules":[{"name":..,"clazz":..}]}. An entry without clazz yields an
     * empty string, no matching entry null.
     */
    public void GetClassPath(String name) {
        // Cleared first so a failed lookup cannot reuse the previous call's class name.
        classPath = null;
        AssetManager assetManager = mContext.getResources().getAssets();
        InputStream json = null;
        try {
            json = assetManager.open("modules.json");
            InputStreamReader inputStreamReader = null;
            try {
                inputStreamReader = new InputStreamReader(json, "UTF-8");
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuilder sb = new StringBuilder();
                String line;
                try {
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    reader.close();
                    json.close();
                } catch (IOException e) {
                    LogUtil.e("ApiModules>>>>>"+ e.getMessage());
                }
                Log.e(TAG, "model json :  " + sb.toString());
                try {
                    JSONObject JsObject = new JSONObject(sb.toString());
                    // A missing "modules" key throws and is caught below, leaving classPath
                    // null.
                    JSONArray tabsArray = JsObject.getJSONArray("modules");
                    for (int i = 0; i < tabsArray.length(); i++) {
                        JSONObject object = tabsArray.getJSONObject(i);
                        String model = object.optString("name", "");
                        // Names must match exactly; the first matching entry wins and the method
                        // returns at once, so later duplicates are ignored.
                        if (model.equals(name)) {
                            classPath = object.optString("clazz", "");
                            Log.e(TAG, "注册类 名字:" + classPath);
                            return;
                        }
                    }

                } catch (JSONException e) {
                    LogUtil.e("ApiModules>>>>>"+ e.getMessage());
                }
            } catch (UnsupportedEncodingException e) {
                LogUtil.e("ApiModules>>>>>"+ e.getMessage());
            }
        } catch (IOException e) {
            LogUtil.e("ApiModules>>>>>"+ e.getMessage());
        }
    }
}
