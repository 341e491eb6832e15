package com.selvono.xsimple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Xml;

import cn.calnelor.mobile.backend.Backend;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.R;
import com.solsavan.ConfigUtil;

import cor.com.module.widget.tablayout.CommonTabLayout;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final List<RouterCallback.Result> results = new ArrayList<>();

    /** The tabs load from the backend replacement, on a free port that assets/config.xml is pointed at. */
    @Before
    public void startBackend() throws Exception {
        int port = Backend.start(0);
        String config;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("config.xml")) {
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380/", ":" + port + "/");
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(config));
        ConfigUtil.init(parser);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void startMainActivityRouteOpensIt() {
        Application app = RuntimeEnvironment.getApplication();
        CorRouter.getCorRouter().getmClient().invoke(app, new CorUri("CorComponentHome://activity/startMainActivity"), results::add);
        assertEquals(0, results.get(0).getCode());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void switchTabRouteSelectsTheTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab_layout);
        int other = tabs.getCurrentTab() == 0 ? tabs.getTabCount() - 1 : 0;
        assertNotEquals(tabs.getCurrentTab(), other);
        CorRouter.getCorRouter().getmClient().invoke(main, new CorUri("CorComponentHome://method/switchTab?index=" + other), results::add);
        assertEquals(0, results.get(0).getCode());
        assertEquals(other, tabs.getCurrentTab());
    }
}
