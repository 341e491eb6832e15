/*
 * Registers the work module with the component router once the framework calls onCreate. The call
 * stores the Application in a static field, creates the shared instance with double-checked
 * locking and registers a WorkRouterService stub whose module id comes from
 * getId(Initializer.class). getInstance returns null, and getContext returns null, until onCreate
 * has run. The stored instance is a new object, not the component the framework called.
 */
package cor.com.moduleWorking;

import android.app.Application;
import android.content.Context;

import com.lorrilin.router.CorComponentBase;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.ServiceStub;

public class Initializer extends CorComponentBase {

    private static Application mApplication;

    private static Initializer instance;//单例对象

    public Initializer(){
    }

    public static Initializer getInstance(){
        return instance;
    }

    public Context getContext(){
        return mApplication;
    }


    @Override
    public void onCreate(Application application) {
        mApplication = application;
        if (instance == null) {
            synchronized (Initializer.class) {
                if (instance == null) {
                    instance = new Initializer();
                }
            }
        }
        // 这里是注册代码
        CorRouter.getCorRouter().regist(new ServiceStub<WorkRouterService>() {
            @Override
            public String initModule() {
                return Initializer.this.getId(Initializer.class);
            }
        });
    }

}
