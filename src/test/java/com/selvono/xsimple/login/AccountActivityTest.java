/*
 * Robolectric test of the account-switching screen against the local Backend, whose port is
 * written into assets/config.xml before ConfigUtil.init reads it. The login helper signs in
 * through LoginLogic, pumps the main looper until the XCallback stores a Member or an ErrorResult,
 * and asserts that a Member arrived. Two logins store two accounts. The screen, opened through the
 * login module's router, then switches to the other stored account and adds a third, and the test
 * checks the saved user name and the encrypted password.
 */
package com.selvono.xsimple.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.util.Xml;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.calnelor.mobile.backend.Backend;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.activity.MainActivity;
import com.selvono.xsimple.login.activity.AccountActivity4_0;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;
import com.solsavan.networkutil.util.AESOperator;

import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.widget.PwdInputLayout;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    private Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        int port = Backend.start(0);
        String config;
        try (InputStream in = app.getAssets().open("config.xml")) {
            // Every ":8380/" in the config becomes the backend's port; when start returns 41234,
            // ":8380/" turns into ":41234/".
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

    private void login(String user) throws InterruptedException {
        final AtomicReference<Object> answer = new AtomicReference<>();
        new LoginLogic(app).init(user, "123456", new XCallback<Member, ErrorResult>() {
            @Override
            public void onSuccess(Member result) {
                answer.set(result);
            }

            @Override
            public void onFail(ErrorResult error) {
                answer.set(error);
            }
        });
        // Up to 100 rounds of running due main-looper tasks and sleeping 50 ms.
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A failed login fails here as a class mismatch; if nothing arrived, answer.get() is null
        // and getClass throws instead.
        assertEquals(Member.class, answer.get().getClass());
    }

    @Test
    public void switchesToAnotherStoredAccount() throws Exception {
        // lisi first, then zhangsan, so zhangsan is the signed-in account and lisi the other
        // stored one.
        login("lisi");
        login("zhangsan");
        // The route result is ignored; the started intent is checked instead.
        CorRouter.getCorRouter().getmClient().invoke(app, new CorUri("CorComponentLogin://activity/startAccountActivity"), r -> { });
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountActivity4_0.class.getName(), started.getComponent().getClassName());
        // Built from the route's own intent, so any extras it sets reach the screen.
        AccountActivity4_0 activity = Robolectric.buildActivity(AccountActivity4_0.class, started).setup().get();

        RecyclerView accounts = activity.findViewById(R.id.rvAccount);
        // A RecyclerView lays out no rows until it is measured and laid out. measure(0, 0) passes
        // UNSPECIFIED specs, and the 720 by 1280 layout gives room for both rows, so view holders
        // exist for the tap below.
        accounts.measure(0, 0);
        accounts.layout(0, 0, 720, 1280);
        assertEquals(2, accounts.getAdapter().getItemCount());
        // the signed-in account first; a tap on the other one logs in with its stored password
        accounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = null;
        // Waits up to 100 rounds for the switch login to start the next screen.
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // LogicEngine must now hold lisi as the current user.
        assertEquals("lisi", LogicEngine.getInstance().getUser().getLoginName());

        // an added account logs in and is the one the next start logs in with
        activity = Robolectric.buildActivity(AccountActivity4_0.class, started).setup().get();
        // A fresh screen built from the same intent opens the add-account dialog, whose name and
        // password fields are filled next.
        activity.findViewById(R.id.lyAddAccount).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edtAddAccount)).setText("wangwu");
        ((PwdInputLayout) add.findViewById(R.id.pil_add_pwd)).getEditText().setText("123456");
        add.findViewById(R.id.tvAddLogin).performClick();
        next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(next);
        // The added account is saved as the user for the next start. Its password is stored
        // encrypted, and AESOperator must decrypt it back to the typed value.
        assertEquals("wangwu", SharedPrefsHelper.get("userName", ""));
        assertNotEquals("123456", SharedPrefsHelper.get("userPwd", ""));
        assertEquals("123456", AESOperator.decrypt(SharedPrefsHelper.get("userPwd", "")));
    }
}
