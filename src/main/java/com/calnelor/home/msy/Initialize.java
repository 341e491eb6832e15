/*
 * Sets up the iFlytek speech utility with the application and an app id when the component is
 * created, then registers a HomeRouterService stub with the shared router.
 */
package com.calnelor.home.msy;

import android.app.Application;

import com.lorrilin.router.CorComponentBase;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.ServiceStub;
import com.iflytek.cloud.SpeechUtility;

public class Initialize extends CorComponentBase {

    @Override
    public void onCreate(Application application) {
        // 语音识别添加AppId
        SpeechUtility.createUtility(application, "appid=YOUR_IFLYTEK_APP_ID");

        CorRouter.getCorRouter().regist(new ServiceStub<HomeRouterService>() {

            @Override
            public String initModule() {
                // The stub reports this component's id as its module.
                return Initialize.this.getId(Initialize.class);
            }
        });
    }
}
