package com.selvono.corweengine.engine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.corweengine.engine.universalex.CorUtil;

import java.io.File;

/**
 * The web engine: started once with the application, then opens web pages and unpacked web
 * widgets (folders holding config.xml and their pages) in the app's web activity, reached through
 * the router.
 */
public class CorWeEngine {
    private static final String WIDGET_START_PAGE = "index.html";
    private static final CorWeEngine sInstance = new CorWeEngine();

    private Context mContext;

    public static CorWeEngine getInstance() {
        return sInstance;
    }

    /**
     * Keeps the application context for the engine and for CorUtil.
     */
    public void initSync(Application application) {
        mContext = application.getApplicationContext();
        CorUtil.mContext = mContext;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Opens url with the navigation bar shown. The callback, which may be null, gets the
     * router's result.
     */
    public void start(Activity activity, String url, RouterCallback callback) {
        CorUri corUri = new CorUri("CorComponentHome", CorUri.Patten.ENUM.activity, "startWebActivity",
                new CorUri.Param("HTML_URL", url), new CorUri.Param("SHOW_NAVIGATION", "1"));
        CorRouter.getCorRouter().getmClient().invoke(activity, corUri, callback);
    }

    /**
     * Opens the widget unpacked at widgetPath at startPage, a path inside the widget; null or
     * empty opens its index.html.
     */
    public void startCustomWidget(Activity activity, String startPage, String widgetPath) {
        String page = TextUtils.isEmpty(startPage) ? WIDGET_START_PAGE : startPage;
        start(activity, "file://" + new File(widgetPath, page).getAbsolutePath(), null);
    }
}
