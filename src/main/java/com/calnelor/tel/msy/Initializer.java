/*
 * Component entry point that, in onCreate, stores the Application, creates a shared Initializer
 * and registers an IntentBridge service stub with CorRouter. getInstance and getContext then
 * expose that state, and getInstance throws until onCreate has run.
 */
package com.calnelor.tel.msy;

import android.app.Application;
import android.content.Context;

import com.lorrilin.router.CorComponentBase;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.ServiceStub;

public class Initializer extends CorComponentBase {
    private static Application mApplication;
    private static Initializer sInstance;

    @Override
    public void onCreate(Application application) {

        // The stored instance is a fresh Initializer, not the object onCreate runs on; both read
        // the same static Application.
        if (sInstance == null) {
            synchronized (Initializer.class) {
                if (sInstance == null) {
                    sInstance = new Initializer();
                }
            }
        }
        mApplication = application;
        // 注册 IntentBridge 路由服务
        CorRouter.getCorRouter().regist(new ServiceStub<IntentBridge>() {
        @Override
        public String initModule() {
            // The stub's module id comes from getId for this class.
            return Initializer.this.getId(Initializer.class);
          }
        });

    }
    public static Initializer getInstance() {
        if (mApplication == null) {
            throw new RuntimeException("Initializer not initialize");
        }
        return sInstance;
    }

    public Context getContext() {
        return mApplication;
    }
}
