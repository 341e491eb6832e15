/*
 * Robolectric tests of the home module's router entries and its main screen, run against the
 * Backend that IMEngineTest starts and points the config at. Routes are invoked through
 * CorRouter's client with a callback that appends to results, and a result code of 0 is read as
 * success. The unread-badge test builds its messages through the IM engine as one user, then logs
 * in as another before the main screen is built.
 */
package com.selvono.xsimple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.calnelor.mobile.backend.Backend;

import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.IMEngineTest;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.R;
import com.solsavan.entity.MemEntity;

import cor.com.module.widget.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new test instance for each method, so the list starts empty in every test
     * and index 0 holds that test's first route result.
     */
    private final List<RouterCallback.Result> results = new ArrayList<>();

    /** The tabs load from the backend replacement, on a free port that assets/config.xml is pointed at. */
    @Before
    public void startBackend() throws Exception {
        IMEngineTest.startBackend(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void startMainActivityRouteOpensIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The result is read right after invoke, so the route must call back before invoke
        // returns.
        CorRouter.getCorRouter().getmClient().invoke(app, new CorUri("CorComponentHome://activity/startMainActivity"), results::add);
        assertEquals(0, results.get(0).getCode());
        // The route gets the application as its context, so the application's shadow records the
        // started intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void switchTabRouteSelectsTheTab() throws Exception {
        IMEngineTest.login(RuntimeEnvironment.getApplication(), "zhangsan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab_layout);
        // Picks a tab that isn't selected: the last one when tab 0 is current, otherwise tab 0.
        // With 4 tabs and tab 0 selected, other is 3.
        int other = tabs.getCurrentTab() == 0 ? tabs.getTabCount() - 1 : 0;
        // Guards against a one-tab layout, where other would equal the current tab and the route
        // check would prove nothing.
        assertNotEquals(tabs.getCurrentTab(), other);
        CorRouter.getCorRouter().getmClient().invoke(main, new CorUri("CorComponentHome://method/switchTab?index=" + other), results::add);
        assertEquals(0, results.get(0).getCode());
        assertEquals(other, tabs.getCurrentTab());
    }

    /** Started after login, the main screen shows the messages waiting and keeps the user's groups before the messages tab is opened. */
    @Test
    public void theMainScreenShowsTheUnreadCountOnTheMessagesTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // lisi creates a discussion group with u1001, waits for its id, and sends u1001 two
        // messages. The session then switches to zhangsan, whose main screen must count those two
        // as unread.
        IMEngineTest.login(app, "lisi");
        AtomicReference<String> group = new AtomicReference<>();
        IMEngine.getInstance(app).createDiscussGroup(Collections.singletonList(new MemEntity("u1001", "Zhang San", 0)), new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String id) {
                group.set(id);
            }

            @Override
            public void sendFail(String reason) {
            }
        });
        IMEngineTest.await(group);
        IMEngineTest.send(app, "u1001", "one");
        IMEngineTest.send(app, "u1001", "two");
        IMEngineTest.login(app, "zhangsan");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab_layout);
        int chat = -1; // the last messages tab: each test's application registers the configured tabs again (TabConfigUtil)
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The loop has no break, so chat ends as the last tab titled with the messages string;
            // it stays -1 if none matches.
            if (main.getString(com.lanlatec.im.R.string.im_tab_message).equals(tabs.getTitleView(i).getText().toString())) chat = i;
        }
        TextView badge = tabs.getMsgView(chat);
        // Polls until the badge reads 2, for at most 20 seconds of wall time, sleeping 20 ms
        // between looper idles.
        for (long end = System.currentTimeMillis() + 20000; !"2".equals(badge.getText().toString()) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The discussion group created above must head the engine's group list.
        assertEquals(group.get(), IMEngine.getInstance(app).getIMGroupList(2).get(0).getId());

        // Setting the count to zero must hide the badge.
        main.setNewMsg(0);
        assertEquals(View.GONE, badge.getVisibility());
    }
}
