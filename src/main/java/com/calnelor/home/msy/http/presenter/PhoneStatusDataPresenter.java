/*
 * Fetches a user's phone status: the given code is sent as the userId of a UserIdBean to
 * ApiService.GET_BIND_URL, and only a successful reply is unwrapped and handed to the view.
 * Failures and unparsable replies are logged and never reach the view.
 */
package com.calnelor.home.msy.http.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.calnelor.home.msy.entity.PhoneStatusBean;
import com.calnelor.home.msy.entity.UserIdBean;
import com.calnelor.home.msy.http.ApiService;
import com.calnelor.home.msy.http.ViewPresenterContract;
import com.calnelor.home.msy.utils.HttpUtils;
import com.solsavan.controller.PubURL;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.engine.LogicEngine;

import java.util.TreeMap;

import org.json.JSONObject;

public class PhoneStatusDataPresenter implements ViewPresenterContract.PhoneStatusPresenter {

    private ViewPresenterContract.PhoneStatusView mPhoneStatusView;

    public PhoneStatusDataPresenter(ViewPresenterContract.PhoneStatusView phoneStatusView){
        mPhoneStatusView = phoneStatusView;
        mPhoneStatusView.setPresenter(this);
    }

    @Override
    public void getPhoneStatus(String code) {
        UserIdBean userIdBean = new UserIdBean();
        userIdBean.setUserId(code);
        String json = new Gson().toJson(userIdBean,UserIdBean.class);
        PubURL pubUrl = HttpUtils.getPubUrlByMXM(ApiService.GET_BIND_URL,new TreeMap<String,String>(),json);
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubUrl, new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String response) {
                Log.e("response--",response);
                try {
                    JSONObject jo = new JSONObject(response);
                    Gson gson = new Gson();
                    // optBoolean yields false when status is missing or not convertible to a
                    // boolean, so such replies are dropped without any view callback.
                    if(jo.optBoolean("status")){
                        // The payload sits inside the message field; optString returns it as text
                        // (an object becomes its JSON text), which Gson then parses into
                        // PhoneStatusBean.
                        PhoneStatusBean result = gson.fromJson(jo.optString("message"), PhoneStatusBean.class);
                        mPhoneStatusView.setPhoneStatusData(result);
                    }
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
