package com.selvono.xsimple.login;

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

import com.selvono.xsimple.login.activity.LoginActivity;
import com.solsavan.ConfigUtil;

import cor.com.module.CoracleSdk;
import cor.com.module.widget.PwdInputLayout;

import java.io.StringReader;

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
        // com.solsavan.Initializer does these two at start once it is in res/xml/component.xml;
        // here the hosts name the backend replacement's port.
        CoracleSdk.init(RuntimeEnvironment.getApplication());
        int port = Backend.start(0);
        String host = "http://localhost:" + port + "/";
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<config><mxmHost>" + host + "</mxmHost><mpmHost>" + host + "</mpmHost><mchlHost>"
                + host + "</mchlHost><encrypt>false</encrypt><appKey>calnelor</appKey></config>"));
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
}
