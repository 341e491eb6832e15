/*
 * Sets the AMap privacy flags, loads a list of component entries from an XML resource, and passes
 * each application lifecycle callback on to every component object. The callbacks it passes on are
 * create, terminate, configuration change, low memory and trim memory. The list is filled once in
 * onCreate, and every later callback walks it in order. Null entries are skipped, and a null or
 * empty list turns each forwarding method into a no-op.
 */
package com.selvono.nativemain;

import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDexApplication;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;

import com.lorrilin.router.CorComponentBase;

import cor.com.module.util.LanguageUtil;

import java.util.ArrayList;

public class AppContext extends MultiDexApplication {
    /**
     * Starts as an empty list so callbacks that arrive before onCreate replaces it find nothing to
     * call; the replacement from getComponents may be null, which every loop checks.
     */
    private ArrayList<CorComponentBase.ComponentEntity> components = new ArrayList();

    public void onCreate() {
        super.onCreate();
        // The AMap search and location SDKs refuse GeocodeSearch and the location client until
        // the app says their privacy terms were shown and agreed to.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // Components are loaded before invokeOncreate runs, and after the privacy flags, so any
        // component that uses AMap in its onCreate sees consent already recorded.
        initComponentsFromXml();
        invokeOncreate();
    }

    public void onTerminate() {
        super.onTerminate();
        invokeOnTerminate();
    }


    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Saves the system language as soon as the base context is attached, which is before
        // onCreate runs.
        LanguageUtil.INSTANCE.saveSystemCurrentLanguage(this);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Components see the new configuration before LanguageUtil reacts to it.
        invokeOnConfigurationChanged(newConfig);
        LanguageUtil.INSTANCE.onConfigurationChanged(this);
    }

    public void onLowMemory() {
        super.onLowMemory();
        invokeOnLowMemory();
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        invokeOnTrimMemory(level);
    }

    private void initComponentsFromXml() {
        // Components are parsed from res/xml/component, and their order there is the order in
        // which every callback reaches them.
        this.components = CorComponentBase.getComponents(this.getResources().getXml(R.xml.component));
    }

    /**
     * Each invoke method follows the same pattern: check the list, skip null entries, and call the
     * matching method on each component object.
     */
    private void invokeOncreate() {
        if (this.components != null && this.components.size() != 0) {
            for (CorComponentBase.ComponentEntity entity : this.components) {
                if (entity == null) {
                    continue;
                }
                entity.getComponentObj().onCreate(this);
            }

        }
    }

    private void invokeOnConfigurationChanged(Configuration newConfig) {
        if (this.components != null && this.components.size() != 0) {
            for (CorComponentBase.ComponentEntity entity : this.components) {
                if (entity == null) {
                    continue;
                }
                entity.getComponentObj().onConfigurationChanged(newConfig);
            }

        }
    }

    private void invokeOnLowMemory() {
        if (this.components != null && this.components.size() != 0) {
            for (CorComponentBase.ComponentEntity entity : this.components) {
                if (entity == null) {
                    continue;
                }
                entity.getComponentObj().onLowMemory();
            }

        }
    }

    private void invokeOnTerminate() {
        if (this.components != null && this.components.size() != 0) {
            for (CorComponentBase.ComponentEntity entity : this.components) {
                if (entity == null) {
                    continue;
                }
                entity.getComponentObj().onTerminate();
            }

        }
    }

    private void invokeOnTrimMemory(int level) {
        if (this.components != null && this.components.size() != 0) {
            for (CorComponentBase.ComponentEntity entity : this.components) {
                if (entity == null) {
                    continue;
                }
                entity.getComponentObj().onTrimMemory(level);
            }

        }
    }
}
