/*
 * Pairs each screen's view interface with the presenter interface that loads its data. A view
 * extends BaseView typed by its presenter and receives it through setPresenter. Presenter methods
 * start asynchronous requests, and results come back later through the view's setters. Paged
 * requests take p as page and s as size. Several setters have a More twin: the implementing
 * presenters send page 0 to the plain setter and later pages to the More one. The new-list pair
 * differs, because setNewData is fed by getNewList and setNewDataMore by getNewListMore.
 */
package com.calnelor.home.msy.http;

import com.calnelor.home.msy.entity.FavoriteBean;
import com.calnelor.home.msy.entity.FindCategoryBean;
import com.calnelor.home.msy.entity.FindListBean;
import com.calnelor.home.msy.entity.HotSearchData;
import com.calnelor.home.msy.entity.NewListBean;
import com.calnelor.home.msy.entity.PhoneCheckBean;
import com.calnelor.home.msy.entity.PhoneStatusBean;
import com.calnelor.home.msy.entity.RecommendBean;
import com.calnelor.home.msy.entity.VideoCategoryResult;
import com.calnelor.home.msy.entity.VideoListResult;
import com.calnelor.home.msy.http.base.BaseView;
import com.calnelor.home.msy.http.presenter.BasePresenter;

import java.util.List;

public interface ViewPresenterContract {
    //首页
    interface HomeListView extends BaseView<HomeListPresenter> {
        /**
         * Receives the list parsed from the response's list field. HomeDataPresenter calls it only
         * for a non-empty body, and the list is null when that field is missing.
         */
        void setHomeData(List<RecommendBean> homeList);
        void setFavorite(List<FavoriteBean> favouriteList);
        void setFavoriteMore(List<FavoriteBean> favoriteList);
        /**
         * HomeDataPresenter calls this only when the home-list request fails at the network level;
         * the other requests just log their failures.
         */
        void onError();
        void setNewData(List<NewListBean> newList);
        /**
         * Takes FavoriteBean items, not NewListBean like setNewData, because the more-list
         * response is parsed into that type.
         */
        void setNewDataMore(List<FavoriteBean> newMoreList);
        /**
         * Receives the whole parsed response object rather than a list, unlike the list setters
         * above.
         */
        void setPlayerData(VideoListResult list);
        void setPlayerDataMore(VideoListResult list);
        void setPlayerCategory(VideoCategoryResult list);
        void setPlayerCategoryMore(VideoCategoryResult list);
        void showToast(String msg);

    }

    interface HomeListPresenter extends BasePresenter {
        void getHomeList();
        void getNewList();
        /**
         * type is sent as a third request parameter alongside p and s.
         */
        void getNewListMore(int type,int p, int s);
        void getFavorite(int p, int s);
        void getPlayer(int p, int s);
        void getPlayerCategory(int p, int s);
    }

    //手机状态(密码/验证码)
    interface PhoneStatusView extends BaseView<PhoneStatusPresenter> {
        void setPhoneStatusData(PhoneStatusBean bean);
    }

    interface PhoneStatusPresenter extends BasePresenter {
        /**
         * phone is the only input, and the result comes back through setPhoneStatusData.
         */
        void getPhoneStatus(String phone);
    }

    //手机号码修改
    interface PhoneChangeView extends BaseView<PhoneChangePresenter> {
        /**
         * All three callbacks take a PhoneCheckBean, one for each presenter request below.
         */
        void checkPhoneAndPassword(PhoneCheckBean bean);
        void sendPhoneCode(PhoneCheckBean bean);
        void bindNewPhone(PhoneCheckBean bean);
    }

    interface PhoneChangePresenter extends BasePresenter {
        void getPhonePassword(String phone, String password, String code);
        void getPhoneCode(String phone, String newPhone);
        /**
         * Takes every argument the two requests above take, plus newPhone.
         */
        void getNewPhone(String phone, String password, String code, String newPhone);
    }

    interface FindCategoryView extends BaseView<FindCategoryPresenter> {
        /**
         * FindCategoryDataPresenter sends every category page here, whatever p is, so there is no
         * More variant.
         */
        void setFindCategoryData(List<FindCategoryBean> list);
        /**
         * Page 0 of getFindList arrives here, and later pages arrive in setFindListDataMore.
         */
        void setFindListData(List<FindListBean> list);
        void setFindListDataMore(List<FindListBean> list);
    }

    interface FindCategoryPresenter extends BasePresenter {
        void getFindCategory(int p, int s);
        /**
         * categoryId is placed in the request JSON next to p and s.
         */
        void getFindList(String categoryId, int p, int s);

    }

    interface PlayerListView extends BaseView<PlayerListPresenter> {
        void setPlayerListData(VideoListResult list);
        void setPlayerListDataMore(VideoListResult list);
    }

    interface PlayerListPresenter extends BasePresenter {
        /**
         * s1 is a third, string argument after page and size.
         */
        void getPlayerList(int p, int s, String s1);
    }
    interface SearchView extends BaseView<SearchPresenter> {
        /**
         * Search results use FavoriteBean, the same item type as the home hot list.
         */
        void setSearchViewData(List<FavoriteBean> list);
        void setSearchViewDataMore(List<FavoriteBean> list);

        void setHotSearchData(List<HotSearchData> list);
    }

    interface SearchPresenter extends BasePresenter {
        /**
         * Takes a type and a string param besides p and s, while getHotSearch takes no input.
         */
        void getSearchResult(int type, String param, int p, int s);

        void getHotSearch();
    }
}
