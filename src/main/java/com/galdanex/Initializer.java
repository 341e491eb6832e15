/*
 * Registers this component with CorRouter when the application starts and keeps the Application in
 * a static field for later static lookups. onCreate must run before getInitializer, which throws
 * until the Application is set. getInstance returns the stored Application, and getAppHost reads
 * the service base URL from LogicEngine's engine parameters.
 */
package com.galdanex;

import android.app.Application;

import com.lorrilin.router.CorComponentBase;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.ServiceStub;
import com.solsavan.engine.LogicEngine;

public class Initializer extends CorComponentBase {

    private static Application sAppContext;
    private static Initializer sInstance;

    /**
     * Returns the lazily created singleton, which is a separate object from the instance whose
     * onCreate ran.
     */
    public static Initializer getInitializer(){
        if (sAppContext == null) {
            throw new RuntimeException("Initializer not initialize");
        }
        return sInstance;
    }

    public static Application getInstance() {
        return sAppContext;
    }

    @Override
    public void onCreate(Application application) {
        sAppContext = application;
        if (sInstance == null) {
            synchronized (Initializer.class){
                if (sInstance == null) {
                    sInstance = new Initializer();
                }
            }
        }

        // The stub's module id comes from the instance onCreate was called on, not from sInstance.
        CorRouter.getCorRouter().regist(new ServiceStub<IntentBridge>() {
            @Override
            public String initModule() {
                return Initializer.this.getId(Initializer.class);
            }
        });
    }

    public static String getAppHost(){
        return LogicEngine.getInstance().getEngineParameter().mxmServiceBaseUrl;
    }

    public static String getMqttServer(){
        return "";
    }

    public static String getAppKey(){
        return "";
    }

    public static String getFromSys(){
        return "";
    }

    public static String getMchlHost(){
        return "";
    }

}
