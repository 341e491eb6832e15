/*
 * Before each test, starts the local backend and gives ConfigUtil an inline configuration that
 * points all three hosts at it. The tests then log in, open the change-password screen through its
 * router URI and submit the three password fields. Whether the change reached the server is judged
 * by which passwords can log in afterwards.
 */
package com.calnelor.tel.msy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Xml;

import cn.calnelor.mobile.backend.Backend;

import com.calnelor.tel.msy.activity.ChangePwdActivity;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.login.LoginLogic;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;

import cor.com.module.widget.PwdInputLayout;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

/**
 * The tel module's change-password screen, opened through its route, against the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The start read assets/config.xml; the hosts now name the backend replacement's port.
        String host = "http://localhost:" + Backend.start(0) + "/";
        XmlPullParser parser = Xml.newPullParser();
        // mxmHost, mpmHost and mchlHost all name the same local host, encryption is off and the
        // appKey is fixed.
        parser.setInput(new StringReader("<config><mxmHost>" + host + "</mxmHost><mpmHost>" + host + "</mpmHost><mchlHost>"
                + host + "</mchlHost><encrypt>false</encrypt><appKey>calnelor</appKey></config>"));
        ConfigUtil.init(parser);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Returns the Member on success, the ErrorResult on failure, or null if neither arrives within
     * 200 rounds of 50 ms, about 10 seconds.
     */
    private Object login(String user, String pwd) throws InterruptedException {
        final AtomicReference<Object> result = new AtomicReference<>();
        new LoginLogic(app).init(user, pwd, new XCallback<Member, ErrorResult>() {
            @Override
            public void onSuccess(Member member) {
                result.set(member);
            }

            @Override
            public void onFail(ErrorResult error) {
                result.set(error);
            }
        });
        for (int i = 0; i < 200 && result.get() == null; i++) {
            // Idling runs whatever the login posted to the main thread, and the sleep lets its
            // background work advance.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return result.get();
    }

    private ChangePwdActivity openThroughRoute() {
        List<RouterCallback.Result> results = new ArrayList<>();
        // results.get(0) below relies on the router answering before invoke returns; otherwise the
        // list is empty and get throws.
        CorRouter.getCorRouter().getmClient().invoke(app, new CorUri("CalnelorComponentTelMSY://activity/startChangePwdActivity"), results::add);
        assertEquals(0, results.get(0).getCode());
        // The route is invoked with the application as context, so the started intent sits in the
        // application's queue.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), started.getComponent().getClassName());
        // The screen is built from the routed intent, so it sees the same extras the route put in.
        return Robolectric.buildActivity(ChangePwdActivity.class, started).setup().get();
    }

    /**
     * Fills the EditText inside the PwdInputLayout found by id.
     */
    private static void type(ChangePwdActivity activity, int id, String text) {
        ((PwdInputLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void changesThePasswordOnTheServer() throws Exception {
        assertTrue(login("zhangsan", "123456") instanceof Member);
        ChangePwdActivity activity = openThroughRoute();
        type(activity, R.id.pil_old_pwd, "123456");
        type(activity, R.id.pil_new_pwd, "Abcd1234");
        type(activity, R.id.pil_again_pwd, "Abcd1234");
        activity.findViewById(R.id.change_pwd_btn_submit).performClick();
        // Finishing the screen is taken as the sign that the change went through; the loop gives
        // up after about 10 seconds.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());

        // Logging in again proves the server stored the new password and no longer accepts the old
        // one.
        assertTrue(login("zhangsan", "Abcd1234") instanceof Member);
        Object old = login("zhangsan", "123456");
        assertTrue(old instanceof ErrorResult);
    }

    @Test
    public void aNewPasswordWithoutUpperCaseStaysOnTheScreen() throws Exception {
        assertTrue(login("zhangsan", "123456") instanceof Member);
        ChangePwdActivity activity = openThroughRoute();
        type(activity, R.id.pil_old_pwd, "123456");
        // Letters and digits but no capital letter, so the screen's check rejects it.
        type(activity, R.id.pil_new_pwd, "abcd1234");
        type(activity, R.id.pil_again_pwd, "abcd1234");
        activity.findViewById(R.id.change_pwd_btn_submit).performClick();
        // One idle is enough here because the rejection shows up without a server round trip.
        ShadowLooper.idleMainLooper();
        PwdInputLayout newPwd = activity.findViewById(R.id.pil_new_pwd);
        assertNotNull(newPwd.getTextInputLayout().getError());
        assertFalse(activity.isFinishing());
        // The old password still logs in, so nothing reached the server.
        assertTrue(login("zhangsan", "123456") instanceof Member);
    }
}
