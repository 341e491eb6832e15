/*
 * Holds the request paths and base addresses used for the app's server calls, as public static
 * String fields. The presenters in this package pass the path constants to
 * HttpUtils.getPubUrlByForm.
 */
package com.calnelor.home.msy.http;

public class ApiService {

    /**
     * None of these fields is final, so an assignment anywhere changes the value seen by every
     * request built after it.
     */
    public static String APP_KEY = "YOUR_APP_KEY";
    public static String CHANGE_PWD_URL = "/api/v4/emp/update_pwd";//修改密码
    public static String PHONE_CHECK_URL = "/api/v4/emp/checkPhoneAndPass";//原手机号码以及密码验证
    //发送手机验证码
    public static String SEND_CODE_URL = "/api/v4/emp/sendPhoneCode";
    //更改绑定手机号
    public static String BIND_PHONE_URL = "/api/v4/emp/bindNewUserPhone";
    //查询绑定号码
    public static String GET_BIND_URL = "/api/v4/emp/getBindUserPhone";

    /**
     * These are full base addresses with scheme and port, unlike the paths, which start with a
     * slash and carry no host.
     */
    public static String MPM_HOST = "http://mobile-test.example:10002/mpm";
    public static String MXM_HOST = "http://mobile-test.example:10002/mxm";

    /**
     * Both home presenters request HOME_LIST_URL with no form body, while
     * HomeDataPresenter.getFavorite is the method that requests HOT_LIST_URL.
     */
    public static String HOME_LIST_URL = "/api/v1/homePage/getHomeList";
    public static String NEW_LIST_URL = "/api/v1/product/new/list";//new
    public static String NEW_MORE_LIST_URL = "/api/v1/product/newMoreList";//new more
    public static String HOT_LIST_URL = "/api/v1/product/hot/list";//hot
    public static String CATEGORY_LIST_URL = "/api/v1/special/getSpecialCategory";//category
    public static String SPECIAL_LIST_URL = "/api/v1/special/list";//special

    public static String VIDEO_LIST_URL = "/api/v1/video/getVideoList";//video
    public static String VIDEO_CATEGORY_URL = "/api/v1/video/getVideoCatList";//video category

    public static String HOT_SEARCH_URL = "/api/v1/home/getProductSearchDicKeyList";//hot search
    public static String SEARCH_LIST_URL = "/api/v1/home/getProductSearchList";//search
}
