/*
 * Loads one page of the video list for a category and routes the result by page number.
 * getPlayerList puts page, size and category into a sorted map, serializes it with Gson under the
 * jsonparm key, and sends it as a form request. The reply is parsed whole into a VideoListResult;
 * page 0 replaces the view's list and any other page extends it.
 */
package com.calnelor.home.msy.http.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.calnelor.home.msy.entity.VideoListResult;
import com.calnelor.home.msy.http.ApiService;
import com.calnelor.home.msy.http.ViewPresenterContract;
import com.calnelor.home.msy.utils.HttpUtils;
import com.solsavan.controller.PubURL;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.engine.LogicEngine;

import java.util.TreeMap;

public class PlayerListDataPresenter implements ViewPresenterContract.PlayerListPresenter {

    private ViewPresenterContract.PlayerListView mPlayerListView;



    public PlayerListDataPresenter(ViewPresenterContract.PlayerListView playerListView){
        mPlayerListView = playerListView;
        mPlayerListView.setPresenter(this);
    }


    @Override
    public void getPlayerList(final int page, int size, String categoryId) {
        TreeMap<String, String> headParams = new TreeMap<String, String>();
        TreeMap<String, String> bodyParams = new TreeMap<String, String>();
        TreeMap<String,String> jsonMap = new TreeMap<>();
        // Page and size are stored as strings, so the JSON carries them quoted, for example
        // "p":"2".
        jsonMap.put("p",page+"");
        jsonMap.put("s",size+"");
        jsonMap.put("categoryId",categoryId);
        bodyParams.put("jsonparm", new Gson().toJson(jsonMap));
        // The body passed on is the text that TreeMap.toString gives for bodyParams.
        PubURL pubUrl = HttpUtils.getPubUrlByForm(ApiService.VIDEO_LIST_URL,headParams,bodyParams.toString());
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubUrl, new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String response) {
                Log.e("response--",response);
                try {
                    Gson gson = new Gson();
                    // Unlike the other presenters, the whole response body is the result object,
                    // with no status or list field to unwrap.
                    VideoListResult result = gson.fromJson(response, VideoListResult.class);
                    // For example, page 0 calls setPlayerListData and replaces the list, while
                    // page 2 calls setPlayerListDataMore and appends.
                    if(page==0){
                    mPlayerListView.setPlayerListData(result);
                    }else {
                        mPlayerListView.setPlayerListDataMore(result);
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
