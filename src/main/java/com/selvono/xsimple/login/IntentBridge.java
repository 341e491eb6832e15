/*
 * Declares the page jumps of the login module that can be called through the router. The
 * annotations bind the uri "activity" to AccountActivity4_0.
 */
package com.selvono.xsimple.login;

import android.content.Context;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.RouterService;
import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;
import com.selvono.xsimple.login.activity.AccountActivity4_0;

/**
 * 登录模块的页面跳转。startAccountSecurityActivity 没有目标页面，不在此列，路由回答失败。
 */
public interface IntentBridge extends RouterService {

    /**
     * The caller supplies a context under the param name "context", and the outcome arrives
     * through callback.
     */
    @RouterUri("activity")
    @RouterImp(impClass = AccountActivity4_0.class)
    void startAccountActivity(RouterCallback callback, @RouterParam("context") Context context);
}
