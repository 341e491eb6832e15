/*
 * Runs the server side of changing a user's phone number in three independent steps: checking the
 * current phone and password, requesting a verification code, and binding the new phone. Each
 * method fills a request bean, turns it into JSON with Gson, wraps it with
 * HttpUtils.getPubUrlByMXM and sends it through the LogicEngine workspace controller. Each reply
 * is parsed into a PhoneCheckBean and passed to its own view callback. The class keeps no state
 * between calls except the view, so the order of the steps is left to the view.
 */
package com.calnelor.home.msy.http.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.calnelor.home.msy.entity.BindNewPhoneBean;
import com.calnelor.home.msy.entity.GetPhonePasswordBean;
import com.calnelor.home.msy.entity.PhoneCheckBean;
import com.calnelor.home.msy.entity.SendPhoneCodeBean;
import com.calnelor.home.msy.http.ApiService;
import com.calnelor.home.msy.http.ViewPresenterContract;
import com.calnelor.home.msy.utils.HttpUtils;
import com.solsavan.controller.PubURL;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.engine.LogicEngine;

import java.util.TreeMap;

import org.json.JSONObject;

public class PhoneChangeDataPresenter implements ViewPresenterContract.PhoneChangePresenter {

    /**
     * The view that receives every parsed reply; it is set once in the constructor and read later
     * from the asynchronous callbacks.
     */
    private ViewPresenterContract.PhoneChangeView mPhoneChangeView;

    /**
     * The view gets this presenter through setPresenter during construction, so the view must
     * already be able to accept it at that point.
     */
    public PhoneChangeDataPresenter(ViewPresenterContract.PhoneChangeView phoneChangeView){
        mPhoneChangeView = phoneChangeView;
        mPhoneChangeView.setPresenter(this);
    }

    @Override
    public void getPhonePassword(String phone, String password, String userCode) {
        GetPhonePasswordBean getPhonePasswordBean = new GetPhonePasswordBean();
        getPhonePasswordBean.setPhone(phone);
        getPhonePasswordBean.setPassword(password);
        getPhonePasswordBean.setUserCode(userCode);
        // Serializing against the declared bean class means the JSON fields are exactly those of
        // GetPhonePasswordBean.
        String json = new Gson().toJson(getPhonePasswordBean, GetPhonePasswordBean.class);
        // The empty TreeMap adds no extra parameters, so the JSON string is the only request
        // content.
        PubURL pubUrl = HttpUtils.getPubUrlByMXM(ApiService.PHONE_CHECK_URL,new TreeMap<String,String>(),json);
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubUrl, new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String response) {
                Log.e("response--",response);
                try {
                    // Parsing into a JSONObject first means a reply that is not a JSON object
                    // throws, is only printed, and the view is not called.
                    JSONObject jo = new JSONObject(response);
                    Gson gson = new Gson();
                    PhoneCheckBean result = gson.fromJson(jo.toString(), PhoneCheckBean.class);
                    mPhoneChangeView.checkPhoneAndPassword(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                // A failure is only logged, so the view gets no callback and must not wait on one.
                Log.e("response--++",errorResult.toString());
            }
        });
    }

    @Override
    public void getPhoneCode(String phone, String type) {
        SendPhoneCodeBean sendPhoneCodeBean = new SendPhoneCodeBean();
        sendPhoneCodeBean.setPhone(phone);
        sendPhoneCodeBean.setType("23");
        String json = new Gson().toJson(sendPhoneCodeBean, SendPhoneCodeBean.class);
        PubURL pubUrl = HttpUtils.getPubUrlByMXM(ApiService.SEND_CODE_URL,new TreeMap<String,String>(),json);
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubUrl, new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String response) {
                Log.e("response--",response);
                try {
                    JSONObject jo = new JSONObject(response);
                    Gson gson = new Gson();
                    // The code request reuses PhoneCheckBean as its reply type, the same as the
                    // password check.
                    PhoneCheckBean result = gson.fromJson(jo.toString(), PhoneCheckBean.class);
                    mPhoneChangeView.sendPhoneCode(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                Log.e("response--++",errorResult.toString());
            }
        });
    }

    @Override
    public void getNewPhone(String userCode, String phone, String phoneCode, String type) {
        BindNewPhoneBean bindNewPhoneBean = new BindNewPhoneBean();
        bindNewPhoneBean.setCode(phoneCode);//验证码
        bindNewPhoneBean.setPhone(phone);//手机号
        bindNewPhoneBean.setType("23");
        bindNewPhoneBean.setUserCode(userCode);
        String json = new Gson().toJson(bindNewPhoneBean, BindNewPhoneBean.class);
        PubURL pubUrl = HttpUtils.getPubUrlByMXM(ApiService.BIND_PHONE_URL,new TreeMap<String,String>(),json);
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubUrl, new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String response) {
                Log.e("response--",response);
                try {
                    JSONObject jo = new JSONObject(response);
                    Gson gson = new Gson();
                    // Binding also reuses PhoneCheckBean; a reply that fails to parse never
                    // reaches bindNewPhone.
                    PhoneCheckBean result = gson.fromJson(jo.toString(), PhoneCheckBean.class);
                    mPhoneChangeView.bindNewPhone(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                Log.e("response--++",errorResult.toString());
            }
        });
    }
}
