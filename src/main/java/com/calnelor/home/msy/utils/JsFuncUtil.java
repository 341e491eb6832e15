/*
 * Exposes native actions to page JavaScript through @JavascriptInterface methods: opening the
 * search screen and logging that click, adding and deleting system calendar events through
 * CalendarScheduleOperation, reading the connected Wi-Fi SSID and BSSID, and opening Wi-Fi
 * settings. Most methods take a JSON string that names a success and a failure callback function.
 * The outcome is sent as a JSON object with status and msg through callBackHtml, inherited from
 * BaseModule. Input that fails in parsing or another step ends in a toast instead of a callback.
 */
package com.calnelor.home.msy.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.selvono.js.BaseModule;
import com.selvono.js.WebEngineCallBack;
import com.calnelor.home.msy.activity.SearchActivity;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.PubURL;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.engine.LogicEngine;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsFuncUtil extends BaseModule {
    /**
     * Fills the inherited fields that callBackHtml and the activity launches below rely on.
     */
    public JsFuncUtil(final Context context, final Handler mHandler, final WebEngineCallBack mEngineCallBack) {
        this.mEngineCallBack = mEngineCallBack;
        this.mHandler = mHandler;
        this.mContext = context;

    }
    /** 搜索框页跳转*/
    @JavascriptInterface
    public void openSearch() {
        Intent toSearch = new Intent(mContext,SearchActivity.class);
        mContext.startActivity(toSearch);

        //保存点击信息 post请求
        LogicEngine engine = LogicEngine.getInstance();
        // Header built inline with the same gwAgent rule as HttpUtils, here into a fresh map.
        Map<String, String> headers = new HashMap<>();
        if(engine != null && engine.getEngineParameter() != null && !TextUtils.isEmpty(engine.getEngineParameter().gwAgent)) {
            headers.put("X-Authorization",engine.getEngineParameter().gwAgent);
        }

        JSONObject paramsString = new JSONObject();
        try {
            paramsString.put("btnType","pdSearchBtn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PubURL pubURL = PubURL.postPubURLByJson(ConfigUtil.getMpmHost() + "/api/v1/product/saveSearchBtnClickInfo",headers,paramsString.toString());
        // The request result is only logged; the page gets no callback.
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubURL, new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String s) {
                Log.d("saveSearchBtnClickInfo",s);
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                Log.d("saveSearchBtnClickInfo",errorResult.getMessage());
            }
        });

    }

    /** 添加系统日历 */
    @JavascriptInterface
    public void addCalendarEvent(String addMsg) {
        try {
            String sCallback; // 成功回调函数
            String fCallback; // 失败回调函数

            JSONObject paramsJson = new JSONObject(addMsg);
            sCallback = paramsJson.optString("sCallback");
            fCallback = paramsJson.optString("fCallback");
            String title = paramsJson.optString("title");
            String description = paramsJson.optString("description");
            String beginTime = paramsJson.optString("beginTime");
            String endTime = paramsJson.optString("endTime");
            // optInt returns 0 when reminders is missing, giving an alert at the event start.
            int reminders = paramsJson.optInt("reminders");
            // 2 is a sentinel. addCalendarEvent returns only 0 or -1, so 2 survives only when a
            // ParseException skips the assignment. For example, beginTime "abc" throws, and the
            // failure callback gets the date-format message.
            int result = 2 ;
            try {
                result = CalendarScheduleOperation.addCalendarEvent(mContext, title, description, beginTime, endTime, reminders);
            } catch (ParseException e) {
                // result 保持为 2，表示日期格式错误
            }

            JSONObject obj = new JSONObject();
            // Negative results are checked first, then the sentinel, so only 0 reaches the success
            // branch.
            if(result < 0){
                obj.put("status", "faild");
                obj.put("msg", "日程添加失败,请确认访问系统日历的权限已打开");
                callBackHtml(fCallback, obj.toString());

            }else if(result == 2){
                obj.put("status", "faild");
                obj.put("msg", "日期参数格式错误");
                callBackHtml(fCallback, obj.toString());
            }else {
                obj.put("status", "success");
                obj.put("msg", "日程添加成功");
                callBackHtml(sCallback, obj.toString());
            }

        } catch (Exception e) {
            // JSON errors and runtime failures from the provider land here. They give a toast and
            // no JavaScript callback.
            e.printStackTrace();
            xsimple.amap.android_placesearch.util.ToastUtil.show(mContext, "日程添加失败,请确认访问系统日历的权限已打开");
        }
    }

    /** 删除系统日历 */
    @JavascriptInterface
    public void delCalendarEvent(String addMsg) {
        try {
            String sCallback; // 成功回调函数
            String fCallback; // 失败回调函数

            JSONObject paramsJson = new JSONObject(addMsg);
            sCallback = paramsJson.optString("sCallback");
            fCallback = paramsJson.optString("fCallback");
            String title = paramsJson.optString("title");
            String beginTime = paramsJson.optString("beginTime");
            String endTime = paramsJson.optString("endTime");
            int result = 2 ;

            try {
                // Same 0 or -1 contract as the add path, with 2 again left only by a
                // ParseException.
                result = CalendarScheduleOperation.deleteCalendarEvent(mContext, title, beginTime, endTime);
            } catch (ParseException e) {
                // result 保持为 2，表示日期格式错误
            }

            JSONObject obj = new JSONObject();
            if(result < 0){
                obj.put("status", "faild");
                obj.put("msg", "日程删除失败,请确认访问系统日历的权限已打开");
                callBackHtml(fCallback, obj.toString());

            }else if(result == 2){
                obj.put("status", "faild");
                obj.put("msg", "日期参数格式错误");
                callBackHtml(fCallback, obj.toString());
            }else {
                obj.put("status", "success");
                obj.put("msg", "日程删除成功");
                callBackHtml(sCallback, obj.toString());
            }
        } catch (Exception e) {
            // Any exception, not only a JSON error, shows this message, and no callback runs.
            xsimple.amap.android_placesearch.util.ToastUtil.show(mContext, "参数JSON格式错误");
        }
    }

    /** 获取WIFI信息*/
    @JavascriptInterface
    public void getWifiInfo(String addMsg){
        try{
            String sCallback; // 成功回调函数
            String fCallback; // 失败回调函数

            JSONObject paramsJson = new JSONObject(addMsg);
            sCallback = paramsJson.optString("sCallback");
            fCallback = paramsJson.optString("fCallback");

            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            ConnectivityManager connectManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Wi-Fi must be connected by this NetworkInfo; a non-empty SSID alone is not enough.
            NetworkInfo networkInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);


            JSONObject obj = new JSONObject();
            JSONObject resultObj = new JSONObject();
            String ssid = wifiInfo.getSSID();
            String bssid = wifiInfo.getBSSID();
            if (networkInfo != null && networkInfo.isConnected() && !TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(bssid)) {
                // Names readable as UTF-8 are reported inside double quotes, which are stripped
                // before being returned.
                if(ssid.contains("\"")){
                    ssid = ssid.replaceAll("\"","");
                }
                resultObj.put("SSID", ssid);
                resultObj.put("BSSID", bssid);
                obj.put("status", "success");
                // msg carries the SSID object serialized as a string, so the page must parse msg a
                // second time.
                obj.put("msg", resultObj.toString());
                callBackHtml(sCallback, obj.toString());
            } else {
                obj.put("status", "faild");
                obj.put("msg", "获取失败");
                callBackHtml(fCallback, obj.toString());
            }

        }catch (Exception e) {
            xsimple.amap.android_placesearch.util.ToastUtil.show(mContext, "参数JSON格式错误");
        }
    }

    /** 设置跳转*/
    @JavascriptInterface
    public void gotoSettings(String addMsg){
        try{
            String sCallback; // 成功回调函数
            String fCallback; // 失败回调函数
            String type; // 跳转类型

            JSONObject paramsJson = new JSONObject(addMsg);
            sCallback = paramsJson.optString("sCallback");
            fCallback = paramsJson.optString("fCallback");
            type = paramsJson.optString("type");
            JSONObject obj = new JSONObject();
            // Only type "1" is handled; any other or missing type ends with no callback at all.
            if(type.equals("1")){
                try {
                    mContext.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    obj.put("status", "success");
                    obj.put("msg", "跳转成功");
                    callBackHtml(sCallback, obj.toString());
                } catch (ActivityNotFoundException ex) {
                    obj.put("status", "faild");
                    obj.put("msg", "跳转失败");
                    callBackHtml(fCallback, obj.toString());

                }
            }

        }catch (Exception e) {
            xsimple.amap.android_placesearch.util.ToastUtil.show(mContext, "参数JSON格式错误");
        }
    }

}
