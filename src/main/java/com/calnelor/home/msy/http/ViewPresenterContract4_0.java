/*
 * Defines a home view and presenter pair that, unlike ViewPresenterContract, does not extend
 * BaseView or BasePresenter, so no setPresenter call links them.
 */
package com.calnelor.home.msy.http;

import com.calnelor.home.msy.entity.HomeBean;

import java.util.List;

public interface ViewPresenterContract4_0 {
    //首页
    interface HomeListView{
        void setHomeData(List<HomeBean> homeList);
        void onError();
    }

    interface HomeListPresenter {
        void getHomeList();

    }
}
