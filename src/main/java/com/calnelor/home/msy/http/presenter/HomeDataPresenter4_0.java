/*
 * Fetches the home list for the 4_0 contract and delivers it as HomeBean items. Unlike
 * HomeDataPresenter, it does not register itself with the view. A network failure, an empty body
 * or a parse error each ends in a call to onError.
 */
package com.calnelor.home.msy.http.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnelor.home.msy.entity.HomeBean;
import com.calnelor.home.msy.http.ApiService;
import com.calnelor.home.msy.http.ViewPresenterContract4_0;
import com.calnelor.home.msy.utils.HttpUtils;
import com.solsavan.controller.PubURL;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.engine.LogicEngine;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class HomeDataPresenter4_0 implements ViewPresenterContract4_0.HomeListPresenter {
    /**
     * Set once in the constructor. No setPresenter call follows, because this view type has none.
     */
    private ViewPresenterContract4_0.HomeListView mHomeListView;

    public HomeDataPresenter4_0(ViewPresenterContract4_0.HomeListView view) {
        mHomeListView = view;
    }


    @Override
    public void getHomeList() {
        // Uses the same path, empty query map and null body as HomeDataPresenter.getHomeList.
        PubURL pubURL = HttpUtils.getPubUrlByForm(ApiService.HOME_LIST_URL, new TreeMap<String, String>(), null);
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubURL, new XCallback<String, ErrorResult>() {

            @Override
            public void onSuccess(String s) {
                Log.e("response--", s);
                try {
                    // An empty body skips parsing and is reported through onError.
                    if(!TextUtils.isEmpty(s)) {
                        // A non-empty body that is not JSON throws here and reaches the catch
                        // below.
                        JSONObject jsonObject = new JSONObject(s);
                        // A missing list field yields a null list, which is still passed to
                        // setHomeData rather than treated as an error.
                        List<HomeBean> resultList = new Gson().fromJson(
                                jsonObject.optString("list"), new TypeToken<List<HomeBean>>() {
                                }.getType());
                        mHomeListView.setHomeData(resultList);
                    } else {
                        mHomeListView.onError();
                    }
                } catch (Exception e) {
                    // An exception thrown by setHomeData itself also lands here, so the view can
                    // receive onError after setHomeData has run.
                    e.printStackTrace();
                    mHomeListView.onError();
                }
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                Log.e("response--error--", errorResult.toString());
                // A network failure reaches onError here. Parse errors are printed and also
                // reach onError.
                mHomeListView.onError();
            }
        });
    }

}
