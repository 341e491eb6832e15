/*
 * Runs keyword searches with paging and loads the hot-search list. getSearchResult remembers the
 * last keyword and page in fields. A changed keyword forces the request back to page 0, and
 * replies that arrive after the keyword has changed again are discarded. Parsed lists go to the
 * view, which replaces its content for page 0 and appends otherwise. getHotSearch is independent
 * of that state and sends a request with no body.
 */
package com.calnelor.home.msy.http.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnelor.home.msy.entity.FavoriteBean;
import com.calnelor.home.msy.entity.HotSearchData;
import com.calnelor.home.msy.http.ApiService;
import com.calnelor.home.msy.http.ViewPresenterContract;
import com.calnelor.home.msy.utils.HttpUtils;
import com.solsavan.controller.PubURL;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.engine.LogicEngine;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class SearchResultDataPresenter implements ViewPresenterContract.SearchPresenter {

    private ViewPresenterContract.SearchView mSearchView;

    /**
     * Keyword of the most recent search; it is compared both against new calls and against replies
     * as they arrive.
     */
    private String mKeyword = "";
    /**
     * Page number actually sent with the most recent search, which can differ from the caller's p.
     */
    private int mP = 0;


    public SearchResultDataPresenter(ViewPresenterContract.SearchView searchView) {
        mSearchView = searchView;
        mSearchView.setPresenter(this);
    }

    @Override
    public void getSearchResult(int saveFlag, final String keyword, int p, int s) {
        // a new keyword restarts paging from the first page
        if(!keyword.equals(mKeyword)){
            // For example, if the last keyword was "cat" and a call comes with "dog" and p=3, page
            // 0 is sent and the reply replaces the list.
            mP = 0;
        }else {
            // Repeating "dog" with p=1 sends page 1, and the reply is appended.
            mP = p;
        }
        mKeyword = keyword;
        // This snapshot fixes the page for this request's callback, even if later calls change mP
        // before the reply arrives.
        final int page = mP;
        TreeMap<String, String> headParams = new TreeMap<String, String>();
        TreeMap<String, String> bodyParams = new TreeMap<String, String>();
        TreeMap<String,String> jsonMap = new TreeMap<>();
        jsonMap.put("keyword",keyword);
        jsonMap.put("saveFlag",String.valueOf(saveFlag));
        jsonMap.put("p",mP+"");
        jsonMap.put("s",s+"");
        bodyParams.put("jsonparm", new Gson().toJson(jsonMap));
        PubURL pubUrl = HttpUtils.getPubUrlByForm(ApiService.SEARCH_LIST_URL,headParams,bodyParams.toString());
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubUrl, new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String response) {
                Log.e("response--",response);
                // Drops a reply once a newer search has changed mKeyword, so a slow response
                // cannot overwrite results for the newer keyword.
                if (!keyword.equals(mKeyword)) {
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(response);
                    // optString gives an empty string when list is missing, and Gson returns null
                    // for empty input, so the view can receive a null list.
                    List<FavoriteBean> list = new Gson().fromJson(jo.optString("list"),new TypeToken<List<FavoriteBean>>(){}.getType());
                    // The page sent with this request decides whether this reply replaces or appends.
                    if(page==0){
                        mSearchView.setSearchViewData(list);
                    }else {
                        mSearchView.setSearchViewDataMore(list);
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

    @Override
    public void getHotSearch() {
        TreeMap<String, String> headParams = new TreeMap<String, String>();
        // No body is sent and no head parameters are set; the request depends only on the
        // endpoint.
        PubURL pubUrl = HttpUtils.getPubUrlByForm(ApiService.HOT_SEARCH_URL,headParams,null);
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubUrl, new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String response) {
                Log.e("response--",response);
                try {
                    JSONObject jo = new JSONObject(response);
                    List<HotSearchData> list = new Gson().fromJson(jo.optString("list"),new TypeToken<List<HotSearchData>>(){}.getType());
                        // The hot-search list is passed whole to the view, with no paging or
                        // keyword check.
                        mSearchView.setHotSearchData(list);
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
