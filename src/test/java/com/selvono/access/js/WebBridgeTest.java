package com.selvono.access.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.selvono.xsimple.R;
import com.selvono.xsimple.activity.WebActivity;
import com.selvono.xsimple.control.web.WebControl;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page in WebActivity calls the bridge's modules the way the page's script does
 * (window.module.method(json)) and gets its answer back as a call of the function it named.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    private WebActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebControl.HTML_URL, "file:///android_asset/index.html");
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        webView = (WebView) ((ViewGroup) activity.findViewById(R.id.fl_web_content)).getChildAt(0);
    }

    /** Calls window.<module>.<method>(json): only methods the page can see. */
    private String call(String module, String method, String json) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(module);
        assertNotNull(module, bridge);
        Method m = bridge.getClass().getMethod(method, String.class);
        assertNotNull(m.getAnnotation(JavascriptInterface.class));
        m.invoke(bridge, json);
        ShadowLooper.idleMainLooper();
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void corNativeStoresAndAnswersThePagesValue() throws Exception {
        call("corNative", "setPrefData", "{\"key\":\"draft\",\"value\":\"hello\",\"__callback\":\"saved\"}");
        String answer = call("corNative", "getPrefData", "{\"key\":\"draft\",\"__callback\":\"KND.got\"}");
        assertEquals("javascript:KND.got({\"status\":true,\"data\":\"hello\"});", answer);
    }

    @Test
    public void calendarFuncAnswersTheDateThePagePicked() throws Exception {
        call("calendarfunc", "setKndTime", "{\"format\":\"yyyy-MM-dd\",\"initDTime\":\"2024-05-06\",\"tagID\":\"start\",\"sCallback\":\"picked\"}");
        activity.findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:picked({\"result\":\"2024-05-06\",\"tagID\":\"start\"});", shadowOf(webView).getLastLoadedUrl());
    }
}
