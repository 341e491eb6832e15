/*
 * Sets up the app's libraries once, when the router component framework calls onCreate with the
 * Application. Skins and the base SDK start first, then this module registers its IntentBridge
 * routes, then assets/config.xml is parsed into ConfigUtil. The encryption setting read from that
 * config decides whether the encryption center and the analytics agent's gateway config switch to
 * "AEM". Crash handling and the web engine are set up last.
 */
package com.solsavan;

import android.app.Application;
import android.content.res.AssetManager;
import android.util.Log;
import android.util.Xml;

import cn.feng.skin.manager.loader.SkinManager;

import com.lorrilin.router.CorComponentBase;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.ServiceStub;
import com.selvono.coragent.AgentConfig;
import com.selvono.coragent.CORAgent;
import com.selvono.coragent.SelvonoCrashHandler;
import com.selvono.coragent.UploadStrategy;
import com.selvono.coragent.core.GWConfig;
import com.selvono.corweengine.engine.CorWeEngine;
import com.solsavan.httpApi.encrypt.EncryptCenter;
import com.solsavan.networkutil.process.NetFileTransferControl;
import com.tencent.bugly.crashreport.CrashReport;

import cor.com.module.CoracleSdk;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class Initializer extends CorComponentBase {

    @Override
    public void onCreate(Application application) {
        Log.e("hh","com.solsavan.Initializer onCreate");
        SkinManager.getInstance().init(application);
        SkinManager.getInstance().load();
        /* 初始化库 */
        CoracleSdk.init(application);
        /* 注册路由服务 */
        CorRouter.getCorRouter().regist(new ServiceStub<IntentBridge>() {
            @Override
            public String initModule() {
                return getId(Initializer.class);
            }
        });

        InputStream is = null;
        try {
            AssetManager assetManager = application.getResources().getAssets();
            is = assetManager.open("config.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");
            ConfigUtil.init(parser);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed even when parsing fails, and a failing close is only logged.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Must follow the config parse; Boolean.valueOf gives true only for "true" in any letter
        // case, so null or other text leaves encryption off.
        boolean isOpenEncrypt = Boolean.valueOf(ConfigUtil.getEncrypt());
        if (isOpenEncrypt) {
            EncryptCenter.setDefaultsType("AEM");//默认加密 AEM
        }
        NetFileTransferControl.getFileTransferControl().init(application);
        // Plain gateway config unless encryption is on, in which case it is replaced with the
        // "AEM" type.
        GWConfig gwConfig = new GWConfig();
        if (isOpenEncrypt) {// 默认加密 AEM
            gwConfig = new GWConfig("AEM");
        }

        CORAgent.init(application, PubConstant.CorAgentParams.key, PubConstant.CorAgentParams.url,
                new AgentConfig.Builder()
                        .setUploadStrategy(UploadStrategy.CONSTANTLY)//实时上报
                        .setCatchUncaughtExceptions(false)//不捕获未处理异常
                        .setGwConfig(gwConfig)//协议类型
                        .build());
        //设置异常拦截器
        new SelvonoCrashHandler().init(application);
        //腾讯Bugly注册，第三个参数为SDK调试模式开关
        CrashReport.initCrashReport(application, "BUGLY_APP_ID", true);

        CorWeEngine.getInstance().initSync(application);
    }
}
