/*
 * When the application starts, registers a stub for the IntentBridge service with CorRouter. The
 * stub's module id is derived by getId from this component class.
 */
package com.selvono.xsimple.login;

import android.app.Application;

import com.lorrilin.router.CorComponentBase;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.ServiceStub;

/**
 * 登录模块的启动组件：注册登录模块的路由
 */
public class CorComponentLogin extends CorComponentBase {

    @Override
    public void onCreate(Application application) {
        CorRouter.getCorRouter().regist(new ServiceStub<IntentBridge>() {
            @Override
            public String initModule() {
                return getId(CorComponentLogin.class);
            }
        });
    }
}
