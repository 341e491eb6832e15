/*
 * Loads the data behind the home view: a recommendation list, a new-item list and its paged
 * continuation, a paged hot list, and paged video lists and categories. Each method builds a
 * PubURL through HttpUtils.getPubUrlByForm and sends it through the workspace controller of the
 * LogicEngine singleton. The paged methods add a jsonparm form body built from a sorted map of
 * their arguments. Results come back asynchronously in an XCallback, which parses the body with
 * Gson and calls the matching HomeListView setter. For most paged lists, p == 0 selects the
 * first-page setter. Only getHomeList reports a failure to the view.
 */
package com.calnelor.home.msy.http.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnelor.home.msy.entity.FavoriteBean;
import com.calnelor.home.msy.entity.NewListBean;
import com.calnelor.home.msy.entity.RecommendBean;
import com.calnelor.home.msy.entity.VideoCategoryResult;
import com.calnelor.home.msy.entity.VideoListResult;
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

public class HomeDataPresenter implements ViewPresenterContract.HomeListPresenter {
    /**
     * Set once in the constructor and read by every callback.
     */
    private ViewPresenterContract.HomeListView mHomeListView;

    public HomeDataPresenter(ViewPresenterContract.HomeListView view) {
        mHomeListView = view;
        // Registers with the view during construction, after the field is set.
        mHomeListView.setPresenter(this);
    }


    @Override
    public void getHomeList() {
        // Sends no form body (null instead of a jsonparm string) and an empty query map.
        PubURL pubURL = HttpUtils.getPubUrlByForm(ApiService.HOME_LIST_URL, new TreeMap<String, String>(), null);
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubURL, new XCallback<String, ErrorResult>() {

            @Override
            public void onSuccess(String s) {
                Log.e("response--", s);
                try {
                    // An empty body is ignored: neither setHomeData nor onError is called.
                    if(!TextUtils.isEmpty(s)){
                        JSONObject jsonObject = new JSONObject(s);
                        // list is read as a string and parsed by Gson, so a missing field gives an
                        // empty string and then a null list.
                        List<RecommendBean> resultList = new Gson().fromJson(
                                jsonObject.optString("list"), new TypeToken<List<RecommendBean>>() {
                                }.getType());
                        mHomeListView.setHomeData(resultList);
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, so the view is not told. Only onFail below
                    // reaches onError.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                Log.e("response--error--", errorResult.toString());
                // This is the only call to onError in this class. Every other request's failure is
                // just logged.
                mHomeListView.onError();
            }
        });
    }

    @Override
    public void getNewList() {
        // Same body-less request as getHomeList, but the result list is typed as NewListBean.
        PubURL pubURL = HttpUtils.getPubUrlByForm(ApiService.NEW_LIST_URL, new TreeMap<String, String>(), null);
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubURL, new XCallback<String, ErrorResult>() {

            @Override
            public void onSuccess(String s) {
                Log.e("getNewList--", s);
                try {
                    // Unlike getHomeList, this does not check for an empty body first. new
                    // JSONObject throws on an empty string, and the catch swallows the error.
                    JSONObject jsonObject = new JSONObject(s);
                    List<NewListBean> resultList = new Gson().fromJson(
                            jsonObject.optString("list"), new TypeToken<List<NewListBean>>() {
                            }.getType());
                    mHomeListView.setNewData(resultList);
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

    @Override
    public void getNewListMore(int type, final int p, int s) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        TreeMap<String, String> bodyMap = new TreeMap<String, String>();
        params.put("p", p + "");//页数
        params.put("s", s + "");//条数
        // With type = 2, p = 1 and s = 20, the sorted JSON is {"p":"1","s":"20","type":"2"}.
        params.put("type", type + "");//类型
        Gson gson = new Gson();
        String json = gson.toJson(params);
        bodyMap.put("jsonparm", json);
        PubURL pubURL = HttpUtils.getPubUrlByForm(ApiService.NEW_MORE_LIST_URL, new TreeMap<String, String>(), bodyMap.toString());
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubURL, new XCallback<String, ErrorResult>() {

            @Override
            public void onSuccess(String s) {
                Log.e("response--", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Parsed as FavoriteBean, the same item type as the hot list, which is why
                    // setNewDataMore takes that type.
                    List<FavoriteBean> resultList = new Gson().fromJson(
                            jsonObject.optString("list"), new TypeToken<List<FavoriteBean>>() {
                            }.getType());
                    mHomeListView.setNewDataMore(resultList);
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

    @Override
    public void getFavorite(final int p, int s) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        TreeMap<String, String> bodyMap = new TreeMap<String, String>();
        params.put("p", p + "");//页数
        params.put("s", s + "");//条数
        Gson gson = new Gson();
        String json = gson.toJson(params);
        bodyMap.put("jsonparm", json);
        // For p = 2 and s = 10, the body string is {jsonparm={"p":"2","s":"10"}}.
        PubURL pubURL = HttpUtils.getPubUrlByForm(ApiService.HOT_LIST_URL, new TreeMap<String, String>(), bodyMap.toString());
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubURL, new XCallback<String, ErrorResult>() {

            @Override
            public void onSuccess(String s) {
                Log.e("response--", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    List<FavoriteBean> resultList = new Gson().fromJson(
                            jsonObject.optString("list"), new TypeToken<List<FavoriteBean>>() {
                            }.getType());

                    // Page 0 goes to setFavorite, and every other value, negative included, goes
                    // to setFavoriteMore.
                    if (p == 0) {//首页
                        mHomeListView.setFavorite(resultList);
                    } else {//加载更多
                        mHomeListView.setFavoriteMore(resultList);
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

    @Override
    public void getPlayer(final int p, int s) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        TreeMap<String, String> bodyMap = new TreeMap<String, String>();
        params.put("p", p + "");//页数
        params.put("s", s + "");//条数
        Gson gson = new Gson();
        String json = gson.toJson(params);
        bodyMap.put("jsonparm", json);
        PubURL pubURL = HttpUtils.getPubUrlByForm(ApiService.VIDEO_LIST_URL, new TreeMap<String, String>(), bodyMap.toString());
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubURL, new XCallback<String, ErrorResult>() {

            @Override
            public void onSuccess(String s) {
                Log.e("response--", s);
                try {
                    // The whole body maps onto VideoListResult rather than a list field, and Gson
                    // leaves fields absent from the JSON unset.
                    VideoListResult videoListResult = new Gson().fromJson(s, VideoListResult.class);

                    // Same page-0 split as getFavorite, here between setPlayerData and
                    // setPlayerDataMore.
                    if (p == 0) {//首页
                        mHomeListView.setPlayerData(videoListResult);
                    } else {//加载更多
                        mHomeListView.setPlayerDataMore(videoListResult);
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

    @Override
    public void getPlayerCategory(final int p, int s) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        TreeMap<String, String> bodyMap = new TreeMap<String, String>();
        params.put("p", p + "");//页数
        params.put("s", s + "");//条数
        Gson gson = new Gson();
        String json = gson.toJson(params);
        bodyMap.put("jsonparm", json);
        // Same paging body as getPlayer, sent to the video category path.
        PubURL pubURL = HttpUtils.getPubUrlByForm(ApiService.VIDEO_CATEGORY_URL, new TreeMap<String, String>(), bodyMap.toString());
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(pubURL, new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String s) {
                Log.e("response--", s);

                try {
                    // Parsed whole into VideoCategoryResult. A malformed body is printed, and the
                    // view gets no call.
                    VideoCategoryResult videoCategoryResult = new Gson().fromJson(s, VideoCategoryResult.class);

                    if (p == 0) {//首页
                        mHomeListView.setPlayerCategory(videoCategoryResult);
                    } else {//加载更多
                        mHomeListView.setPlayerCategoryMore(videoCategoryResult);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                // Only logged, like every failure in this class except getHomeList's.
                Log.e("response--++", errorResult.toString());
            }
        });
    }
}
