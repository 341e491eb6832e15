/*
 * On application create, registers with CorRouter a ServiceStub typed to IntentBridge whose module
 * id is getId(Initializer.class).
 */
package com.selvono.module.address;

import android.app.Application;

import com.lorrilin.router.CorComponentBase;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.ServiceStub;

public class Initializer extends CorComponentBase{
    @Override
    public void onCreate(Application app) {
        CorRouter.getCorRouter().regist(new ServiceStub<IntentBridge>() {
            @Override
            public String initModule() {
                return getId(Initializer.class);
            }
        });
    }
}
