/*
 * Static entry point that forwards every call to one Agent created when the class loads, so all
 * callers share its state. Convenience overloads fill missing arguments with empty strings:
 * onEvent without a value sends an empty value. The reportError family ends in reportEvent, tagged
 * LOG_ERROR unless the caller passes an EventType.
 */
package com.selvono.coragent;

import android.content.Context;

import com.selvono.coragent.core.EventType;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpCookie;
import java.util.List;

/**
 * 页面埋点
 */
public class CORAgent {

    private static Agent mAgent = new Agent();

    /**
     * 埋点sdk初始化
     */
    public static void init(Context context, String appKey, String uploadServers, AgentConfig config) {
        // Must run before the sign-in and event calls, which throw IllegalArgumentException until
        // it has; repeated calls are ignored.
        mAgent.init(context, appKey, uploadServers, config);
    }

    public static void addHttpCookies(List<HttpCookie> httpCookies) {
        mAgent.addHttpCookies(httpCookies);
    }

    /**
     * 登录
     */
    public static void onSignIn(String userId, String username, String telephone, String userDepartment, String userPosition) {
        mAgent.onSignIn(userId, username, telephone, userDepartment, userPosition);
    }

    /**
     * 登录,附带岗位路径与组织路径
     */
    public static void onSignIn(String userId, String username, String telephone, String userDepartment, String userPosition, String positionPath, String orgPath) {
        mAgent.onSignIn(userId, username, telephone, userDepartment, userPosition, positionPath, orgPath);
    }

    /**
     * 点击事件埋点
     */
    public static void onEvent(String eventId) {
        CORAgent.onEvent(eventId, "");
    }

    /**
     * 点击事件埋点
     */
    public static void onEvent(String eventId, String eventValue) {
        mAgent.onEvent(eventId, eventValue);
    }

    /**
     * 点击事件埋点
     *
     * @param extra      拓展字段
     */
    public static void onEvent(String eventId, String eventValue, String extra) {
        mAgent.onEvent(eventId, eventValue, extra);
    }

    /**
     * 日志/崩溃 事件埋点
     */
    public static void reportError(String eventId) {
        // The empty string literal makes Java choose the String overload over the Throwable one,
        // so this becomes reportError(eventId, "", "", "").
        CORAgent.reportError(eventId, "");
    }

    public static void reportError(String eventId, Throwable throwable) {
        // The stack trace is rendered to text and sent as the exception value, with empty
        // func_name and extra. A null throwable throws NullPointerException here.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.close();
        CORAgent.reportError(eventId, "", sw.toString(), "");
    }

    public static void reportError(String eventId, String exceptionValue) {
        CORAgent.reportError(eventId, "", exceptionValue, "");
    }

    public static void reportError(String eventId, String func_name, String exceptionValue) {
        CORAgent.reportError(eventId, func_name, exceptionValue, "");
    }

    public static void reportError(String eventId, String func_name, String exceptionValue, String extra) {
        mAgent.reportEvent(eventId, func_name, EventType.LOG_ERROR, exceptionValue, extra);
    }

    /**
     * The only overload that lets the caller choose the event type; the crash handler uses it with
     * CRASH_ERROR.
     */
    public static void reportError(String eventId, String func_name, String exceptionValue, EventType eventType, String extra) {
        mAgent.reportEvent(eventId, func_name, eventType, exceptionValue, extra);
    }


    /**
     * 界面切换Activity 性能埋点,一般写在 Activity#onResume()
     */
    public static void onPageStart(String currentPage) {
        // No init check is made here; before init the agent's behavior field is still null, so
        // this call fails with NullPointerException instead of the not-init error.
        mAgent.onPageStart(currentPage);
    }

    /**
     * 界面切换Activity 性能埋点,一般写在 Activity#onPause()
     */
    public static void onPageEnd(String currentPage) {
        mAgent.onPageEnd(currentPage);
    }
}
