package com.selvono.xsimple.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.calnelor.mobile.backend.Backend;

import com.selvono.xsimple.activity.MainActivity;
import com.selvono.xsimple.login.activity.LoginActivity;
import com.solsavan.ConfigUtil;

import cor.com.module.widget.PwdInputLayout;
import cor.com.module.widget.tablayout.CommonTabLayout;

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
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // The start (com.solsavan.Initializer) read assets/config.xml; here its hosts name the
        // backend replacement's port.
        int port = Backend.start(0);
        String config;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("config.xml")) {
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380/", ":" + port + "/");
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(config));
        ConfigUtil.init(parser);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void login(String user, String pwd) {
        ((EditText) activity.findViewById(R.id.edt_login_user)).setText(user);
        ((PwdInputLayout) activity.findViewById(R.id.pil_login)).getEditText().setText(pwd);
        activity.findViewById(R.id.tv_login).performClick();
    }

    /** Runs the main looper until the login has answered. */
    private Intent waitForAnswer() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null || findText(activity.getWindow().getDecorView(), "wrong user name or password")) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() throws Exception {
        login("zhangsan", "wrong");
        assertNull(waitForAnswer());
        assertTrue(findText(activity.getWindow().getDecorView(), "wrong user name or password"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void correctPasswordLandsOnMainActivityWithItsTabs() throws Exception {
        login("zhangsan", "123456");
        Intent next = waitForAnswer();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        CommonTabLayout tabs = main.findViewById(com.selvono.xsimple.R.id.main_tab_layout);
        assertTrue(tabs.getTabCount() > 0);
    }
}
