/*
 * Declares page-navigation and home-screen calls as methods without bodies on a RouterService
 * interface. Each method pairs a @RouterUri kind, either "activity" or "method", with the
 * implementing class named in @RouterImp. Each @RouterParam gives the key that its argument is
 * passed under. The RouterCallback argument carries no key.
 */
package com.selvono.xsimple;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.RouterService;
import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;
import com.selvono.xsimple.activity.MainActivity;
import com.selvono.xsimple.activity.WebActivity;

/**
 * 页面跳转
 */


public interface IntentBridge extends RouterService {

    @RouterUri("activity")
    @RouterImp(impClass = MainActivity.class)
    void startMainActivity(RouterCallback callback, @RouterParam("context") Context context);

    /**
     * Tagged "method" and bound to HomeRouterServiceImp rather than an Activity. The tab index is
     * passed as a String under "index".
     */
    @RouterUri("method")
    @RouterImp(impClass = HomeRouterServiceImp.class)
    void switchTab(@RouterParam("index") String index, RouterCallback callback);


    @RouterUri("method")
    @RouterImp(impClass = HomeRouterServiceImp.class)
    void getNewMsgCountByHome(RouterCallback callback);

    //页面跳转
    /**
     * @param url      跳转的网页地址
     */
    @RouterUri("activity")
    @RouterImp(impClass = WebActivity.class)
    void startWebActivity(@RouterParam("context") Context context, RouterCallback callback, @RouterParam("HTML_URL") String url, @RouterParam("SHOW_NAVIGATION") String xscTitle);

    /**
     * Overload of the four-argument form that adds a "pageParams" value. The title argument is
     * still passed under the "SHOW_NAVIGATION" key.
     */
    @RouterUri("activity")
    @RouterImp(impClass = WebActivity.class)
    void startWebActivity(@RouterParam("context") Context context, RouterCallback callback, @RouterParam("HTML_URL") String url, @RouterParam("SHOW_NAVIGATION") String xscTitle,@RouterParam("pageParams") String pageParams);

    @RouterUri("activity")
    @RouterImp(impClass = WebActivity.class)
    void startWebActivity1(@RouterParam("context") Context context, RouterCallback callback, @RouterParam("HTML_URL") String url,@RouterParam("APP_CODE") String app_code ,@RouterParam("SHOW_NAVIGATION") String xscTitle,@RouterParam("START_PAGE") String start_page,@RouterParam("pageParams") String pageParams);



    /**
     * Takes a Fragment rather than a Context, yet still passes it under the "context" key.
     */
    @RouterUri("activity")
    @RouterImp(impClass = WebActivity.class)
    void startWeb(RouterCallback callback, @RouterParam("context") Fragment context, @RouterParam("HTML_URL") String url, @RouterParam("pageParams") String pageParams);

    /**
     * The keys differ from the parameter names here: startPage goes under "title" and pageParams
     * goes under "postData".
     */
    @RouterUri("activity")
    @RouterImp(impClass = WebActivity.class)
    void startWebPost(RouterCallback callback, @RouterParam("context") Fragment context, @RouterParam("HTML_URL") String url,  @RouterParam("way") String way,@RouterParam("title") String startPage,@RouterParam("postData") String pageParams);

    /**
     * Same as the pageParams form of startWebActivity, plus a header string under "HTML_HEADER".
     */
    @RouterUri("activity")
    @RouterImp(impClass = WebActivity.class)
    void startWebActivityHasHeader(@RouterParam("context") Context context, RouterCallback callback, @RouterParam("HTML_URL") String url,@RouterParam("HTML_HEADER") String header,@RouterParam("pageParams") String pageParams);

}
