/*
 * Router-invoked methods for the home screen. Both reach the running MainActivity through its
 * static instance and answer through a RouterCallback, where code 0 means success.
 */
package com.selvono.xsimple;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.activity.MainActivity;

import cor.com.module.CoracleSdk;

/**
 * 主界面的方法路由
 */
public class HomeRouterServiceImp {

    /**
     * 切换到第 index 个 tab
     */
    public void switchTab(String index, RouterCallback callback) {
        // Null when no main screen is running; the caller then gets code 1 and no tab changes.
        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity == null) {
            callback.callback(new RouterCallback.Result(1, "MainActivity is not running", ""));
            return;
        }
        // index arrives as a string; a non-numeric value throws NumberFormatException before any
        // callback is made.
        mainActivity.switchTab(Integer.parseInt(index));
        callback.callback(new RouterCallback.Result(0, "", ""));
    }

    /**
     * 向消息模块取未读数，显示在消息 tab 上；回调的 data 为未读数
     */
    public void getNewMsgCountByHome(final RouterCallback callback) {
        // Asks the IM component for the unread count over the router. On code 0 the reply's data
        // is parsed as an integer and stored as the IM kind, which MainActivity sums with the
        // other kinds.
        CorRouter.getCorRouter().getmClient().invoke(CoracleSdk.getSelvonoSdk().getContext(),
                new CorUri("CorComponentIM://method/getNewMsgCount"), new RouterCallback() {
                    @Override
                    public void callback(Result result) {
                        MainActivity mainActivity = MainActivity.getInstance();
                        if (result.getCode() == 0 && mainActivity != null) {
                            mainActivity.setNewMsg(MainActivity.MSG_TYPE_IM, Integer.parseInt(result.getData()));
                        }
                        // The IM result is forwarded unchanged in every case, including failure or
                        // no running main screen.
                        callback.callback(result);
                    }
                });
    }
}
