package com.selvono.access;

import android.content.Context;
import android.content.Intent;

/**
 * 原生能力的调用入口：启动代理页面，并保存本次调用的回调，由代理页面在结果返回时取回（同一时间只保存一个回调）。
 */
public class AccessInstance {

    private static AccessInstance instance;
    private AccessCallBack mAccessCallBack;
    private Context mContext;

    private AccessInstance(Context context) {
        mContext = context;
    }

    public static AccessInstance getInstance(Context context) {
        if (instance == null) {
            instance = new AccessInstance(context);
        }
        instance.mContext = context;
        return instance;
    }

    public AccessCallBack getAccessCallBack() {
        return mAccessCallBack;
    }

    /**
     * 注册扫码（AccessPictureActivity 类型 6），title、hint 显示在扫码页
     */
    public void goScanForRegister(String title, String hint, AccessCallBack a) {
        mAccessCallBack = a;
        // By name: the proxy screen and its scanner join the build with the access module.
        Intent intent = new Intent().setClassName(mContext, "com.selvono.access.activity.AccessPictureActivity");
        intent.putExtra("type", "6");
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        mContext.startActivity(intent);
    }

    public interface AccessCallBack {
        void success(String result);

        void error(String msg);
    }
}
