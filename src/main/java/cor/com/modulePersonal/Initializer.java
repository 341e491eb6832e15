/*
 * Keeps the application as a static context and one static Initializer, both set when the
 * component's onCreate runs, and registers a router service stub for the IntentBridge routes.
 * getInstance throws until onCreate has stored the application, so callers must run after it.
 */
package cor.com.modulePersonal;

import android.app.Application;
import android.content.Context;

import com.lorrilin.router.CorComponentBase;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.ServiceStub;

public class Initializer extends CorComponentBase {
    private static Application sAppContext;
    private static Initializer sInstance;

    public static Initializer getInstance() {
        if (sAppContext == null) throw new RuntimeException("Initializer not initialize");
        return sInstance;
    }

    public Context getContext() {
        return sAppContext;
    }

    @Override
    public void onCreate(Application app) {
        sAppContext = app;
        if (sInstance == null) {
            synchronized (Initializer.class) {
                if (sInstance == null) sInstance = new Initializer();
            }
        }
        // The stub names its module with the id that getId returns for this class.
        CorRouter.getCorRouter().regist(new ServiceStub<IntentBridge>() {
            @Override
            public String initModule() {
                return Initializer.this.getId(Initializer.class);
            }
        });
    }
}
