/*
 * Sets up this component when the application starts: it starts LitePal, registers tab fragments
 * from the tab_config XML, keeps the Application and a singleton, and registers a router service
 * stub whose module id is this component's id.
 */
package com.selvono.xsimple;

import android.app.Application;

import com.lorrilin.router.CorComponentBase;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.ServiceStub;
import com.selvono.xsimple.utils.TabConfigUtil;

import org.litepal.LitePal;

public class Initializer extends CorComponentBase {
    private static Initializer   sInstance;
    private static Application   mApplication;

    @Override
    public void onCreate(Application application) {
        LitePal.initialize(application);

        TabConfigUtil.registerTabFragment(application.getResources().getXml(R.xml.tab_config));
        mApplication = application;
        // The singleton is a new Initializer, not the instance onCreate runs on.
        if (sInstance == null) {
            synchronized (Initializer.class) {
                if (sInstance == null) {
                    sInstance = new Initializer();
                }
            }
        }

        CorRouter.getCorRouter().regist(new ServiceStub< IntentBridge >() {

            @Override
            public String initModule() {

                return Initializer.this.getId(Initializer.class);
            }

        });
    }

    /**
     * Throws until onCreate has stored the Application.
     */
    public static Initializer getInstance() {
        if (mApplication == null) {
            throw new RuntimeException("Initializer not initialize");
        }
        return sInstance;
    }

    public Application getApplication() {
        return mApplication;
    }

}
