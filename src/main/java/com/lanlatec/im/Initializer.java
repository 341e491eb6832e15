/*
 * Stores the Application in a static field and registers a ServiceStub for IMRouterService with
 * CorRouter when the module is created; the static accessors work only after that.
 */
package com.lanlatec.im;

import android.app.Application;
import android.content.Context;

import com.lorrilin.router.CorComponentBase;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.ServiceStub;

/**
 * The IM module's start-up component (CorComponentIM in component.xml): keeps the application
 * for the module's routes and registers IMRouterService.
 */
public class Initializer extends CorComponentBase {
    private static Initializer sInstance;
    private static Application mApplication;

    @Override
    public void onCreate(Application application) {
        mApplication = application;
        sInstance = this;
        CorRouter.getCorRouter().regist(new ServiceStub<IMRouterService>() {
            @Override
            public String initModule() {
                return Initializer.this.getId(Initializer.class);
            }
        });
    }

    public static Initializer getInstance() {
        // onCreate sets mApplication before sInstance, so a non-null application means the
        // instance is set too.
        if (mApplication == null) {
            throw new RuntimeException("Initializer not initialize");
        }
        return sInstance;
    }

    public static Context getContext() {
        // Returns null if onCreate has not run yet; unlike getInstance, it does not throw.
        return mApplication;
    }
}
