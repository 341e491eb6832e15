package cor.com.moduleShare;

import android.app.Application;

import com.lorrilin.router.CorComponentBase;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.ServiceStub;

/**
 * The share module's component: registers its routes under the id component.xml gives it.
 */
public class Initializer extends CorComponentBase {

    @Override
    public void onCreate(Application app) {
        CorRouter.getCorRouter().regist(new ServiceStub<IntentBridge>() {
            @Override
            public String initModule() {
                return Initializer.this.getId(Initializer.class);
            }
        });
    }
}
