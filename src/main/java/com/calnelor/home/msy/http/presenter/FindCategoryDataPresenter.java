/*
 * Loads the discovery categories and the paged list for one category, then hands the parsed
 * results to a FindCategoryView. Each request puts its arguments in a sorted map, serialises it
 * with Gson, wraps it under the key jsonparm, and sends it as the form body through the engine's
 * workspace controller. Responses arrive in an XCallback that parses the list field into beans.
 * Failures, including parse errors, are only logged, so the view is not told.
 */
package com.calnelor.home.msy.http.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnelor.home.msy.entity.FindCategoryBean;
import com.calnelor.home.msy.entity.FindListBean;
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

public class FindCategoryDataPresenter implements ViewPresenterContract.FindCategoryPresenter {
    /**
     * This is the only state. It is set once in the constructor and read by every response
     * callback.
     */
    private ViewPresenterContract.FindCategoryView mFindCategoryView;

    public FindCategoryDataPresenter(ViewPresenterContract.FindCategoryView view) {
        mFindCategoryView = view;
        // Hands this instance to the view while the constructor is still running, after the field
        // above is set.
        mFindCategoryView.setPresenter(this);
    }

    @Override
    public void getFindCategory(final int p, int s) {
        // TreeMap keeps its keys sorted, so the JSON always lists p before s.
        TreeMap<String, String> params = new TreeMap<String, String>();
        TreeMap<String, String> bodyMap = new TreeMap<String, String>();
        params.put("p", p + "");//页数
        params.put("s", s + "");//条数
        Gson gson = new Gson();
        String json = gson.toJson(params);
        bodyMap.put("jsonparm", json);
        // For p = 0 and s = 10, json is {"p":"0","s":"10"} and bodyMap.toString() yields
        // {jsonparm={"p":"0","s":"10"}}, which is the string passed as the form body. The query
        // map is empty.
        PubURL pubURL = HttpUtils.getPubUrlByForm(ApiService.CATEGORY_LIST_URL, new TreeMap<String, String>(), bodyMap.toString());
        // The request is asynchronous, so this method returns before either callback runs.
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubURL, new XCallback<String, ErrorResult>() {

            @Override
            public void onSuccess(String s) {
                // Inside the callback, s is the response body and shadows the page-size parameter.
                Log.e("response--", s);
                try {
                    // A body that is not valid JSON throws here and falls to the catch, so the
                    // view gets no call.
                    JSONObject jsonObject = new JSONObject(s);
                    // optString returns an empty string when list is missing, Gson turns that into
                    // null, and the null list is passed to the view.
                    List<FindCategoryBean> resultList = new Gson().fromJson(
                            jsonObject.optString("list"), new TypeToken<List<FindCategoryBean>>() {
                            }.getType());

                    if (p == 0) {//首页
                        mFindCategoryView.setFindCategoryData(resultList);
                    } else {//加载更多
                        mFindCategoryView.setFindCategoryData(resultList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                // Failure is only logged, and the view is not notified.
                Log.e("response--++", errorResult.toString());
            }
        });
    }

    @Override
    public void getFindList(String cid, int p, int s) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        TreeMap<String, String> bodyMap = new TreeMap<String, String>();
        // With sorted keys the JSON order is categoryId, p, s. For example, cid "7", p = 1 and s =
        // 10 give {"categoryId":"7","p":"1","s":"10"}.
        params.put("categoryId", cid);
        params.put("p", p + "");//页数
        params.put("s", s + "");//条数
        Gson gson = new Gson();
        String json = gson.toJson(params);
        bodyMap.put("jsonparm", json);
        PubURL pubURL = HttpUtils.getPubUrlByForm(ApiService.SPECIAL_LIST_URL, new TreeMap<String, String>(), bodyMap.toString());
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubURL, new XCallback<String, ErrorResult>() {

            @Override
            public void onSuccess(String s) {
                Log.e("response--", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    List<FindListBean> resultList = new Gson().fromJson(
                            jsonObject.optString("list"), new TypeToken<List<FindListBean>>() {
                            }.getType());

                    // p is captured from the enclosing method, so it must not be reassigned there.
                    // Page 0 goes to setFindListData, and any other value, negative included, goes
                    // to setFindListDataMore.
                    if (p == 0) {//首页
                        mFindCategoryView.setFindListData(resultList);
                    } else {//加载更多
                        mFindCategoryView.setFindListDataMore(resultList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                Log.e("response--++", errorResult.toString());
            }
        });
    }
}
