/*
 * Drives the welcome screen under Robolectric against a Backend started for each test, and checks
 * which screen it starts next. Before each test the bundled config.xml is read, its :8380/ port is
 * rewritten to the Backend's port, and the result is fed to ConfigUtil, so the app's requests
 * reach that local server. The Backend is stopped after each test. nextScreen creates the activity
 * and polls the main looper for a started intent, so the tests differ only in what the shared
 * preferences hold before it runs.
 */
package com.selvono.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Xml;

import cn.calnelor.mobile.backend.Backend;

import com.selvono.xsimple.activity.MainActivity;
import com.selvono.xsimple.login.activity.LoginActivity;
import com.solsavan.ConfigUtil;
import com.solsavan.networkutil.util.AESOperator;

import cor.com.module.util.SharedPrefsHelper;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets Backend pick a free port. It returns that port number, and the config text
        // is rewritten to use it.
        int port = Backend.start(0);
        String config;
        try (InputStream in = app.getAssets().open("config.xml")) {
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

    /** Runs the main looper until the welcome screen has started the next one. */
    private Intent nextScreen() throws InterruptedException {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Each round advances the main looper by 100 ms and then sleeps 50 ms, which gives work on
        // other threads time to post its results. After 100 rounds with no started activity the
        // method returns null, which the tests' assertNotNull reports.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void firstRunWithoutGuideModuleGoesOnToLogin() throws Exception {
        // No stored app version: the first run routes to the guide module, which is absent.
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedCredentialsLogInToMainActivity() throws Exception {
        SharedPrefsHelper.put("userName", "zhangsan");
        // The password goes into the preferences through AESOperator.encrypt. The Backend must
        // accept this name and password for the welcome screen to reach MainActivity.
        SharedPrefsHelper.put("userPwd", AESOperator.encrypt("123456"));
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
